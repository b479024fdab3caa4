/*
 * Binds the banner item layout and exposes its pager, two indicator views and the enclosing
 * ConstraintLayout as fields, which EcModuleItemBannerContentBindingImpl fills. Every inflate
 * overload converges on inflateInternal, and every bind overload on ViewDataBinding.bind, with the
 * ec_module_item_banner_content layout id. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import jp.quatedor.emtgecmodule.ResourceIds;
import jp.quatedor.emtgecmodule.view.component.custom.IndicatorView;
import jp.quatedor.emtgecmodule.view.component.custom.SmoothScrollViewPager;

public abstract class EcModuleItemBannerContentBinding extends ViewDataBinding {

  /**
   * From slot 2 of the mapped view array, which is indicator_layout.
   */
  @NonNull
  public final IndicatorView indicatorLayout;

  /**
   * The layout root in slot 0, whose tag the subclass clears after mapping.
   */
  @NonNull
  public final ConstraintLayout layoutPagerBanner;

  /**
   * From slot 3 (out_indicator_layout), a second IndicatorView separate from indicatorLayout.
   */
  @NonNull
  public final IndicatorView outIndicatorLayout;

  /**
   * From slot 1 (pager_banner), although it is the last constructor parameter.
   */
  @NonNull
  public final SmoothScrollViewPager pagerBanner;

  public EcModuleItemBannerContentBinding(DataBindingComponent bindingComponent, View root,
      IndicatorView indicatorLayout, ConstraintLayout layoutPagerBanner,
      IndicatorView outIndicatorLayout, SmoothScrollViewPager pagerBanner) {
    // No observable local fields are tracked, hence 0.
    super((Object) bindingComponent, root, 0);
    this.indicatorLayout = indicatorLayout;
    this.layoutPagerBanner = layoutPagerBanner;
    this.outIndicatorLayout = outIndicatorLayout;
    this.pagerBanner = pagerBanner;
  }

  @NonNull
  public static EcModuleItemBannerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcModuleItemBannerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return inflateInternal(inflater, ResourceIds.layout.ec_module_item_banner_content, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static EcModuleItemBannerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcModuleItemBannerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // This path always inflates detached, with no parent and attachToRoot false.
    return inflateInternal(inflater, ResourceIds.layout.ec_module_item_banner_content, null, false, bindingComponent);
  }

  public static EcModuleItemBannerContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcModuleItemBannerContentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view being this layout's root.
    return (EcModuleItemBannerContentBinding) ViewDataBinding.bind(bindingComponent, view, ResourceIds.layout.ec_module_item_banner_content);
  }
}
