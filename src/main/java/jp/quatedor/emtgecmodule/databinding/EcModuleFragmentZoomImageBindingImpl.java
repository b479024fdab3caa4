/*
 * Concrete binding for the zoom-image layout. The public constructor has mapBindings walk the root
 * into a three-slot array, and the private one casts slots 1 and 2 into the toolbar and pager
 * fields, clears the root's tag and schedules a first pass. The layout binds no expressions, so
 * the dirty flag only tracks whether that pass is pending. invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, each under the instance lock.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.quatedor.emtgecmodule.ResourceIds;
import jp.quatedor.emtgecmodule.view.component.custom.CustomToolBar;

public class EcModuleFragmentZoomImageBindingImpl extends EcModuleFragmentZoomImageBinding {


  /**
   * Starts at -1L, but the constructor's invalidateAll sets it to 1L before the object is
   * returned.
   */
  public long zoomImageDirtyFlags = -1L;

  /**
   * Maps view ids to slot numbers in the mapBindings array, with slot 0 kept for the root.
   */
  public static final SparseIntArray zoomImageViewIndexes = new SparseIntArray();

  static {
    zoomImageViewIndexes.put(ResourceIds.id.tool_bar, 1);
    zoomImageViewIndexes.put(ResourceIds.id.zoom_image_pager, 2);
  }

  @SuppressWarnings("unchecked")
  public EcModuleFragmentZoomImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 3 slots: root at 0, tool_bar at 1 and zoom_image_pager at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
        null, zoomImageViewIndexes));
  }

  private EcModuleFragmentZoomImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (CustomToolBar) bindings[1], (ViewPager2) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The root's tag was cleared just above, and this stores the binding against the root view
    // instead.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      zoomImageDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (zoomImageDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
      // There is nothing to write to views, so clearing the flag is the whole pass, after which
      // hasPendingBindings returns false.
      zoomImageDirtyFlags = 0;
    }
  }
}
