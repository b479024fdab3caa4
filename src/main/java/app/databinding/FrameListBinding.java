/*
 * Binding for a screen with a toolbar, a web view area, an error view and a loading view; it has
 * no variables, so its binding work reduces to setting and clearing one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import jp.co.jalmevel.emtgapp.R;

public final class FrameListBinding extends FrameBindingBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public  long mDirtyFlags ;

    static {
        // Ten view ids map to slots 1 to 10, one slot each, filled once at class load.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.layout_back, 2);
        sViewsWithIds.put(R.id.layout_close, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.webview_container, 5);
        sViewsWithIds.put(R.id.text_title, 6);
        sViewsWithIds.put(R.id.web_view, 7);
        sViewsWithIds.put(R.id.error_view, 8);
        sViewsWithIds.put(R.id.updateButton, 9);
        sViewsWithIds.put(R.id.now_loading, 10);
    }

    public FrameListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, container);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The lock keeps this read consistent with writes made in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports success for any variable id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
