/*
 * Header binding built from views handed straight to its constructor: a LinearLayout container and
 * three CustomTextView texts. No variables are bound, so rebinding only sets and clears one dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public final class HeaderBinding extends HeaderBindingBase {

  public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

  static {
    VIEW_INDEXES.put(R.id.title_layout, 1);
    VIEW_INDEXES.put(R.id.main_text, 2);
    VIEW_INDEXES.put(R.id.sub_text, 3);
    VIEW_INDEXES.put(R.id.detail_text, 4);
  }

  /**
   * Stays 0 after construction because the constructor does not call invalidateAll, so
   * hasPendingBindings is false until something does.
   */
  public long mDirtyFlags;

  public HeaderBinding(DataBindingComponent bindingComponent, View root, LinearLayout container,
      CustomTextView titleText, CustomTextView subtitleText, CustomTextView detailText) {
    super(bindingComponent, root, container, titleText, subtitleText, detailText);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // The bit is set rather than ORed in, since 1 already means everything must be rebound.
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
    // Returns true for every id without keeping the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change here asks for a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
