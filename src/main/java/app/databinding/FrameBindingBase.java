/*
 * Abstract view binding base that stores one FrameLayout as its container; the subclass chooses
 * which mapped view fills it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBindingBase extends ViewDataBinding {

  public final FrameLayout container;

  public FrameBindingBase(DataBindingComponent _bindingComponent, View _root,
      FrameLayout container) {
    // No observed local fields are registered.
    super((Object) _bindingComponent, _root, 0);
    this.container = container;
  }
}
