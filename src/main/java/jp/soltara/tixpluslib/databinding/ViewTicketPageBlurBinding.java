/*
 * Holds the binding for the view_ticket_page_blur layout. It keeps non-null references to the
 * layout's text views, containers, mark image and mirror button, plus three bindable variables: a
 * blur item, a ticket page item and a view model. A concrete subclass supplies the abstract
 * setters that apply these variables. The shorter inflate and bind overloads pass
 * DataBindingUtil's default component to the overloads that take a component, and those call
 * ViewDataBinding with R.layout.view_ticket_page_blur.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.R;
import jp.soltara.tixpluslib.ticket.BlurViewItem;
import jp.soltara.tixpluslib.ticket.TextViewWrap;
import jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem;
import jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel;

public abstract class ViewTicketPageBlurBinding extends ViewDataBinding {
  @NonNull
  public final TextViewWrap blurButton;

  @NonNull
  public final TextViewWrap blurExpiredAt;

  @NonNull
  public final ConstraintLayout blurExpiredRoot;

  @NonNull
  public final TextViewWrap blurExpiredTitle;

  @NonNull
  public final ImageView blurMark;

  @NonNull
  public final TextViewWrap blurMessage;

  @NonNull
  public final ConstraintLayout blurRoot;

  @NonNull
  public final TextViewWrap blurTitle;

  @NonNull
  public final ConstraintLayout enterRedisplayBlur;

  @NonNull
  public final TextViewWrap enterRedisplayButton;

  @NonNull
  public final TextViewWrap enterRedisplayMessage1;

  @NonNull
  public final TextViewWrap enterRedisplayMessage2;

  @NonNull
  public final ImageButton mirrorButton;

  /**
   * The getters return these bindable fields as the subclass setters left them, so each is null
   * until its setter has stored a value.
   */
  @Bindable
  protected BlurViewItem mBlur;

  @Bindable
  protected TicketPageViewItem mTicketPage;

  @Bindable
  protected TicketPageViewModel mViewModel;

  /**
   * Takes each view reference in the order of the parameter list and stores it in the field of the
   * same name; the component, root and local field count go unchanged to ViewDataBinding.
   */
  public ViewTicketPageBlurBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewWrap blurButton, TextViewWrap blurExpiredAt, ConstraintLayout blurExpiredRoot,
      TextViewWrap blurExpiredTitle, ImageView blurMark, TextViewWrap blurMessage,
      ConstraintLayout blurRoot, TextViewWrap blurTitle, ConstraintLayout enterRedisplayBlur,
      TextViewWrap enterRedisplayButton, TextViewWrap enterRedisplayMessage1,
      TextViewWrap enterRedisplayMessage2, ImageButton mirrorButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurButton = blurButton;
    this.blurExpiredAt = blurExpiredAt;
    this.blurExpiredRoot = blurExpiredRoot;
    this.blurExpiredTitle = blurExpiredTitle;
    this.blurMark = blurMark;
    this.blurMessage = blurMessage;
    this.blurRoot = blurRoot;
    this.blurTitle = blurTitle;
    this.enterRedisplayBlur = enterRedisplayBlur;
    this.enterRedisplayButton = enterRedisplayButton;
    this.enterRedisplayMessage1 = enterRedisplayMessage1;
    this.enterRedisplayMessage2 = enterRedisplayMessage2;
    this.mirrorButton = mirrorButton;
  }

  /**
   * Abstract, so the concrete subclass decides how a new blur item is stored and reflected in the
   * views; null is accepted.
   */
  public abstract void setBlur(@Nullable BlurViewItem blur);

  @Nullable
  public BlurViewItem getBlur() {
    return mBlur;
  }

  public abstract void setTicketPage(@Nullable TicketPageViewItem ticketPage);

  @Nullable
  public TicketPageViewItem getTicketPage() {
    return mTicketPage;
  }

  public abstract void setViewModel(@Nullable TicketPageViewModel viewModel);

  @Nullable
  public TicketPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewTicketPageBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTicketPageBlurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTicketPageBlurBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTicketPageBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this binding to view_ticket_page_blur; when attachToRoot is true the
    // inflated view is added to root.
    return ViewDataBinding.<ViewTicketPageBlurBinding>inflateInternal(inflater, R.layout.view_ticket_page_blur, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewTicketPageBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the inflated view is attached to no parent and
    // the caller must add binding.getRoot() itself.
    return ViewDataBinding.<ViewTicketPageBlurBinding>inflateInternal(inflater, R.layout.view_ticket_page_blur, null, false, component);
  }

  @Deprecated
  public static ViewTicketPageBlurBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type; the layout id
    // is passed so the view is bound as this layout.
    return (ViewTicketPageBlurBinding)bind(component, view, R.layout.view_ticket_page_blur);
  }
}
