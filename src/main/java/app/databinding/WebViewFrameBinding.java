/*
 * Binds a FrameLayout root that holds a LinearLayout root_view with a toolbar, a
 * SwipeRefreshLayout and a web view. mapBindings collects the five views. The private constructor
 * hands the refresh layout, toolbar and web view to WebViewRefreshBinding and keeps the root as
 * mboundView0, and invalidateAll schedules the first pass. There are no variables or includes, so
 * executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.jalmevel.emtgapp.views.custom.CustomWebView;
import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;
import jp.co.jalmevel.emtgapp.R;

public final class WebViewFrameBinding extends WebViewRefreshBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public final FrameLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots follow this map: root_view 1, toolbar 2, swipe_refresh 3, webview 4. The root
        // takes slot 0, which gives the count of 5.
        sparseIntArray.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.webview, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public WebViewFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views collected by mapBindings
    private WebViewFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are taken out of slot order to match the parent's parameters: the refresh
        // layout from slot 3, the toolbar from 2 and the web view from 4.
        super(bindingComponent, root, (SwipeRefreshLayout) bindings[3], (WebViewToolBar) bindings[2], (CustomWebView) bindings[4]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        // Clears the root FrameLayout's tag before setRootTag stores this binding on root.
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
