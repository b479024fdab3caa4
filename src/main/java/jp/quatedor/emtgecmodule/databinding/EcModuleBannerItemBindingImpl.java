/*
 * Concrete banner binding: it locates the layout's views and, on a full rebind, sets the
 * thumbnail's first image from the rectangle drawable id that LayoutConfiguration supplies. A
 * single dirty bit, 0x1, marks that a rebind is due. invalidateAll sets it and schedules the
 * rebind, and executeBindings clears the flags under the lock before applying the image.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration;
import jp.quatedor.emtgecmodule.utility.BindingAdapter;

public class EcModuleBannerItemBindingImpl extends EcModuleBannerItemBinding {
  public long mDirtyFlags;

  public final FrameLayout rootLayout;

  public EcModuleBannerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a two-slot array: index 0 is the root FrameLayout and index 1 is the
    // thumbnail.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private EcModuleBannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1]);
    mDirtyFlags = -1L;
    // Clearing the lookup tags leaves each view's tag free for other use once the bindings are
    // found.
    imageThumbnail.setTag(null);
    rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    int firstImageResourceId = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Example: after construction mDirtyFlags is 0x1, so the first pass reads the drawable id and
    // applies it; a later pass with flags 0 does nothing.
    if ((dirtyFlags & 0x1L) != 0) {
        firstImageResourceId = LayoutConfiguration.INSTANCE.getDummyImageRectangleDrawable();
    }
    if ((dirtyFlags & 0x1L) != 0) {
        BindingAdapter.setFirstImageResourceId(this.imageThumbnail, firstImageResourceId);
    }
  }
}
