/*
 * Declares the abstract binding for the smart-ticket sub cell layout: public references to its
 * buttons, barrier and text views, plus the SubCell and view model variables. Static inflate and
 * bind factories create or attach a binding for that layout, and the overloads without a component
 * pass DataBindingUtil's default component.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.ticket.TextViewWrap;
import jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem;
import jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel;

/**
 * Concrete subclasses implement the two setters and store the variables in mSubCell and
 * mViewModel.
 */
public abstract class IncludeSmartticketSubCellBinding extends ViewDataBinding {

  public final Button backInfoButton;

  public final Barrier barrier;

  public final Button expandingButton;

  public final TextViewWrap ticketDetail;

  public final TextViewWrap ticketNumber;

  public final TextViewWrap ticketOutline;

  public final TextViewWrap usedDate;

  protected SmartTicketViewItem.SubCell mSubCell;

  protected SmartTicketViewModel mViewModel;

  /**
   * The views come already resolved from the layout and are only stored here; _localFieldCount
   * goes to ViewDataBinding, which sizes its observed-field slots from it.
   */
  public IncludeSmartticketSubCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backInfoButton, Barrier barrier, Button expandingButton,
      TextViewWrap ticketDetail, TextViewWrap ticketNumber, TextViewWrap ticketOutline,
      TextViewWrap usedDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backInfoButton = backInfoButton;
    this.barrier = barrier;
    this.expandingButton = expandingButton;
    this.ticketDetail = ticketDetail;
    this.ticketNumber = ticketNumber;
    this.ticketOutline = ticketOutline;
    this.usedDate = usedDate;
  }

  public abstract void setSubCell(SmartTicketViewItem.SubCell subCell);

  /**
   * Stays null until a subclass's setSubCell assigns mSubCell.
   */
  public SmartTicketViewItem.SubCell getSubCell() {
    return mSubCell;
  }

  public abstract void setViewModel(SmartTicketViewModel viewModel);

  /**
   * Stays null until a subclass's setViewModel assigns mViewModel.
   */
  public SmartTicketViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With no binding component given, the default component is passed.
   */
  public static IncludeSmartticketSubCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialized
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static IncludeSmartticketSubCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return (IncludeSmartticketSubCellBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.include_smartticket_sub_cell, root, attachToRoot, bindingComponent);
  }

  public static IncludeSmartticketSubCellBinding inflate(LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialized
    // A null parent means the root view is inflated without being attached. Layout params from a
    // parent do not apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static IncludeSmartticketSubCellBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent and false mean the view is created detached, without parent layout params.
    return (IncludeSmartticketSubCellBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.include_smartticket_sub_cell, null, false, bindingComponent);
  }

  public static IncludeSmartticketSubCellBinding bind(View view) {
    // reading the mapper makes sure DataBindingUtil is initialized
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static IncludeSmartticketSubCellBinding bind(View view,
      Object bindingComponent) {
    // Binds the existing view against the sub cell layout id and casts the result to this type.
    return (IncludeSmartticketSubCellBinding)bind(bindingComponent, view, ResourceIds.layout.include_smartticket_sub_cell);
  }
}
