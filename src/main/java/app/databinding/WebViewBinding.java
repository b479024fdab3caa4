/*
 * Web view screen binding whose container, content frame, SwipeRefreshLayout, WebViewToolBar and
 * WebView are passed straight to its constructor instead of being found by mapBindings. There are
 * no variables or observed fields, so rebinding only sets and clears a single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;

public final class WebViewBinding extends WebViewBindingBase {

  public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

  static {
    VIEW_INDEXES.put(R.id.web_toolbar, 1);
    VIEW_INDEXES.put(R.id.container_content, 2);
    VIEW_INDEXES.put(R.id.web_layout, 3);
    VIEW_INDEXES.put(R.id.web_view, 4);
    VIEW_INDEXES.put(R.id.loading_bar, 5);
    VIEW_INDEXES.put(R.id.progress_bar, 6);
    VIEW_INDEXES.put(R.id.error_view, 7);
  }

  /**
   * Starts at 0 because the constructor schedules no rebind, so hasPendingBindings is false until
   * invalidateAll runs.
   */
  public long mDirtyFlags;

  public WebViewBinding(DataBindingComponent bindingComponent, View root, LinearLayout container,
      FrameLayout contentFrame, SwipeRefreshLayout refreshLayout, WebViewToolBar toolbar,
      WebView webView) {
    super(bindingComponent, root, container, contentFrame, refreshLayout, toolbar, webView);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Setting the bit and calling requestRebind queues executeBindings, which resets the flag
        // to 0.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0L) {
          return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Accepts any id and keeps nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so every change is ignored.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
