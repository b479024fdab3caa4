/*
 * Binding that scans its root with mapBindings. The view with id emtghelperlib_webview_modal fills
 * slot 1 as a LinearLayout and the view with id toolbar fills slot 2 as a WebViewToolBar; both go
 * to ToolbarWebBindingBase, and slot 0 is kept here as rootLayout. The constructor clears
 * rootLayout's tag, links the binding to the root and requests a first bind. A dirty flag alone
 * records pending work, and executeBindings clears it with nothing else to bind.
 */
package app.databinding;

import android.view.View;
import jp.co.jalmevel.emtgapp.R;

public final class WebViewLayoutBinding extends ToolbarWebBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emtghelperlib_webview_modal, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll sets the flag to 1.
     */
    public long mDirtyFlags = -1;

    public WebViewLayoutBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots: the root at 0, then the web view container and tool bar at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private WebViewLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[1]
            , (jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar) bindings[2]
        );
        // Kept here because the superclass constructor takes only the two mapped views.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, once every view is cast and the root is linked, so the scheduled bind sees
        // a complete binding.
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
