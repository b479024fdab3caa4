/*
 * Declares the typed handles for the QR share layout (a message text, a navigation bar include,
 * the QR image and a plain view) plus one bound variable holding the QRShareFragment. The concrete
 * subclass supplies setGatePass. inflate and bind resolve through ViewDataBinding with
 * ResourceIds.layout.fragment_qr_share, using DataBindingUtil.getDefaultComponent() when no
 * component is passed.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.ticket.QRShareFragment;
import jp.soltara.tixpluslib.ticket.TextViewWrap;

public abstract class FragmentQrShareBinding extends ViewDataBinding {

  public final TextViewWrap message;

  public final IncludeNavigationBarTixBinding navigationBar;

  public final ImageView qrImage;

  public final View view;

  /**
   * Typed as QRShareFragment. It stays null until the subclass's setGatePass runs, and getGatePass
   * only reads it.
   */
  protected QRShareFragment mGatePass;

  /**
   * The subclass passes views already found in its slot array. The local field count goes straight
   * to ViewDataBinding.
   */
  public FragmentQrShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewWrap message, IncludeNavigationBarTixBinding navigationBar, ImageView qrImage,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.navigationBar = navigationBar;
    this.qrImage = qrImage;
    this.view = view;
  }

  public abstract void setGatePass(QRShareFragment gatePass);

  public QRShareFragment getGatePass() {
    return mGatePass;
  }

  public static FragmentQrShareBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The mapper local is unused; this delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the caller places the root view.
   */
  public static FragmentQrShareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrShareBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentQrShareBinding>inflateInternal(inflater, ResourceIds.layout.fragment_qr_share, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentQrShareBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentQrShareBinding>inflateInternal(inflater, ResourceIds.layout.fragment_qr_share, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_qr_share. The cast assumes that layout maps to this
   * binding.
   */
  public static FragmentQrShareBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrShareBinding bind(View view, Object component) {
    return (FragmentQrShareBinding)ViewDataBinding.bind(component, view, ResourceIds.layout.fragment_qr_share);
  }
}
