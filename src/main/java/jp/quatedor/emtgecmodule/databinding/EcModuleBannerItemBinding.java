/*
 * Declares the typed binding for the banner item layout, exposing its single thumbnail ImageView
 * and offering static bind and inflate entry points. Each overload without a component argument
 * fetches DataBindingUtil's default component and forwards to an overload that takes one. That
 * overload hands the layout id to ViewDataBinding and casts the result back to this type.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.quatedor.emtgecmodule.ResourceIds;

public abstract class EcModuleBannerItemBinding extends ViewDataBinding {
  public final ImageView imageThumbnail;

  /**
   * Uses the default binding component.
   */
  public static EcModuleBannerItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  public static EcModuleBannerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcModuleBannerItemBinding bind(View view, Object component) {
    return (EcModuleBannerItemBinding)ViewDataBinding.bind(component, view, ResourceIds.layout.ec_module_banner_item);
  }

  @Deprecated
  public static EcModuleBannerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (EcModuleBannerItemBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.ec_module_banner_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  public static EcModuleBannerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcModuleBannerItemBinding inflate(LayoutInflater inflater, Object component) {
    return (EcModuleBannerItemBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.ec_module_banner_item, null, false, component);
  }

  public EcModuleBannerItemBinding(DataBindingComponent bindingComponent, View root, ImageView imageThumbnail) {
    // Zero local fields are observed, because this layout watches no observable objects.
    super((java.lang.Object)bindingComponent, root, 0);
    this.imageThumbnail = imageThumbnail;
  }
}
