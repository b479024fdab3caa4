/*
 * Concrete binding for the web page screen. The public constructor maps the tree into eight slots,
 * gives six of them to the base fields and keeps slot 0 as mboundView0. With no variables or
 * observed fields, binding work is limited to clearing dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.views.custom.CustomButton;
import jp.co.jalmevel.emtgapp.views.custom.NestedWebView;
import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;
import jp.co.jalmevel.emtgapp.R;

public final class WebPageBinding extends BaseWebPageBinding {
    public final FrameLayout mboundView0;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Starts at -1 so the binding counts as pending from creation. The constructor's invalidateAll
     * then sets it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        // Seven ids take indexes 1 to 7. Index 0 has no entry, and the constructor reads that slot
        // as the root frame.
        VIEWS_WITH_IDS.put(R.id.movie_fullscreen_view, 1);
        VIEWS_WITH_IDS.put(R.id.root_view, 2);
        VIEWS_WITH_IDS.put(R.id.toolbar, 3);
        VIEWS_WITH_IDS.put(R.id.web_view, 4);
        VIEWS_WITH_IDS.put(R.id.empty, 5);
        VIEWS_WITH_IDS.put(R.id.updateButton, 6);
        VIEWS_WITH_IDS.put(R.id.now_loading, 7);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int index, Object obj) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int fieldId) {
        // No local fields are registered, so every change notice is declined and no rebind
        // follows.
        return false;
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public WebPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEWS_WITH_IDS));
    }

    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base fields by slot: scroll view 5, top frame 1, bottom frame 7, toolbar 3, button 6,
        // web view 4.
        super(bindingComponent, root, (NestedScrollView) bindings[5], (FrameLayout) bindings[1], (FrameLayout) bindings[7], (WebViewToolBar) bindings[3], (CustomButton) bindings[6], (NestedWebView) bindings[4]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the marker mapBindings used before setRootTag attaches this binding to root.
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }
}
