/*
 * Declares the view-holding half of a data binding for the smart ticket main cell layout. It holds
 * typed references to the bound views, a nested binding for the included blur layout, the main
 * cell and view model variables, and static factories. The factories inflate the main cell layout,
 * or bind an existing view, through ViewDataBinding, which yields the concrete subclass that
 * implements the abstract setters and writes the variables into the views. The overloads without a
 * component forward DataBindingUtil's default component to the deprecated Object-typed overloads.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.ticket.TextViewWrap;
import jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem;
import jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel;

public abstract class IncludeSmartticketMainCellBinding extends ViewDataBinding {
  public final ImageView cellSeparateLine;

  public final TextViewWrap gate;

  public final ConstraintLayout mainCellArea;

  public final ImageView passedImage;

  public final TextViewWrap seatInfo;

  public final TextViewWrap seatType;

  /**
   * A binding object for the included blur layout rather than a view; that layout's own views and
   * variables are reached through it.
   */
  public final ViewSmartticketBlurBinding smartTicketBlur;

  public final TextViewWrap ticketNotice;

  public final TextViewWrap ticketPrice;

  public final TextViewWrap ticketsCount;

  public final TextViewWrap userName;

  public final ImageButton vaccineButton;

  /**
   * Current main cell data, set only through the subclass setter and null until then.
   */
  protected SmartTicketViewItem.MainCell mMainCell;

  protected SmartTicketViewModel mViewModel;

  public IncludeSmartticketMainCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cellSeparateLine, TextViewWrap gate,
      ConstraintLayout mainCellArea, ImageView passedImage, TextViewWrap seatInfo,
      TextViewWrap seatType, ViewSmartticketBlurBinding smartTicketBlur,
      TextViewWrap ticketNotice, TextViewWrap ticketPrice, TextViewWrap ticketsCount,
      TextViewWrap userName, ImageButton vaccineButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellSeparateLine = cellSeparateLine;
    this.gate = gate;
    this.mainCellArea = mainCellArea;
    this.passedImage = passedImage;
    this.seatInfo = seatInfo;
    this.seatType = seatType;
    this.smartTicketBlur = smartTicketBlur;
    this.ticketNotice = ticketNotice;
    this.ticketPrice = ticketPrice;
    this.ticketsCount = ticketsCount;
    this.userName = userName;
    this.vaccineButton = vaccineButton;
  }

  /**
   * Abstract here; the concrete binding returned by the factories supplies the logic that stores
   * the value and triggers a rebind.
   */
  public abstract void setMainCell(SmartTicketViewItem.MainCell mainCell);

  public SmartTicketViewItem.MainCell getMainCell() {
    return mMainCell;
  }

  public abstract void setViewModel(SmartTicketViewModel viewModel);

  public SmartTicketViewModel getViewModel() {
    return mViewModel;
  }

  public static IncludeSmartticketMainCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialized
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an untyped Object.
   */
  @Deprecated
  public static IncludeSmartticketMainCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Resolves the binding type from the main cell layout resource, and the cast relies on that
    // resource mapping to this class.
    return ((IncludeSmartticketMainCellBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.include_smartticket_main_cell, root, attachToRoot, component));
  }

  public static IncludeSmartticketMainCellBinding inflate(LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialized
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an untyped Object.
   */
  @Deprecated
  public static IncludeSmartticketMainCellBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ((IncludeSmartticketMainCellBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.include_smartticket_main_cell, null, false, component));
  }

  public static IncludeSmartticketMainCellBinding bind(View view) {
    // reading the mapper makes sure DataBindingUtil is initialized
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an untyped Object.
   */
  @Deprecated
  public static IncludeSmartticketMainCellBinding bind(View view,
      Object component) {
    // Wraps a view already inflated from the main cell layout instead of creating a new one.
    return (IncludeSmartticketMainCellBinding)ViewDataBinding.bind(component, view, ResourceIds.layout.include_smartticket_main_cell);
  }
}
