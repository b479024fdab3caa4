/*
 * Concrete ImageTextBinding that finds its views by scanning the root. The views with ids
 * buttonIcon, buttonText and touch_view fill slots 1 to 3 and become the image, title and divider,
 * and slot 0 becomes rootLayout. After the scan it clears rootLayout's tag, links the binding to
 * the root and schedules a first bind. A dirty flag decides whether executeBindings has work, and
 * it has none beyond clearing that flag.
 */
package app.databinding;

import android.view.View;
import jp.co.jalmevel.emtgapp.R;

public final class ImageTextLayoutBinding extends ImageTextBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttonIcon, 1);
        sViewsWithIds.put(R.id.buttonText, 2);
        sViewsWithIds.put(R.id.touch_view, 3);
    }
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout rootLayout;
    /**
     * Field initialisers run right after the super call, so the flag is all ones until the
     * constructor's invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1;

    public ImageTextLayoutBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Array size 4 is the highest slot, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ImageTextLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
        );
        // Assigned after the super call because the superclass has no parameter for this view.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, once rootLayout is set and the root is tagged.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
