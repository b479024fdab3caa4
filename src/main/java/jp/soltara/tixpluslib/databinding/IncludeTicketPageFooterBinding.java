/*
 * Declares the typed binding for the include_ticket_page_footer layout: final references to the
 * footer's views and two bound variables, a FooterViewItem and a TicketPageBaseViewModel. The
 * views include a consume ImageButton and a HorizontalScrollView button area. The non-deprecated
 * factories pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding with ResourceIds.layout.include_ticket_page_footer. The setters are abstract, so
 * only a subclass writes the protected variable fields.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.ticket.FooterViewItem;
import jp.soltara.tixpluslib.ticket.TextViewWrap;
import jp.soltara.tixpluslib.ticket.TicketPageBaseViewModel;

public abstract class IncludeTicketPageFooterBinding extends ViewDataBinding {

  public final ImageButton consumeButton;

  public final TextViewWrap privilege;

  public final TextViewWrap sendTicketTap;

  public final ImageView specialEvent;

  public final HorizontalScrollView ticketFooterButtonArea;

  public final TextViewWrap tradeTicketTap;

  /**
   * Null until a subclass assigns it; getFooter only reads it back.
   */
  protected FooterViewItem mFooter;

  /**
   * Typed as the base view model, so an instance of any TicketPageBaseViewModel subclass can be
   * bound.
   */
  protected TicketPageBaseViewModel mViewModel;

  /**
   * Reachable only through a subclass constructor; the six view arguments are stored unchanged in
   * their matching fields.
   */
  public IncludeTicketPageFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton consumeButton, TextViewWrap privilege,
      TextViewWrap sendTicketTap, ImageView specialEvent, HorizontalScrollView ticketFooterButtonArea,
      TextViewWrap tradeTicketTap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consumeButton = consumeButton;
    this.privilege = privilege;
    this.sendTicketTap = sendTicketTap;
    this.specialEvent = specialEvent;
    this.ticketFooterButtonArea = ticketFooterButtonArea;
    this.tradeTicketTap = tradeTicketTap;
  }

  /**
   * Abstract, so the subclass decides how a new footer item reaches the views.
   */
  public abstract void setFooter(FooterViewItem footer);

  public FooterViewItem getFooter() {
    return mFooter;
  }

  public abstract void setViewModel(TicketPageBaseViewModel viewModel);

  public TicketPageBaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With a non-null root, the root's LayoutParams apply to the inflated view; it is added to root
   * only when attachToRoot is true.
   */
  public static IncludeTicketPageFooterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reads DataBindingUtil's mapper so that class is loaded
    // Passes the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeTicketPageFooterBinding inflate(LayoutInflater inflater) {
    // reads DataBindingUtil's mapper so that class is loaded
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeTicketPageFooterBinding bind(View view) {
    // reads DataBindingUtil's mapper so that class is loaded
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTicketPageFooterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every factory in this class funnels into this call or into the deprecated bind below.
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.include_ticket_page_footer, root, attachToRoot, component);
  }

  @Deprecated
  public static IncludeTicketPageFooterBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null root and false, so the returned view has no parent until the caller adds it.
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.include_ticket_page_footer, null, false, component);
  }

  @Deprecated
  public static IncludeTicketPageFooterBinding bind(View view, Object component) {
    // Narrows the ViewDataBinding returned by the base bind to this footer binding type.
    return (IncludeTicketPageFooterBinding)bind(component, view, ResourceIds.layout.include_ticket_page_footer);
  }
}
