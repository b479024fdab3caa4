/*
 * Declares the binding contract for one sub-cell row of the ticket list. Final fields reference
 * the row's views. Two bound variables, the TicketSubCell data and the TicketListViewModel, sit in
 * protected fields whose setters are left abstract. IncludeTicketSubCellBindingImpl supplies those
 * setters and the executeBindings pass that copies sub-cell values into these views. The static
 * inflate and bind methods load or wrap the include_ticket_sub_cell layout.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.ticket.TextViewWrap;
import jp.soltara.tixpluslib.ticket.list.TicketListViewItem;
import jp.soltara.tixpluslib.ticket.list.TicketListViewModel;

public abstract class IncludeTicketSubCellBinding extends ViewDataBinding {

  public final ImageView arrowImg;

  /**
   * dateInformation, separationLine1 and arrowImg are never written by
   * IncludeTicketSubCellBindingImpl.executeBindings. They are exposed only as view references.
   */
  public final LinearLayout dateInformation;

  /**
   * day1, year1 and dayOfWeek1 receive the cell's start date; day2, year2 and dayOfWeek2 receive
   * its end date, as assigned in executeBindings.
   */
  public final TextViewWrap day1;

  public final TextViewWrap day2;

  public final TextViewWrap dayOfWeek1;

  public final TextViewWrap dayOfWeek2;

  public final ImageView dottedLine;

  public final TextViewWrap labelStart1;

  public final TextViewWrap seatName;

  public final TextViewWrap seeTicket;

  public final View separationLine1;

  /**
   * Row whose visibility executeBindings sets from the end-date and concert-time rules. startTime1
   * holds the start-time text.
   */
  public final ConstraintLayout startTime;

  public final TextViewWrap startTime1;

  /**
   * Made invisible when the end date's day string is empty, visible otherwise.
   */
  public final TextViewWrap termMark;

  public final TextViewWrap ticketCount;

  public final ImageView ticketIconRoot;

  public final TextViewWrap venue;

  public final TextViewWrap year1;

  public final TextViewWrap year2;

  /**
   * Both values are read at click time. mViewModel must be non-null for a click to do anything,
   * while mTicketSubCell is passed along even when null.
   */
  protected TicketListViewItem.TicketSubCell mTicketSubCell;

  protected TicketListViewModel mViewModel;

  /**
   * Only stores the references; the subclass decides which slot of its bindings array feeds each
   * parameter.
   */
  public IncludeTicketSubCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImg, LinearLayout dateInformation, TextViewWrap day1, TextViewWrap day2,
      TextViewWrap dayOfWeek1, TextViewWrap dayOfWeek2, ImageView dottedLine,
      TextViewWrap labelStart1, TextViewWrap seatName, TextViewWrap seeTicket,
      View separationLine1, ConstraintLayout startTime, TextViewWrap startTime1,
      TextViewWrap termMark, TextViewWrap ticketCount, ImageView ticketIconRoot,
      TextViewWrap venue, TextViewWrap year1, TextViewWrap year2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImg = arrowImg;
    this.dateInformation = dateInformation;
    this.day1 = day1;
    this.day2 = day2;
    this.dayOfWeek1 = dayOfWeek1;
    this.dayOfWeek2 = dayOfWeek2;
    this.dottedLine = dottedLine;
    this.labelStart1 = labelStart1;
    this.seatName = seatName;
    this.seeTicket = seeTicket;
    this.separationLine1 = separationLine1;
    this.startTime = startTime;
    this.startTime1 = startTime1;
    this.termMark = termMark;
    this.ticketCount = ticketCount;
    this.ticketIconRoot = ticketIconRoot;
    this.venue = venue;
    this.year1 = year1;
    this.year2 = year2;
  }

  /**
   * Implemented in IncludeTicketSubCellBindingImpl: it stores the cell, sets dirty bit 0x1,
   * notifies BR.ticketSubCell and requests a rebind.
   */
  public abstract void setTicketSubCell(
      TicketListViewItem.TicketSubCell ticketSubCell);

  public TicketListViewItem.TicketSubCell getTicketSubCell() {
    return mTicketSubCell;
  }

  public abstract void setViewModel(TicketListViewModel viewModel);

  public TicketListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Returns a detached row: no parent and not attached, with the default component.
   */
  public static IncludeTicketSubCellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeTicketSubCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTicketSubCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (IncludeTicketSubCellBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.include_ticket_sub_cell, root, attachToRoot, component);
  }

  @Deprecated
  public static IncludeTicketSubCellBinding inflate(LayoutInflater inflater,
      Object component) {
    return (IncludeTicketSubCellBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.include_ticket_sub_cell, null, false, component);
  }

  /**
   * Wraps a view already inflated from include_ticket_sub_cell rather than creating new views.
   */
  public static IncludeTicketSubCellBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTicketSubCellBinding bind(View view, Object component) {
    return (IncludeTicketSubCellBinding) ViewDataBinding.bind(component, view, ResourceIds.layout.include_ticket_sub_cell);
  }
}
