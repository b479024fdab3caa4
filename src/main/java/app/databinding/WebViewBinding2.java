/*
 * Binds a web-view screen rooted at a FrameLayout, with two content layouts and two toolbars and
 * no bound expressions. The public constructor scans the tree once into a five-slot array. The
 * private constructor passes four of those slots to WebViewBottomBarBindingBase, keeps slot 0 as
 * the root frame, records this binding on the root and invalidates. After that only the dirty word
 * changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;
import jp.co.jalmevel.emtgapp.R;

public final class WebViewBinding2 extends WebViewBottomBarBindingBase {
    /**
     * Starts at -1, so a rebind counts as pending from construction. invalidateAll sets it to 1
     * and executeBindings sets it to 0.
     */
    public long dirtyFlags = -1L;
    
    public final FrameLayout rootLayout;
    
    /**
     * Places four view ids in slots 1 to 4; slot 0, which is read as the root frame, has no id
     * entry.
     */
    public static final SparseIntArray viewIdMap;
    
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.emtghelperlib_webview_r, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.emtghelperlib_webview_r_push, 3);
        viewIdMap.put(R.id.toolbar_push, 4);
    }
    
    public WebViewBinding2(final DataBindingComponent bindingComponent, final View view) {
        // The five slots cover indexes 0 to 4, where 4 is the highest index in viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, WebViewBinding2.viewIdMap));
    }
    
    private WebViewBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Follows the base constructor's parameter order rather than slot order: slot 1 becomes
        // headerLayout, 3 footerLayout, 2 topToolBar and 4 bottomToolBar.
        super(bindingComponent, view, (LinearLayout)bindings[1], (LinearLayout)bindings[3], (WebViewToolBar)bindings[2], (WebViewToolBar)bindings[4]);
        this.rootLayout = (FrameLayout)bindings[0];
        // Clears the frame's tag after mapping. setRootTag then stores this binding on the root
        // view.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(view);
        // Called last, once rootLayout is set, because it schedules a rebind of this instance.
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        return true;
    }
}
