/*
 * Binds the zoom-image fragment layout and exposes its toolbar and image pager as fields, which
 * EcModuleFragmentZoomImageBindingImpl fills from the mapped view tree. Every inflate overload
 * ends in inflateInternal with the ec_module_fragment_zoom_image layout id. Every bind overload
 * ends in ViewDataBinding.bind with that same id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that take one.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import jp.quatedor.emtgecmodule.ResourceIds;
import jp.quatedor.emtgecmodule.view.component.custom.CustomToolBar;

public abstract class EcModuleFragmentZoomImageBinding extends ViewDataBinding {

  /**
   * Set from slot 1 of the array that the subclass builds from its view index table.
   */
  @NonNull
  public final CustomToolBar toolBar;

  /**
   * Set from slot 2 of that array. The layout root in slot 0 has no field here.
   */
  @NonNull
  public final ViewPager2 zoomImagePager;

  public EcModuleFragmentZoomImageBinding(DataBindingComponent bindingComponent, View root,
      CustomToolBar toolBar, ViewPager2 zoomImagePager) {
    // The 0 is the count of observed local fields, which matches the subclass's onFieldChange
    // returning false.
    super((Object) bindingComponent, root, 0);
    this.toolBar = toolBar;
    this.zoomImagePager = zoomImagePager;
  }

  @NonNull
  public static EcModuleFragmentZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcModuleFragmentZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return inflateInternal(inflater, ResourceIds.layout.ec_module_fragment_zoom_image, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static EcModuleFragmentZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcModuleFragmentZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false the root comes back detached, so the caller must
    // add it to a container itself.
    return inflateInternal(inflater, ResourceIds.layout.ec_module_fragment_zoom_image, null, false, bindingComponent);
  }

  public static EcModuleFragmentZoomImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcModuleFragmentZoomImageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The result is cast to this type, so the view should be the root of this layout.
    return (EcModuleFragmentZoomImageBinding) ViewDataBinding.bind(bindingComponent, view, ResourceIds.layout.ec_module_fragment_zoom_image);
  }
}
