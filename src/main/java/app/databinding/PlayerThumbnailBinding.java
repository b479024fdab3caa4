/*
 * Binds a FrameLayout that holds a PlayerView, a TopCropImageView, a HomeItemIconView, a
 * members_only ImageView and an included empty_dummy_thumbnail_layout. mapBindings collects these
 * into a six-slot array whose types the private constructor checks by cast. The included layout's
 * binding, mboundView1, receives every lifecycle call this binding gets. No variables are bound,
 * so executeBindings only clears the flag and runs the child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.ui.PlayerView;

import jp.co.jalmevel.emtgapp.views.custom.HomeItemIconView;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;
import jp.co.jalmevel.emtgapp.R;

public final class PlayerThumbnailBinding extends FrameBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final DummyThumbnailBinding mboundView1;

    static {
        ViewDataBinding.IncludedLayouts sIncludes2 = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = sIncludes2;
        // The single include sits in the root at slot 0, and its binding takes slot 1.
        sIncludes2.setIncludes(0, new String[]{"empty_dummy_thumbnail_layout"}, new int[]{1}, new int[]{R.layout.empty_dummy_thumbnail_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids continue from slot 2: player_view 2, home_thumbnail 3, item_icon 4, members_only 5.
        // With the root and the include that makes six slots, the count passed to mapBindings.
        sparseIntArray.put(R.id.player_view, 2);
        sViewsWithIds.put(R.id.home_thumbnail, 3);
        sViewsWithIds.put(R.id.item_icon, 4);
        sViewsWithIds.put(R.id.members_only, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.mboundView1);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flag is clear, so pending work can only come from the included
        // binding.
        return this.mboundView1.hasPendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    public PlayerThumbnailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // Receives the views collected by mapBindings
    private PlayerThumbnailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // Each cast checks the type of the mapped view; a non-null view of another type at that
        // slot throws ClassCastException here.
        TopCropImageView topCropImageView = (TopCropImageView) bindings[3];
        HomeItemIconView homeItemIconView = (HomeItemIconView) bindings[4];
        ImageView imageView = (ImageView) bindings[5];
        PlayerView playerView = (PlayerView) bindings[2];
        this.container.setTag(null);
        this.mboundView1 = (DummyThumbnailBinding) bindings[1];
        // Makes this binding the child's container, so the child's rebinds are driven from here.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }
}
