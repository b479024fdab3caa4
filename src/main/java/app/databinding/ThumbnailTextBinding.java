/*
 * Binds a RelativeLayout that holds a banner_category_name, a title, a place, start and end times
 * separated by a haihun view, a home_thumbnail image and an included empty_dummy_thumbnail_layout.
 * The included layout's binding, mboundView1, is registered as contained and receives
 * invalidateAll, setLifecycleOwner and execution from this binding, and hasPendingBindings reports
 * it too. Nothing else is bound, so this binding's flag only marks that a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;
import jp.co.jalmevel.emtgapp.R;

public final class ThumbnailTextBinding extends RelativeRootBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final DummyThumbnailBinding mboundView1;

    static {
        ViewDataBinding.IncludedLayouts sIncludes2 = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = sIncludes2;
        // The include is a child of the root at slot 0, and its binding fills slot 1.
        sIncludes2.setIncludes(0, new String[]{"empty_dummy_thumbnail_layout"}, new int[]{1}, new int[]{R.layout.empty_dummy_thumbnail_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The remaining ids take slots 2 to 8 in this order: banner_category_name, home_title,
        // home_place, home_start_time, home_haihun, home_end_time, home_thumbnail. So mapBindings
        // needs nine slots.
        sparseIntArray.put(R.id.banner_category_name, 2);
        sViewsWithIds.put(R.id.home_title, 3);
        sViewsWithIds.put(R.id.home_place, 4);
        sViewsWithIds.put(R.id.home_start_time, 5);
        sViewsWithIds.put(R.id.home_haihun, 6);
        sViewsWithIds.put(R.id.home_end_time, 7);
        sViewsWithIds.put(R.id.home_thumbnail, 8);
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
        // The child is invalidated before the rebind is requested, so the scheduled pass finds
        // both bindings dirty.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's flag is 0, so the child decides the result.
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

    public ThumbnailTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    // Receives the views collected by mapBindings
    private ThumbnailTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // Slots 2 to 7 must hold CustomTextViews and slot 8 a TopCropImageView; a non-null view of
        // another type throws ClassCastException.
        CustomTextView textView2 = (CustomTextView) bindings[2];
        CustomTextView textView7 = (CustomTextView) bindings[7];
        CustomTextView textView6 = (CustomTextView) bindings[6];
        CustomTextView textView4 = (CustomTextView) bindings[4];
        CustomTextView textView5 = (CustomTextView) bindings[5];
        TopCropImageView topCropImageView = (TopCropImageView) bindings[8];
        CustomTextView textView3 = (CustomTextView) bindings[3];
        this.rootLayout.setTag(null);
        this.mboundView1 = (DummyThumbnailBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        // Ties root to this binding, then invalidateAll marks this binding and the child dirty and
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }
}
