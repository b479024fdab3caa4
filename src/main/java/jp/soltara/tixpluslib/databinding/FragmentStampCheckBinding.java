/*
 * Declares the stamp check fragment's view fields and its two bindable variables, stampCheck and
 * viewModel. The views include a CameraX PreviewView, loading, success and failure panels with
 * images, progress bars and texts, three nested bindings for included layouts, and a vaccine
 * certificate view in a frame. A subclass passes every view into the constructor and implements
 * the two abstract setters; the getters return the protected fields those setters fill. Static
 * factories inflate or bind fragment_stamp_check through ViewDataBinding, and each one without a
 * component argument fetches DataBindingUtil's default component and delegates to an overload that
 * takes it as Object.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.ticket.TextViewWrap;
import jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewItem;
import jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewModel;
import jp.soltara.tixpluslib.ticket.vaccine.VaccineCertificateView;

/**
 * Every view field is final and set once in the constructor, so references stay fixed for the life
 * of the binding.
 */
public abstract class FragmentStampCheckBinding extends ViewDataBinding {
  @NonNull
  public final ImageView authFacePic;

  @NonNull
  public final TextViewWrap enterMessage;

  @NonNull
  public final ConstraintLayout faceAuthBlur;

  /**
   * PreviewView is the CameraX widget that displays camera frames; this class only holds the
   * reference.
   */
  @NonNull
  public final PreviewView faceAuthCameraPreview;

  @NonNull
  public final ConstraintLayout faceAuthFail;

  @NonNull
  public final ImageView faceAuthFrameImage;

  @NonNull
  public final ProgressBar faceAuthIndicator;

  @NonNull
  public final ConstraintLayout faceAuthLoading;

  @NonNull
  public final ProgressBar faceAuthProgress;

  @NonNull
  public final ConstraintLayout faceAuthSuccess;

  @NonNull
  public final TextViewWrap faceRegisterButton;

  @NonNull
  public final TextViewWrap failButton;

  @NonNull
  public final TextViewWrap failIndex;

  @NonNull
  public final TextViewWrap failMessage;

  /**
   * The three include fields are nested bindings with their own pending state, not plain views.
   */
  @NonNull
  public final IncludeStampCheckFooterBinding includeEnterFooter;

  @NonNull
  public final IncludeNavigationBarTixBinding includeNavigationBar;

  /**
   * The view pager is a whole fragment layout included here, so it exposes its own binding type.
   */
  @NonNull
  public final FragmentViewPagerTixBinding includeViewPager;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final TextViewWrap loadingIndex;

  @NonNull
  public final TextViewWrap loadingMessage;

  @NonNull
  public final ConstraintLayout stampCheckMainLayout;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final TextViewWrap successIndex;

  @NonNull
  public final TextViewWrap successMessage;

  @NonNull
  public final VaccineCertificateView vaccineView;

  @NonNull
  public final FrameLayout vaccineViewFrame;

  /**
   * The bindable fields are protected so that subclass setters can write them while outside code
   * reads them through the getters.
   */
  @Bindable
  protected StampCheckViewItem mStampCheck;

  @Bindable
  protected StampCheckViewModel mViewModel;

  /**
   * Arguments are matched by position, and many share a type (TextViewWrap, ConstraintLayout,
   * ImageView), so swapping two of the same type still compiles but binds the wrong views.
   */
  public FragmentStampCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView authFacePic, TextViewWrap enterMessage, ConstraintLayout faceAuthBlur,
      PreviewView faceAuthCameraPreview, ConstraintLayout faceAuthFail,
      ImageView faceAuthFrameImage, ProgressBar faceAuthIndicator,
      ConstraintLayout faceAuthLoading, ProgressBar faceAuthProgress,
      ConstraintLayout faceAuthSuccess, TextViewWrap faceRegisterButton, TextViewWrap failButton,
      TextViewWrap failIndex, TextViewWrap failMessage,
      IncludeStampCheckFooterBinding includeEnterFooter,
      IncludeNavigationBarTixBinding includeNavigationBar,
      FragmentViewPagerTixBinding includeViewPager, ImageView loadingImage,
      TextViewWrap loadingIndex, TextViewWrap loadingMessage, ConstraintLayout stampCheckMainLayout,
      ImageView successImage, TextViewWrap successIndex, TextViewWrap successMessage,
      VaccineCertificateView vaccineView, FrameLayout vaccineViewFrame) {
    // _localFieldCount tells the base class how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.authFacePic = authFacePic;
    this.enterMessage = enterMessage;
    this.faceAuthBlur = faceAuthBlur;
    this.faceAuthCameraPreview = faceAuthCameraPreview;
    this.faceAuthFail = faceAuthFail;
    this.faceAuthFrameImage = faceAuthFrameImage;
    this.faceAuthIndicator = faceAuthIndicator;
    this.faceAuthLoading = faceAuthLoading;
    this.faceAuthProgress = faceAuthProgress;
    this.faceAuthSuccess = faceAuthSuccess;
    this.faceRegisterButton = faceRegisterButton;
    this.failButton = failButton;
    this.failIndex = failIndex;
    this.failMessage = failMessage;
    this.includeEnterFooter = includeEnterFooter;
    this.includeNavigationBar = includeNavigationBar;
    this.includeViewPager = includeViewPager;
    this.loadingImage = loadingImage;
    this.loadingIndex = loadingIndex;
    this.loadingMessage = loadingMessage;
    this.stampCheckMainLayout = stampCheckMainLayout;
    this.successImage = successImage;
    this.successIndex = successIndex;
    this.successMessage = successMessage;
    this.vaccineView = vaccineView;
    this.vaccineViewFrame = vaccineViewFrame;
  }

  /**
   * Abstract, so the subclass decides whether setting this value marks bindings dirty.
   */
  public abstract void setStampCheck(@Nullable StampCheckViewItem stampCheck);

  @Nullable
  public StampCheckViewItem getStampCheck() {
    return mStampCheck;
  }

  /**
   * Abstract like setStampCheck; getViewModel returns whatever this setter last stored.
   */
  public abstract void setViewModel(@Nullable StampCheckViewModel viewModel);

  @Nullable
  public StampCheckViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated view is added to root; root may be null.
   */
  @NonNull
  public static FragmentStampCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // loads DataBindingUtil and its mapper before the default component is used
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStampCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_stamp_check and returns its binding; the cast holds only
    // while that layout maps to this type.
    return (FragmentStampCheckBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.fragment_stamp_check, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStampCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // loads DataBindingUtil and its mapper before the default component is used
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStampCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means no parent layout params are applied and the caller
    // must attach the view itself.
    return (FragmentStampCheckBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.fragment_stamp_check, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_stamp_check layout.
   */
  public static FragmentStampCheckBinding bind(@NonNull View view) {
    // loads DataBindingUtil and its mapper before the default component is used
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentStampCheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is looked up by layout id, so a view inflated from another layout would fail the
    // cast.
    return (FragmentStampCheckBinding)bind(component, view, ResourceIds.layout.fragment_stamp_check);
  }
}
