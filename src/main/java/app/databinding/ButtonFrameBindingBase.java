/*
 * Abstract view binding base that keeps one FrameLayout as its container, handed in by a subclass
 * after it has located the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonFrameBindingBase extends ViewDataBinding {

  public final FrameLayout container;

  public ButtonFrameBindingBase(DataBindingComponent _bindingComponent, View _root,
      FrameLayout container) {
    // Registers zero observed local fields, so only the subclass's dirty flag drives rebinding.
    super((Object) _bindingComponent, _root, 0);
    this.container = container;
  }
}
