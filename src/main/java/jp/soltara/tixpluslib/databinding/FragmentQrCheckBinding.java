/*
 * Declares the typed view handles for the QR check layout, including three included layout
 * bindings, and a single QRCheckViewModel variable whose setter the concrete subclass supplies.
 * The inflate and bind helpers resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with ResourceIds.layout.fragment_qr_check. They use DataBindingUtil.getDefaultComponent() when
 * no component is given.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.ticket.TextViewWrap;
import jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckViewModel;
import jp.soltara.tixpluslib.ticket.vaccine.VaccineCertificateView;

public abstract class FragmentQrCheckBinding extends ViewDataBinding {

  public final TextViewWrap enterMessage;

  /**
   * These are included layout bindings. The concrete subclass registers them with
   * setContainedBinding and runs their bindings after its own.
   */
  public final IncludeStampCheckFooterBinding includeEnterFooter;

  public final IncludeNavigationBarTixBinding includeNavigationBar;

  public final FragmentViewPagerTixBinding includeViewPager;

  public final VaccineCertificateView vaccineView;

  public final FrameLayout vaccineViewFrame;

  /**
   * This stays null until setViewModel runs, and getViewModel only reads it back.
   */
  protected QRCheckViewModel mViewModel;

  /**
   * The subclass passes views already found in its slot array, plus the number of local fields it
   * observes.
   */
  public FragmentQrCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewWrap enterMessage, IncludeStampCheckFooterBinding includeEnterFooter,
      IncludeNavigationBarTixBinding includeNavigationBar,
      FragmentViewPagerTixBinding includeViewPager, VaccineCertificateView vaccineView,
      FrameLayout vaccineViewFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterMessage = enterMessage;
    this.includeEnterFooter = includeEnterFooter;
    this.includeNavigationBar = includeNavigationBar;
    this.includeViewPager = includeViewPager;
    this.vaccineView = vaccineView;
    this.vaccineViewFrame = vaccineViewFrame;
  }

  public abstract void setViewModel(QRCheckViewModel viewModel);

  public QRCheckViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentQrCheckBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The mapper local is unused; this delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given and the view is not attached, so the caller must add the root itself.
   */
  public static FragmentQrCheckBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrCheckBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentQrCheckBinding>inflateInternal(inflater, ResourceIds.layout.fragment_qr_check, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentQrCheckBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentQrCheckBinding>inflateInternal(inflater, ResourceIds.layout.fragment_qr_check, null, false, component);
  }

  /**
   * Takes a view already inflated from fragment_qr_check. The cast holds only if that layout id
   * yields this binding type.
   */
  public static FragmentQrCheckBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrCheckBinding bind(View view, Object component) {
    return (FragmentQrCheckBinding)ViewDataBinding.bind(component, view, ResourceIds.layout.fragment_qr_check);
  }
}
