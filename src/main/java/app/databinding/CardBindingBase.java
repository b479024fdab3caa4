package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a card layout that exposes only its CardView.
 */
public abstract class CardBindingBase extends ViewDataBinding {

  public final CardView cardView;

  public CardBindingBase(DataBindingComponent _bindingComponent, View _root,
      CardView cardView) {
    // Zero observed local fields.
    super((Object) _bindingComponent, _root, 0);
    this.cardView = cardView;
  }
}
