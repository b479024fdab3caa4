/*
 * Player layout binding that combines views found by id with two included child bindings, a
 * ThumbnailLayoutBinding and a DummyThumbnailBinding. mapBindings fills nine slots: 0 is the
 * RelativeLayout root, 1 and 2 are the included bindings, and the rest are views. Invalidation,
 * pending checks and the lifecycle owner are forwarded to both children, and executeBindings runs
 * each child's pending bindings after clearing its own flag. onFieldChange treats local field 0 as
 * the thumbnail child and sets dirty bit 0x1 for it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.ui.PlayerView;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public final class PlayerBinding extends PlayerBindingBase {

  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEW_INDEXES;
  static {
    // Both includes sit under slot 0: thumbnail_layout goes into slot 1 and
    // empty_dummy_thumbnail_layout into slot 2, each paired with its layout resource.
    INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    INCLUDES.setIncludes(0, new String[] {"thumbnail_layout", "empty_dummy_thumbnail_layout"}, new int[] {1, 2}, new int[] {R.layout.thumbnail_layout, R.layout.empty_dummy_thumbnail_layout});
    VIEW_INDEXES = new SparseIntArray();
    VIEW_INDEXES.put(R.id.player_view, 3);
    VIEW_INDEXES.put(R.id.footer_tag_text1, 4);
    VIEW_INDEXES.put(R.id.footer_tag_text2, 5);
    VIEW_INDEXES.put(2131428530, 6);
    VIEW_INDEXES.put(R.id.tag_footer_text, 7);
    VIEW_INDEXES.put(2131427585, 8);
  }

  public final DummyThumbnailBinding mboundView1;
  public long mDirtyFlags = -1L;

  public PlayerBinding(DataBindingComponent bindingComponent, View root) {
    // Nine slots cover indices 0 through 8 drawn from INCLUDES and VIEW_INDEXES.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_INDEXES));
  }

  private PlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is the PlayerView (player_view), slot 7 is tag_footer_text and slot 5 is
    // footer_tag_text2; slot 8 supplies titleText and slot 1 the included thumbnail binding.
    super(bindingComponent, root
        , (RelativeLayout) bindings[0]
        , (CustomTextView) bindings[8]
        , (PlayerView) bindings[3]
        , (CustomTextView) bindings[7]
        , (ThumbnailLayoutBinding) bindings[1]
        , (CustomTextView) bindings[5]
        );
    this.container.setTag(null);
    this.mboundView1 = (DummyThumbnailBinding) bindings[2];
    // Makes this binding the parent of the included binding, so the child's rebind requests are
    // routed through this one.
    setContainedBinding(this.mboundView1);;
    setContainedBinding(thumbnailLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Bit 0x2 is the full-rebind bit here, because onChangeThumbnailLayout uses bit 0x1.
        mDirtyFlags = 2L;
    }
    // Each child is invalidated as well, and their rebind requests go up to this parent.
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
        // Pending work in either included binding counts as pending for this one.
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
    // Forwarded so both children observe with the same owner as the parent.
    super.setLifecycleOwner(lifecycleOwner);
    thumbnailLayout.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeThumbnailLayout((ThumbnailLayoutBinding) object, fieldId);
    }
    return false;
  }

  // field id 0 stands for a change of the whole included binding
  private boolean onChangeThumbnailLayout(ThumbnailLayoutBinding ThumbnailLayout, int fieldId) {
    // Any other field id is ignored and reports no change.
    if (fieldId == 0) {
      synchronized (this) {
          // ORs in the thumbnail bit and keeps any full-rebind bit already set.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
      // The flag is already cleared; the thumbnail child runs first, then the dummy one.
      executeBindingsOn(thumbnailLayout);
      executeBindingsOn(mboundView1);
  }
}
