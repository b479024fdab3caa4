/*
 * Binds a RelativeLayout that includes empty_dummy_thumbnail_layout and holds the home_thumbnail
 * and item_icon views. The included layout has its own binding, mboundView1, and this binding
 * forwards its lifecycle calls to it: invalidateAll and setLifecycleOwner pass through,
 * executeBindings runs the child's pending work, and hasPendingBindings also asks the child. This
 * binding binds no values of its own, so its flag only records that a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.jalmevel.emtgapp.views.custom.HomeItemIconView;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;
import jp.co.jalmevel.emtgapp.R;

public final class HomeItemThumbnailBinding extends RelativeRootBinding {

    /**
     * Records that the view at slot 0 contains one include, the dummy thumbnail layout, whose
     * binding goes into slot 1 of a mapped array of size 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final DummyThumbnailBinding mboundView1;

    static {
        ViewDataBinding.IncludedLayouts sIncludes2 = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = sIncludes2;
        sIncludes2.setIncludes(0, new String[]{"empty_dummy_thumbnail_layout"}, new int[]{1}, new int[]{R.layout.empty_dummy_thumbnail_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids come after the include: home_thumbnail goes to slot 2 and item_icon to slot 3, for
        // four slots in all.
        sparseIntArray.put(R.id.home_thumbnail, 2);
        sViewsWithIds.put(R.id.item_icon, 3);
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
        // This binding's own flag is clear, so the answer depends on the included binding alone.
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

    public HomeItemThumbnailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // Receives the views collected by mapBindings
    private HomeItemThumbnailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        TopCropImageView topCropImageView = (TopCropImageView) bindings[2];
        HomeItemIconView homeItemIconView = (HomeItemIconView) bindings[3];
        this.rootLayout.setTag(null);
        this.mboundView1 = (DummyThumbnailBinding) bindings[1];
        // Makes this binding the container of the included one, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }
}
