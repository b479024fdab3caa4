/*
 * Binding for a scrollable list layout that locates its views with mapBindings. The view with id
 * error_view becomes the inherited FrameLayout container. The root FrameLayout is kept as
 * mboundView0; construction untags it, tags the root with this binding and schedules a first
 * rebind. There are no variables, so rebinding only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;

public final class ScrollableListBinding extends FrameBindingBase {

  public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

  static {
    VIEW_INDEXES.put(R.id.scroll_frame, 1);
    VIEW_INDEXES.put(R.id.list, 2);
    VIEW_INDEXES.put(R.id.button, 3);
    VIEW_INDEXES.put(R.id.error_view, 4);
  }

  public final FrameLayout mboundView0;

  public long mDirtyFlags = -1L;

  public ScrollableListBinding(DataBindingComponent bindingComponent, View root) {
    // Uses five slots: the root at 0, and scroll_frame, list, button and error_view at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_INDEXES));
  }

  private ScrollableListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 (error_view) becomes container; slots 1 to 3 are mapped but not passed on.
    super(bindingComponent, root
        , (FrameLayout) bindings[4]
        );
    // initialize components
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the tag mapBindings used to find the root.
    this.mboundView0.setTag(null);
    setRootTag(root);

    // Overwrites the starting -1 with 1 and requests the first executeBindings.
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
