/*
 * Concrete binding for the swipe-to-refresh web page. The public constructor maps the view tree
 * into nine slots, casts them into the base fields in a fixed order, tags the root and
 * invalidates. With no variables, executeBindings only clears dirtyFlags, which invalidateAll sets
 * to 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;
import jp.co.jalmevel.emtgapp.R;

public final class SwipeWebBinding extends BaseSwipeWebBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Seven ids use indexes 2 to 8. Indexes 0 and 1 have no entry, but nine slots are still
        // requested so that index 8 fits.
        VIEWS_WITH_IDS.put(R.id.webview_header, 2);
        VIEWS_WITH_IDS.put(R.id.toolbar, 3);
        VIEWS_WITH_IDS.put(R.id.swipe_refresh, 4);
        VIEWS_WITH_IDS.put(R.id.web_view, 5);
        VIEWS_WITH_IDS.put(R.id.error_view, 6);
        VIEWS_WITH_IDS.put(R.id.updateButton, 7);
        VIEWS_WITH_IDS.put(R.id.now_loading, 8);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        	return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public SwipeWebBinding(DataBindingComponent bindingComponent, View root) {
        // The whole nine-slot array goes to the private constructor, which picks out the views it
        // needs. The null argument tells mapBindings there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEWS_WITH_IDS));
    }

    /**
     * A view missing from the layout leaves its slot null, and that null reaches the base field. A
     * view of another type fails its cast with ClassCastException.
     */
    private SwipeWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Root layout (webview_header), container (now_loading), swipe_refresh, toolbar, web_view,
        // footer (error_view), divider (updateButton).
        this(bindingComponent, root, (LinearLayout) bindings[2], (FrameLayout) bindings[8], (SwipeRefreshLayout) bindings[4], (WebViewToolBar) bindings[3], (WebView) bindings[5], (LinearLayout) bindings[6], (View) bindings[7]);
        // Clears the root's tag so that setRootTag can attach this binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Hands the seven views to BaseSwipeWebBinding, which also keeps root as contentLayout.
     */
    public SwipeWebBinding(DataBindingComponent bindingComponent, View root, LinearLayout linearLayout, FrameLayout frameLayout, SwipeRefreshLayout swipeRefreshLayout, WebViewToolBar webViewToolBar, WebView webView, LinearLayout linearLayout2, View view) {
        super(bindingComponent, root, linearLayout, frameLayout, swipeRefreshLayout, webViewToolBar, webView, linearLayout2, view);
    }
}
