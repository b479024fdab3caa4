/*
 * Abstract binding base storing a single RelativeLayout container supplied by the subclass, with
 * no observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeBindingBase extends ViewDataBinding {

  public final RelativeLayout container;

  public RelativeBindingBase(DataBindingComponent _bindingComponent, View _root,
      RelativeLayout container) {
    super((Object) _bindingComponent, _root, 0);
    this.container = container;
  }
}
