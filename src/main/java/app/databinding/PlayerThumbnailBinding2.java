/*
 * Variant of the player binding built on FrameBaseBinding2 with a FrameLayout root. It keeps the
 * ThumbnailLayoutBinding as its own field instead of passing it to the base. mapBindings fills
 * nine slots, with the two included layouts in slots 1 and 2 under the root. Invalidation, pending
 * checks, the lifecycle owner and execution all forward to both included bindings, and
 * onFieldChange reports no change for any field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.jalmevel.emtgapp.R;

public final class PlayerThumbnailBinding2 extends FrameBaseBinding2 {

  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEW_INDEXES;
  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    // Uses the same include layout as the player: thumbnail_layout in slot 1 and
    // empty_dummy_thumbnail_layout in slot 2, both under slot 0.
    INCLUDES.setIncludes(0, new String[] {"thumbnail_layout", "empty_dummy_thumbnail_layout"}, new int[] {1, 2}, new int[] {R.layout.thumbnail_layout, R.layout.empty_dummy_thumbnail_layout});
    VIEW_INDEXES = new SparseIntArray();
    VIEW_INDEXES.put(R.id.player_view, 3);
    VIEW_INDEXES.put(R.id.footer_tag_text2, 4);
    VIEW_INDEXES.put(2131428530, 5);
    VIEW_INDEXES.put(R.id.tag_footer_text, 6);
    VIEW_INDEXES.put(2131427889, 7);
    VIEW_INDEXES.put(2131427585, 8);
  }

  public final ThumbnailLayoutBinding thumbnailLayout;

  public final DummyThumbnailBinding mboundView1;
  public long mDirtyFlags = -1L;

  public PlayerThumbnailBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_INDEXES));
  }

  private PlayerThumbnailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only slot 0 is handed to the base.
    super(bindingComponent, root
        , (FrameLayout) bindings[0]
        );
    this.mContainer.setTag(null);
    this.mboundView1 = (DummyThumbnailBinding) bindings[2];
    setContainedBinding(this.mboundView1);;
    // Must be assigned before setContainedBinding and invalidateAll below, because both
    // dereference it.
    thumbnailLayout = (ThumbnailLayoutBinding) bindings[1];
    setContainedBinding(thumbnailLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // The full-rebind bit is 0x1 here, because no separate bit is kept for thumbnail changes.
        mDirtyFlags = 1L;
    }
    thumbnailLayout.invalidateAll();
        mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0L) {
          return true;
        }
    }
        // Either child with pending work makes this binding report pending.
        if (thumbnailLayout.hasPendingBindings()) {
          return true;
        }
        if (mboundView1.hasPendingBindings()) {
          return true;
        }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passes the same owner on to both included bindings.
    super.setLifecycleOwner(lifecycleOwner);
    thumbnailLayout.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every local field, so no field change marks this binding dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
      // Runs the children's pending bindings in fixed order after this binding's own flag is
      // cleared.
      executeBindingsOn(thumbnailLayout);
      executeBindingsOn(mboundView1);
  }
}
