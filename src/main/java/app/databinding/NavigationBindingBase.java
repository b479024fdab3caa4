/*
 * Abstract navigation binding base that keeps references to four FrameLayout regions (top, center,
 * bottom, overlay) and a CustomBottomNavigationViewBar, each set once by the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar;

public abstract class NavigationBindingBase extends ViewDataBinding {

  public final FrameLayout topFrame;

  public final CustomBottomNavigationViewBar bottomNavigation;

  public final FrameLayout centerFrame;

  public final FrameLayout bottomFrame;

  public final FrameLayout overlayFrame;

  public NavigationBindingBase(DataBindingComponent _bindingComponent, View _root,
      FrameLayout topFrame, CustomBottomNavigationViewBar bottomNavigation,
      FrameLayout centerFrame, FrameLayout bottomFrame, FrameLayout overlayFrame) {
    // Passes zero observed local fields to ViewDataBinding.
    super((Object) _bindingComponent, _root, 0);
    this.topFrame = topFrame;
    this.bottomNavigation = bottomNavigation;
    this.centerFrame = centerFrame;
    this.bottomFrame = bottomFrame;
    this.overlayFrame = overlayFrame;
  }
}
