/*
 * Declares the typed binding for the include_ticket_page layout: final references to that layout's
 * views and one nested binding, plus two bound variables, a TicketPageViewItem and a
 * TicketPageViewModel. Every static factory ends in ViewDataBinding's inflateInternal or bind with
 * ResourceIds.layout.include_ticket_page. The non-deprecated overloads get there by supplying
 * DataBindingUtil's default component to the deprecated ones. The setters are abstract, so a
 * concrete subclass assigns the two protected variable fields, and the getters here only read them
 * back.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.ticket.TextViewWrap;
import jp.soltara.tixpluslib.ticket.stamp.TicketPageStampView;
import jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem;
import jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel;

/**
 * Abstract, so every instance is a concrete subclass; the static factories hand it back typed as
 * this class.
 */
public abstract class IncludeTicketPageBinding extends ViewDataBinding {

  /**
   * A child binding rather than a View, so the views of that included layout are reached through
   * blur's own fields.
   */
  public final ViewTicketPageBlurBinding blur;

  public final ConstraintLayout constraintLayout2;

  public final ConstraintLayout dateContainer;

  public final TextViewWrap day1;

  public final TextViewWrap day2;

  public final TextViewWrap dayOfWeek1;

  public final TextViewWrap dayOfWeek2;

  public final ConstraintLayout endDateContainer;

  public final ImageView facePic;

  public final TextViewWrap facePicMessage;

  public final FrameLayout facePicView;

  public final TextViewWrap gate;

  public final TextViewWrap labelOpen;

  public final TextViewWrap labelStart;

  public final View margin;

  public final TextViewWrap name;

  public final TextViewWrap openTime;

  public final TextViewWrap seat;

  public final TextViewWrap seatName;

  public final View separationLine;

  public final ImageView stampCircle;

  public final ImageView stampImg;

  public final TicketPageStampView stampView;

  public final ConstraintLayout startDateContainer;

  public final TextViewWrap startTime;

  public final TextViewWrap termMark;

  public final ImageView ticketImg;

  public final TextViewWrap ticketNotice;

  public final ConstraintLayout timeContainer;

  public final TextViewWrap tourTitle;

  public final ConstraintLayout underContainer;

  public final ConstraintLayout upperContainer;

  public final View vaccine;

  public final ImageButton vaccineButton;

  public final TextViewWrap venue;

  public final TextViewWrap year1;

  public final TextViewWrap year2;

  /**
   * Nothing in this class assigns it, so it holds null until a subclass stores a value.
   */
  protected TicketPageViewItem mTicketPage;

  /**
   * Same rule as mTicketPage: null until a subclass assigns it.
   */
  protected TicketPageViewModel mViewModel;

  /**
   * Only a subclass constructor can call this, since the class is abstract. The first three
   * arguments go to ViewDataBinding, where _localFieldCount tells the base class how many
   * observable fields to track. Each view argument is stored unchanged in the field of the same
   * name.
   */
  public IncludeTicketPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewTicketPageBlurBinding blur, ConstraintLayout constraintLayout2,
      ConstraintLayout dateContainer, TextViewWrap day1, TextViewWrap day2, TextViewWrap dayOfWeek1,
      TextViewWrap dayOfWeek2, ConstraintLayout endDateContainer, ImageView facePic,
      TextViewWrap facePicMessage, FrameLayout facePicView, TextViewWrap gate,
      TextViewWrap labelOpen, TextViewWrap labelStart, View margin, TextViewWrap name,
      TextViewWrap openTime, TextViewWrap seat, TextViewWrap seatName, View separationLine,
      ImageView stampCircle, ImageView stampImg, TicketPageStampView stampView,
      ConstraintLayout startDateContainer, TextViewWrap startTime, TextViewWrap termMark,
      ImageView ticketImg, TextViewWrap ticketNotice, ConstraintLayout timeContainer,
      TextViewWrap tourTitle, ConstraintLayout underContainer, ConstraintLayout upperContainer,
      View vaccine, ImageButton vaccineButton, TextViewWrap venue, TextViewWrap year1,
      TextViewWrap year2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blur = blur;
    this.constraintLayout2 = constraintLayout2;
    this.dateContainer = dateContainer;
    this.day1 = day1;
    this.day2 = day2;
    this.dayOfWeek1 = dayOfWeek1;
    this.dayOfWeek2 = dayOfWeek2;
    this.endDateContainer = endDateContainer;
    this.facePic = facePic;
    this.facePicMessage = facePicMessage;
    this.facePicView = facePicView;
    this.gate = gate;
    this.labelOpen = labelOpen;
    this.labelStart = labelStart;
    this.margin = margin;
    this.name = name;
    this.openTime = openTime;
    this.seat = seat;
    this.seatName = seatName;
    this.separationLine = separationLine;
    this.stampCircle = stampCircle;
    this.stampImg = stampImg;
    this.stampView = stampView;
    this.startDateContainer = startDateContainer;
    this.startTime = startTime;
    this.termMark = termMark;
    this.ticketImg = ticketImg;
    this.ticketNotice = ticketNotice;
    this.timeContainer = timeContainer;
    this.tourTitle = tourTitle;
    this.underContainer = underContainer;
    this.upperContainer = upperContainer;
    this.vaccine = vaccine;
    this.vaccineButton = vaccineButton;
    this.venue = venue;
    this.year1 = year1;
    this.year2 = year2;
  }

  /**
   * Left abstract, so what happens on set, including any refresh of the views, is decided by the
   * subclass.
   */
  public abstract void setTicketPage(TicketPageViewItem ticketPage);

  /**
   * Returns whatever a subclass last stored in mTicketPage, or null if it stored nothing.
   */
  public TicketPageViewItem getTicketPage() {
    return mTicketPage;
  }

  public abstract void setViewModel(TicketPageViewModel viewModel);

  public TicketPageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Use this when the parent is known: the parent's LayoutParams apply to the root view, and
   * attachToRoot true also adds the view to root.
   */
  public static IncludeTicketPageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reads DataBindingUtil's mapper so that class is loaded
    // Passes the default binding component; callers that need a custom one
    // must use the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeTicketPageBinding inflate(LayoutInflater inflater) {
    // reads DataBindingUtil's mapper so that class is loaded
    // Inflates with no parent and no attach, so layout params from the root are not applied until
    // the caller adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view tree instead of inflating a new one, resolving it against the
   * include_ticket_page layout id.
   */
  public static IncludeTicketPageBinding bind(View view) {
    // reads DataBindingUtil's mapper so that class is loaded
    // Delegates with the default component, the same as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTicketPageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // All three deprecated methods name ResourceIds.layout.include_ticket_page directly, so a
    // change of layout resource must be made in each of them.
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.include_ticket_page, root, attachToRoot, component);
  }

  @Deprecated
  public static IncludeTicketPageBinding inflate(LayoutInflater inflater,
      Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false, so the returned
    // root view has no parent.
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.include_ticket_page, null, false, component);
  }

  @Deprecated
  public static IncludeTicketPageBinding bind(View view, Object component) {
    // The base bind returns a plain ViewDataBinding, so the cast narrows it to this binding type.
    return (IncludeTicketPageBinding)bind(component, view, ResourceIds.layout.include_ticket_page);
  }
}
