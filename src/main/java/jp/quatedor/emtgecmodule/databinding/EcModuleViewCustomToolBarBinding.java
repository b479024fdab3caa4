/*
 * Holds typed references to the fifteen views of the custom toolbar layout: cart, filter, title,
 * left and right buttons, and reset text. Static inflate overloads build these references by
 * inflating the layout resource ResourceIds.layout.ec_module_view_custom_tool_bar, and bind
 * overloads attach them to a view that is already inflated. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin, which does the
 * real work through ViewDataBinding. The abstract class is filled in by a subclass constructor
 * that supplies every view.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.quatedor.emtgecmodule.ResourceIds;

public abstract class EcModuleViewCustomToolBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cartImage;

  @NonNull
  public final ImageView cartInBadge;

  @NonNull
  public final ConstraintLayout cartInButton;

  @NonNull
  public final TextView cartInQuantityLabel;

  @NonNull
  public final ImageButton centerRightImageButton;

  @NonNull
  public final ConstraintLayout centerRightImageButtonArea;

  @NonNull
  public final ImageView filterBadge;

  @NonNull
  public final ConstraintLayout filterButton;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final ImageButton rightImageButton;

  @NonNull
  public final ConstraintLayout rightImageButtonArea;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView titleText;

  public EcModuleViewCustomToolBarBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView cartImage, ImageView cartInBadge, ConstraintLayout cartInButton, TextView cartInQuantityLabel,
      ImageButton centerRightImageButton, ConstraintLayout centerRightImageButtonArea, ImageView filterBadge,
      ConstraintLayout filterButton, ImageView filterImage, ImageButton leftButton, TextView resetText,
      ImageButton rightImageButton, ConstraintLayout rightImageButtonArea, ImageView titleIcon,
      TextView titleText) {
    // The trailing 0 is the count of local observable fields the base class tracks, so this
    // binding registers no observable fields.
    super((Object) _bindingComponent, _root, 0);
    this.cartImage = cartImage;
    this.cartInBadge = cartInBadge;
    this.cartInButton = cartInButton;
    this.cartInQuantityLabel = cartInQuantityLabel;
    this.centerRightImageButton = centerRightImageButton;
    this.centerRightImageButtonArea = centerRightImageButtonArea;
    this.filterBadge = filterBadge;
    this.filterButton = filterButton;
    this.filterImage = filterImage;
    this.leftButton = leftButton;
    this.resetText = resetText;
    this.rightImageButton = rightImageButton;
    this.rightImageButtonArea = rightImageButtonArea;
    this.titleIcon = titleIcon;
    this.titleText = titleText;
  }

  @NonNull
  public static EcModuleViewCustomToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated toolbar is added to root; when false, root only
    // supplies layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcModuleViewCustomToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the toolbar layout and returns the binding created for it, cast to
    // this type.
    return ViewDataBinding.<EcModuleViewCustomToolBarBinding>inflateInternal(inflater, ResourceIds.layout.ec_module_view_custom_tool_bar, root, attachToRoot, component);
  }

  @NonNull
  public static EcModuleViewCustomToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EcModuleViewCustomToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the toolbar is inflated detached, with no parent
    // layout parameters applied.
    return ViewDataBinding.<EcModuleViewCustomToolBarBinding>inflateInternal(inflater, ResourceIds.layout.ec_module_view_custom_tool_bar, null, false, component);
  }

  public static EcModuleViewCustomToolBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EcModuleViewCustomToolBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for an existing view of this layout; the cast relies on the view having
    // been inflated from ec_module_view_custom_tool_bar.
    return (EcModuleViewCustomToolBarBinding)bind(component, view, ResourceIds.layout.ec_module_view_custom_tool_bar);
  }
}
