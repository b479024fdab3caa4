/*
 * Declares the view-holding half of a data binding for the smart ticket header cell layout. It
 * holds typed references to each bound view, the two binding variables, and static factories that
 * build an instance either by inflating the layout or by binding an existing view. Every factory
 * ends in a ViewDataBinding call keyed on the header cell layout resource, which produces the
 * concrete subclass; that subclass implements the setters and pushes values into the views. The
 * overloads without a component forward DataBindingUtil's default component to the deprecated
 * overloads that take it as an Object.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.ticket.TextViewWrap;
import jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewItem;
import jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel;

/**
 * Abstract so that the setters, which must also mark the binding dirty and schedule a rebind, live
 * in the implementing subclass; the view fields are final and assigned once by the constructor.
 */
public abstract class IncludeSmartticketHeaderCellBinding extends ViewDataBinding {
  public final TextViewWrap artist;

  public final ImageView artistImage;

  public final TextViewWrap concert;

  public final ConstraintLayout constraintLayout;

  public final TextViewWrap day1;

  public final TextViewWrap day2;

  public final TextViewWrap dayOfWeek1;

  public final TextViewWrap dayOfWeek2;

  public final TextViewWrap labelOpen;

  public final TextViewWrap labelStart;

  public final View margin;

  public final TextViewWrap openTime;

  public final TextViewWrap orderUser;

  public final TextViewWrap separationLine;

  public final TextViewWrap startTime;

  public final TextViewWrap termMark;

  public final ImageView ticketLogo;

  public final TextViewWrap tour;

  public final TextViewWrap venue;

  public final TextViewWrap year1;

  public final TextViewWrap year2;

  /**
   * Current header data, written only by the subclass setter and read during binding passes; the
   * getter returns whatever was last set, possibly null.
   */
  protected SmartTicketViewItem.HeaderCell mHeaderCell;

  /**
   * View model consulted by the subclass's venue click handler; it stays null until a caller sets
   * it.
   */
  protected SmartTicketViewModel mViewModel;

  public IncludeSmartticketHeaderCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewWrap artist, ImageView artistImage, TextViewWrap concert,
      ConstraintLayout constraintLayout, TextViewWrap day1, TextViewWrap day2,
      TextViewWrap dayOfWeek1, TextViewWrap dayOfWeek2, TextViewWrap labelOpen,
      TextViewWrap labelStart, View margin, TextViewWrap openTime, TextViewWrap orderUser,
      TextViewWrap separationLine, TextViewWrap startTime, TextViewWrap termMark,
      ImageView ticketLogo, TextViewWrap tour, TextViewWrap venue, TextViewWrap year1,
      TextViewWrap year2) {
    // The local field count tells the base class how many observable fields the subclass tracks
    // for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.artist = artist;
    this.artistImage = artistImage;
    this.concert = concert;
    this.constraintLayout = constraintLayout;
    this.day1 = day1;
    this.day2 = day2;
    this.dayOfWeek1 = dayOfWeek1;
    this.dayOfWeek2 = dayOfWeek2;
    this.labelOpen = labelOpen;
    this.labelStart = labelStart;
    this.margin = margin;
    this.openTime = openTime;
    this.orderUser = orderUser;
    this.separationLine = separationLine;
    this.startTime = startTime;
    this.termMark = termMark;
    this.ticketLogo = ticketLogo;
    this.tour = tour;
    this.venue = venue;
    this.year1 = year1;
    this.year2 = year2;
  }

  /**
   * Implementations store the value and request a rebind, so the views change on the next binding
   * pass, not inside this call.
   */
  public abstract void setHeaderCell(SmartTicketViewItem.HeaderCell headerCell);

  public SmartTicketViewItem.HeaderCell getHeaderCell() {
    return mHeaderCell;
  }

  public abstract void setViewModel(SmartTicketViewModel viewModel);

  public SmartTicketViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the header cell layout with the default binding component.
   */
  public static IncludeSmartticketHeaderCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialized
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an untyped Object.
   */
  @Deprecated
  public static IncludeSmartticketHeaderCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false the inflated view is not added to root, although root can still
    // supply layout parameters; the cast holds because this layout resource maps to this binding
    // type.
    return ((IncludeSmartticketHeaderCellBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.include_smartticket_header_cell, root, attachToRoot, component));
  }

  public static IncludeSmartticketHeaderCellBinding inflate(LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialized
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an untyped Object.
   */
  @Deprecated
  public static IncludeSmartticketHeaderCellBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ((IncludeSmartticketHeaderCellBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.include_smartticket_header_cell, null, false, component));
  }

  public static IncludeSmartticketHeaderCellBinding bind(View view) {
    // reading the mapper makes sure DataBindingUtil is initialized
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an untyped Object.
   */
  @Deprecated
  public static IncludeSmartticketHeaderCellBinding bind(View view,
      Object component) {
    // Wraps a view already inflated from the header cell layout instead of creating a new one, so
    // the view must come from this same layout.
    return (IncludeSmartticketHeaderCellBinding)ViewDataBinding.bind(component, view, ResourceIds.layout.include_smartticket_header_cell);
  }
}
