/*
 * Binding for a layout with a FrameLayout root that finds its views by walking the inflated tree
 * with mapBindings. The view with id overlay_layout becomes the inherited container. Construction
 * maps the views, clears the root's tag, tags the root with this binding and then requests an
 * initial rebind. There are no variables or observed fields, so a rebind only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;

public final class FrameBinding extends ButtonFrameBindingBase {

  public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

  static {
    VIEW_INDEXES.put(R.id.overlay_layout, 1);
  }

  public final FrameLayout mboundView0;

  /**
   * Holds -1 only until the constructor's invalidateAll narrows it to 1.
   */
  public long mDirtyFlags = -1L;

  public FrameBinding(DataBindingComponent bindingComponent, View root) {
    // Uses two slots: slot 0 is the root and slot 1 is overlay_layout, with no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_INDEXES));
  }

  private FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (FrameLayout) bindings[1]
        );
    // initialize components
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the tag that mapBindings read to find the root, now that the lookup is done.
    this.mboundView0.setTag(null);
    setRootTag(root);

    // Replaces the starting -1 with the single pending bit and schedules the first
    // executeBindings.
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
