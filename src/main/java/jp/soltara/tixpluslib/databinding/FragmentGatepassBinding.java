/*
 * Declares the typed view handles for the gate pass layout and two bound variables, a
 * GatePassFragment and a GatePassViewModel, and leaves change tracking to a concrete subclass.
 * Every inflate and bind helper ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with ResourceIds.layout.fragment_gatepass, so that layout id picks the binding instance that
 * comes back. The overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.ticket.TextViewWrap;
import jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassFragment;
import jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewModel;
import jp.soltara.tixpluslib.ticket.vaccine.VaccineCertificateView;

public abstract class FragmentGatepassBinding extends ViewDataBinding {

  public final TextViewWrap enterMessageGatepass;

  public final RecyclerView gatepassRecyclerView;

  public final Guideline guideline2;

  public final Guideline guideline4;

  /**
   * These are bindings of included layouts, not plain views. The concrete subclass registers them
   * with setContainedBinding and runs their expressions after its own.
   */
  public final IncludeGatepassFooterBinding includeGatepassFooter;

  public final IncludeGatepassHeaderBinding includeGatepassHeaderCell;

  public final IncludeNavigationBarTixBinding includeGatepassNavigationBar;

  public final ImageView maskImage;

  public final VaccineCertificateView vaccineView;

  public final FrameLayout vaccineViewFrame;

  /**
   * These are set only through the abstract setters and read back by the getters, so they stay
   * null until a setter runs.
   */
  protected GatePassFragment mGatePass;

  protected GatePassViewModel mViewModel;

  /**
   * The concrete subclass passes views it has already looked up. _localFieldCount is the number of
   * observable local fields that subclass tracks, and it goes straight to ViewDataBinding.
   */
  public FragmentGatepassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewWrap enterMessageGatepass, RecyclerView gatepassRecyclerView, Guideline guideline2,
      Guideline guideline4, IncludeGatepassFooterBinding includeGatepassFooter,
      IncludeGatepassHeaderBinding includeGatepassHeaderCell,
      IncludeNavigationBarTixBinding includeGatepassNavigationBar, ImageView maskImage,
      VaccineCertificateView vaccineView, FrameLayout vaccineViewFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterMessageGatepass = enterMessageGatepass;
    this.gatepassRecyclerView = gatepassRecyclerView;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.includeGatepassFooter = includeGatepassFooter;
    this.includeGatepassHeaderCell = includeGatepassHeaderCell;
    this.includeGatepassNavigationBar = includeGatepassNavigationBar;
    this.maskImage = maskImage;
    this.vaccineView = vaccineView;
    this.vaccineViewFrame = vaccineViewFrame;
  }

  public abstract void setGatePass(GatePassFragment gatePass);

  public GatePassFragment getGatePass() {
    return mGatePass;
  }

  public abstract void setViewModel(GatePassViewModel viewModel);

  public GatePassViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentGatepassBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the root view itself. This
   * matches passing null and false to the inflateInternal overload below.
   */
  public static FragmentGatepassBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGatepassBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentGatepassBinding>inflateInternal(inflater, ResourceIds.layout.fragment_gatepass, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentGatepassBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentGatepassBinding>inflateInternal(inflater, ResourceIds.layout.fragment_gatepass, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_gatepass. ViewDataBinding.bind uses the layout id
   * to choose the binding, and the cast assumes it yields this type.
   */
  public static FragmentGatepassBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGatepassBinding bind(View view, Object component) {
    return (FragmentGatepassBinding)ViewDataBinding.bind(component, view, ResourceIds.layout.fragment_gatepass);
  }
}
