/*
 * Binding for the navigation layout. mapBindings walks the inflated tree into seven slots, and the
 * constructor hands five of them to the base as the top, center, bottom and overlay frames and the
 * bottom navigation bar. The root FrameLayout is kept as mboundView0 and untagged, then the root
 * is tagged with this binding before the first rebind is requested. There are no variables, so
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar;

public final class NavigationBinding extends NavigationBindingBase {

  public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

  static {
    VIEW_INDEXES.put(R.id.appbar, 1);
    VIEW_INDEXES.put(R.id.container_center, 2);
    VIEW_INDEXES.put(R.id.container_bottom, 3);
    VIEW_INDEXES.put(R.id.bottom_navigation, 4);
    VIEW_INDEXES.put(R.id.container_top, 5);
    VIEW_INDEXES.put(R.id.overlay_layout, 6);
  }

  public final FrameLayout mboundView0;

  /**
   * Holds -1 until invalidateAll in the constructor narrows it to 1.
   */
  public long mDirtyFlags = -1L;

  public NavigationBinding(DataBindingComponent bindingComponent, View root) {
    // Uses seven slots: 0 for the root plus the six ids in VIEW_INDEXES, numbered 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_INDEXES));
  }

  private NavigationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: topFrame is slot 5 (container_top),
    // bottomNavigation is 4, centerFrame is 2, bottomFrame is 3 and overlayFrame is 6; appbar at
    // slot 1 is not passed on.
    super(bindingComponent, root
        , (FrameLayout) bindings[5]
        , (CustomBottomNavigationViewBar) bindings[4]
        , (FrameLayout) bindings[2]
        , (FrameLayout) bindings[3]
        , (FrameLayout) bindings[6]
        );
    // initialize components
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Lets the root view be traced back to this binding.
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
