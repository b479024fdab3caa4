/*
 * Binding for a toolbar layout with eight views: the two-argument constructor maps them into slots
 * 1 to 8, passes them in a fixed order to the eight-view constructor and schedules a first pass.
 * With no variables, binding work only sets and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import jp.co.jalmevel.emtgapp.R;

public final class ThumbnailGridBinding2 extends ThumbnailGridBindingBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public  long mDirtyFlags ;

    static {
        // Eight ids fill slots 1 to 8; the array size 9 given to mapBindings must stay above the
        // highest slot.
        sViewsWithIds.put(R.id.tool_ber_header, 1);
        sViewsWithIds.put(R.id.closeKnob, 2);
        sViewsWithIds.put(R.id.closeBtn, 3);
        sViewsWithIds.put(R.id.tool_ber_main_item_layout, 4);
        sViewsWithIds.put(R.id.arrowUndo, 5);
        sViewsWithIds.put(R.id.arrowRedo, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.btnUpdate, 8);
    }

    public ThumbnailGridBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One scan of the root fills all the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ThumbnailGridBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Back (arrowUndo), forward (arrowRedo), extra (closeKnob), menu (btnUpdate), header and
        // main rows, more button (closeBtn) and more layout (title).
        this(bindingComponent, root, (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[2], (ImageView) bindings[8],
                (LinearLayout) bindings[1], (LinearLayout) bindings[4], (RelativeLayout) bindings[3], (RelativeLayout) bindings[7]);
        // Clears the tag on the root, then setRootTag ties the root view to this binding.
        root.setTag(null);
        setRootTag(root);
        // Runs after the eight-view constructor has stored the views.
        invalidateAll();
    }

    /**
     * Stores the eight views as given, so it can be called with views found some other way.
     */
    public ThumbnailGridBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
            ImageView firstImageView, ImageView secondImageView, ImageView thirdImageView, ImageView fourthImageView,
            LinearLayout firstLinearLayout, LinearLayout secondLinearLayout,
            RelativeLayout firstRelativeLayout, RelativeLayout secondRelativeLayout) {
        super(bindingComponent, root, firstImageView, secondImageView, thirdImageView, fourthImageView,
                firstLinearLayout, secondLinearLayout, firstRelativeLayout, secondRelativeLayout);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so clearing the flag ends the pass.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit marks the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that guards the writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are handled.
        return false;
    }
}
