/*
 * Declares the smart ticket fragment's view fields and its two bindable variables, smartTicketList
 * and viewModel, plus static factories that inflate or bind that layout. A concrete subclass
 * passes each view into the constructor and implements the two abstract setters, and the getters
 * here return the protected fields those setters fill. Factories without a component argument
 * fetch DataBindingUtil's default component and delegate to the overloads that take it as Object,
 * which call ViewDataBinding and cast the result to this type.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.ticket.MyConstraintLayout;
import jp.soltara.tixpluslib.ticket.smartticket.SmartTicketFragment;
import jp.soltara.tixpluslib.ticket.smartticket.SmartTicketViewModel;
import jp.soltara.tixpluslib.ticket.vaccine.VaccineCertificateView;

/**
 * Every view field is final and assigned once in the constructor, so each reference stays fixed
 * for the life of the binding.
 */
public abstract class FragmentSmartticketBinding extends ViewDataBinding {
  @NonNull
  public final IncludeNavigationBarTixBinding includeSmartTicketNavigationBar;

  @NonNull
  public final IncludeTicketPageFooterBinding includeSmartticketFooter;

  @NonNull
  public final MyConstraintLayout smartTicketMainLayout;

  @NonNull
  public final RecyclerView smartTicketRecyclerView;

  @NonNull
  public final ConstraintLayout smartTicketRecyclerViewParent;

  @NonNull
  public final ImageView ticketBackground;

  @NonNull
  public final VaccineCertificateView vaccineView;

  @NonNull
  public final FrameLayout vaccineViewFrame;

  /**
   * The bindable fields are protected so that subclass setters can write them while outside code
   * reads them through the getters.
   */
  @Bindable
  protected SmartTicketFragment mSmartTicketList;

  @Bindable
  protected SmartTicketViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields in the subclass;
   * FragmentSmartticketBindingImpl passes 2, one for each included binding.
   */
  public FragmentSmartticketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeNavigationBarTixBinding includeSmartTicketNavigationBar,
      IncludeTicketPageFooterBinding includeSmartticketFooter,
      MyConstraintLayout smartTicketMainLayout, RecyclerView smartTicketRecyclerView,
      ConstraintLayout smartTicketRecyclerViewParent, ImageView ticketBackground,
      VaccineCertificateView vaccineView, FrameLayout vaccineViewFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSmartTicketNavigationBar = includeSmartTicketNavigationBar;
    this.includeSmartticketFooter = includeSmartticketFooter;
    this.smartTicketMainLayout = smartTicketMainLayout;
    this.smartTicketRecyclerView = smartTicketRecyclerView;
    this.smartTicketRecyclerViewParent = smartTicketRecyclerViewParent;
    this.ticketBackground = ticketBackground;
    this.vaccineView = vaccineView;
    this.vaccineViewFrame = vaccineViewFrame;
  }

  /**
   * FragmentSmartticketBindingImpl only stores this value, so setting it does not schedule a
   * rebind.
   */
  public abstract void setSmartTicketList(@Nullable SmartTicketFragment smartTicketList);

  @Nullable
  public SmartTicketFragment getSmartTicketList() {
    return mSmartTicketList;
  }

  /**
   * FragmentSmartticketBindingImpl stores the model, sets a dirty bit, notifies property observers
   * and requests a rebind.
   */
  public abstract void setViewModel(@Nullable SmartTicketViewModel viewModel);

  @Nullable
  public SmartTicketViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated view is added to root; root may be null.
   */
  @NonNull
  public static FragmentSmartticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // loads DataBindingUtil and its mapper before the default component is used
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmartticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_smartticket and returns its binding; the cast holds only
    // while that layout maps to this type.
    return (FragmentSmartticketBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.fragment_smartticket, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmartticketBinding inflate(@NonNull LayoutInflater inflater) {
    // loads DataBindingUtil and its mapper before the default component is used
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmartticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means no parent layout params are applied and the caller
    // must attach the view itself.
    return (FragmentSmartticketBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.fragment_smartticket, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_smartticket layout.
   */
  public static FragmentSmartticketBinding bind(@NonNull View view) {
    // loads DataBindingUtil and its mapper before the default component is used
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSmartticketBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up by layout id, so a view from another layout would fail the cast.
    return (FragmentSmartticketBinding)bind(component, view, ResourceIds.layout.fragment_smartticket);
  }
}
