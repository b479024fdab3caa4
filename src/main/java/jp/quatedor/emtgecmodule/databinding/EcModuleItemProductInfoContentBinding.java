/*
 * Gives typed, final handles to eight views of the ec_module_item_product_info_content layout:
 * three TextViews, four ImageViews and one LinearLayout, so callers reach them without looking
 * views up by id. Each static inflate overload supplies the default DataBindingComponent when the
 * caller gives none, then hands the layout id to ViewDataBinding.inflateInternal, which builds the
 * view tree and the concrete binding object. bind does the same for a view tree that already
 * exists. The constructor only stores the views it receives, so the subclass decides which
 * inflated view fills which field.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.quatedor.emtgecmodule.R;

public abstract class EcModuleItemProductInfoContentBinding extends ViewDataBinding {

  @NonNull
  public final TextView shopBasePrice;

  @NonNull
  public final ImageView shopFavorite;

  @NonNull
  public final ImageView shopFlagBackgroundImage;

  @NonNull
  public final ImageView shopFlagTextImage;

  @NonNull
  public final TextView shopPrice;

  @NonNull
  public final LinearLayout shopStatusList;

  @NonNull
  public final ImageView shopThumbnail;

  @NonNull
  public final TextView shopTitle;

  public EcModuleItemProductInfoContentBinding(DataBindingComponent _bindingComponent, View _root,
      TextView shopBasePrice, ImageView shopFavorite,
      ImageView shopFlagBackgroundImage, ImageView shopFlagTextImage, TextView shopPrice,
      LinearLayout shopStatusList, ImageView shopThumbnail, TextView shopTitle) {
    // The 0 is the count of observable local fields; this layout declares no variables, so nothing
    // is registered for change callbacks.
    super((Object) _bindingComponent, _root, 0);
    this.shopBasePrice = shopBasePrice;
    this.shopFavorite = shopFavorite;
    this.shopFlagBackgroundImage = shopFlagBackgroundImage;
    this.shopFlagTextImage = shopFlagTextImage;
    this.shopPrice = shopPrice;
    this.shopStatusList = shopStatusList;
    this.shopThumbnail = shopThumbnail;
    this.shopTitle = shopTitle;
  }

  @NonNull
  public static EcModuleItemProductInfoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload below, which inflates with a null parent and
    // attachToRoot false, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EcModuleItemProductInfoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same inflation as the four-argument overload, but with the app-wide default component filled
    // in for the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcModuleItemProductInfoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: when root is non-null and attachToRoot is false, root only
    // supplies layout params and the view is not added to it.
    return ViewDataBinding.<EcModuleItemProductInfoContentBinding>inflateInternal(inflater, R.layout.ec_module_item_product_info_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EcModuleItemProductInfoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the view unattached; the caller must add getRoot() to a parent
    // itself.
    return ViewDataBinding.<EcModuleItemProductInfoContentBinding>inflateInternal(inflater, R.layout.ec_module_item_product_info_content, null, false, component);
  }

  public static EcModuleItemProductInfoContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcModuleItemProductInfoContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this same layout; the layout id lets the binder
    // build the matching concrete class.
    return (EcModuleItemProductInfoContentBinding)bind(component, view, R.layout.ec_module_item_product_info_content);
  }
}
