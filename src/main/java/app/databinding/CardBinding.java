/*
 * Binding for a card layout that receives its CardView ready-made through the constructor instead
 * of looking it up with mapBindings. It binds no variables, so rebinding only sets and clears one
 * dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;

public final class CardBinding extends CardBindingBase {

  public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

  static {
    VIEW_INDEXES.put(R.id.cardView, 1);
    VIEW_INDEXES.put(R.id.card, 2);
  }

  /**
   * Starts at 0 because the constructor never calls invalidateAll, so hasPendingBindings reports
   * false until something invalidates.
   */
  public long mDirtyFlags;

  public CardBinding(DataBindingComponent bindingComponent, View root, CardView cardView) {
    super(bindingComponent, root, cardView);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Any pending state collapses to the single full-rebind bit, and requestRebind then queues
        // executeBindings.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0L) {
          return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for any id without storing the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Only clears the flag, because there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
}
