/*
 * Declares the binding contract for the full-screen ticket page layout. Each view the layout
 * exposes is held in a public final field. Three bound variables (a FullScreenViewItem, a
 * TicketPageViewItem and a TicketPageViewModel) live in protected fields, and the abstract setters
 * leave storing them to a concrete subclass. Every static inflate and bind overload resolves the
 * include_ticket_page_full_screen resource through ViewDataBinding and casts the result to this
 * type. The no-component overloads pass DataBindingUtil.getDefaultComponent().
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.ticket.TextViewWrap;
import jp.soltara.tixpluslib.ticket.stamp.BaseStampView;
import jp.soltara.tixpluslib.ticket.tickets.FullScreenViewItem;
import jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem;
import jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel;

public abstract class IncludeTicketPageFullScreenBinding extends ViewDataBinding {

  public final TextViewWrap artist;

  /**
   * A binding object for another layout, not a plain view, so the views inside it are reached
   * through its own fields.
   */
  public final ViewTicketPageBlurBinding blur;

  /**
   * Container grouping the consumedAtYear, consumedAtMonthDay and consumedAtTime text views
   * declared below.
   */
  public final LinearLayout consumedAtLayout;

  public final TextViewWrap consumedAtMonthDay;

  public final TextViewWrap consumedAtTime;

  public final TextViewWrap consumedAtYear;

  public final TextViewWrap date;

  public final ImageView facePic;

  public final TextViewWrap facePicMessage;

  public final FrameLayout facePicView;

  public final ConstraintLayout fullScreenBackground;

  public final ConstraintLayout fullScreenTicketUnder;

  public final ConstraintLayout fullScreenTicketUpper;

  public final TextViewWrap guidance;

  public final TextViewWrap labelArtist;

  public final TextViewWrap labelDate;

  public final TextViewWrap labelName;

  public final TextViewWrap labelOpen;

  public final TextViewWrap labelSeat;

  public final TextViewWrap labelStart;

  public final TextViewWrap labelVenue;

  public final TextViewWrap name;

  public final TextViewWrap openTime;

  public final TextViewWrap seat;

  public final ImageView stampImg;

  public final BaseStampView stampView;

  public final TextViewWrap startTime;

  public final TextViewWrap ticketNotice;

  public final TextViewWrap tourTitle;

  public final View vaccine;

  public final ImageButton vaccineButton;

  public final TextViewWrap venue;

  /**
   * Backing fields for the three bound variables. Nothing in this class writes them, so they stay
   * null until a subclass setter stores a value.
   */
  protected FullScreenViewItem mFullscreen;

  protected TicketPageViewItem mTicketPage;

  protected TicketPageViewModel mViewModel;

  /**
   * Stores each view reference it is handed. The binding component, root view and local field
   * count go straight to ViewDataBinding before any field is assigned.
   */
  public IncludeTicketPageFullScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewWrap artist, ViewTicketPageBlurBinding blur,
      LinearLayout consumedAtLayout, TextViewWrap consumedAtMonthDay, TextViewWrap consumedAtTime,
      TextViewWrap consumedAtYear, TextViewWrap date, ImageView facePic,
      TextViewWrap facePicMessage, FrameLayout facePicView,
      ConstraintLayout fullScreenBackground, ConstraintLayout fullScreenTicketUnder,
      ConstraintLayout fullScreenTicketUpper, TextViewWrap guidance, TextViewWrap labelArtist,
      TextViewWrap labelDate, TextViewWrap labelName, TextViewWrap labelOpen, TextViewWrap labelSeat,
      TextViewWrap labelStart, TextViewWrap labelVenue, TextViewWrap name, TextViewWrap openTime,
      TextViewWrap seat, ImageView stampImg, BaseStampView stampView, TextViewWrap startTime,
      TextViewWrap ticketNotice, TextViewWrap tourTitle, View vaccine, ImageButton vaccineButton,
      TextViewWrap venue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artist = artist;
    this.blur = blur;
    this.consumedAtLayout = consumedAtLayout;
    this.consumedAtMonthDay = consumedAtMonthDay;
    this.consumedAtTime = consumedAtTime;
    this.consumedAtYear = consumedAtYear;
    this.date = date;
    this.facePic = facePic;
    this.facePicMessage = facePicMessage;
    this.facePicView = facePicView;
    this.fullScreenBackground = fullScreenBackground;
    this.fullScreenTicketUnder = fullScreenTicketUnder;
    this.fullScreenTicketUpper = fullScreenTicketUpper;
    this.guidance = guidance;
    this.labelArtist = labelArtist;
    this.labelDate = labelDate;
    this.labelName = labelName;
    this.labelOpen = labelOpen;
    this.labelSeat = labelSeat;
    this.labelStart = labelStart;
    this.labelVenue = labelVenue;
    this.name = name;
    this.openTime = openTime;
    this.seat = seat;
    this.stampImg = stampImg;
    this.stampView = stampView;
    this.startTime = startTime;
    this.ticketNotice = ticketNotice;
    this.tourTitle = tourTitle;
    this.vaccine = vaccine;
    this.vaccineButton = vaccineButton;
    this.venue = venue;
  }

  /**
   * Abstract, so storing the value and any rebinding are up to the concrete binding. getFullscreen
   * only returns whatever mFullscreen currently holds.
   */
  public abstract void setFullscreen(FullScreenViewItem fullscreen);

  public FullScreenViewItem getFullscreen() {
    return mFullscreen;
  }

  public abstract void setTicketPage(TicketPageViewItem ticketPage);

  public TicketPageViewItem getTicketPage() {
    return mTicketPage;
  }

  public abstract void setViewModel(TicketPageViewModel viewModel);

  public TicketPageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates a detached copy of the layout: it delegates to the overload that passes a null parent
   * and attachToRoot false.
   */
  public static IncludeTicketPageFullScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root only supplies layout parameters unless attachToRoot is true, in which case the
   * inflated tree is also added to it.
   */
  public static IncludeTicketPageFullScreenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overloads taking an explicit component. The non-deprecated ones reach inflateInternal through
   * here with the default component.
   */
  @Deprecated
  public static IncludeTicketPageFullScreenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (IncludeTicketPageFullScreenBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.include_ticket_page_full_screen, root, attachToRoot, component);
  }

  @Deprecated
  public static IncludeTicketPageFullScreenBinding inflate(LayoutInflater inflater,
      Object component) {
    return (IncludeTicketPageFullScreenBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.include_ticket_page_full_screen, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static IncludeTicketPageFullScreenBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTicketPageFullScreenBinding bind(View view,
      Object component) {
    return (IncludeTicketPageFullScreenBinding) ViewDataBinding.bind(component, view, ResourceIds.layout.include_ticket_page_full_screen);
  }
}
