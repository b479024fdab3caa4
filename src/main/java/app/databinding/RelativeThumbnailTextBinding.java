/*
 * Binds a RelativeLayout made of an included thumbnail_layout, an included
 * empty_dummy_thumbnail_layout, and the layout_title, start time and layout_category views.
 * mapBindings fills a nine-slot array, and the private constructor takes out the two child
 * bindings and checks the other views by cast. Each lifecycle call then goes to both children,
 * mboundView1 first and then mboundView2. No values of its own are bound, so its flag only marks a
 * requested rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.R;

public final class RelativeThumbnailTextBinding extends RelativeRootBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ThumbnailLayoutBinding mboundView1;
    public final DummyThumbnailBinding mboundView2;

    static {
        ViewDataBinding.IncludedLayouts sIncludes2 = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = sIncludes2;
        // Both includes sit in the root at slot 0; thumbnail_layout takes slot 1 and
        // empty_dummy_thumbnail_layout slot 2.
        sIncludes2.setIncludes(0, new String[]{"thumbnail_layout", "empty_dummy_thumbnail_layout"}, new int[]{1, 2}, new int[]{R.layout.thumbnail_layout, R.layout.empty_dummy_thumbnail_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Plain ids start after the includes: layout_title 3, title 4, start_time_base 5,
        // start_time 6, layout_category 7, category_name 8. The root, two includes and six ids
        // make nine slots.
        sparseIntArray.put(R.id.layout_title, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.start_time_base, 5);
        sViewsWithIds.put(R.id.start_time, 6);
        sViewsWithIds.put(R.id.layout_category, 7);
        sViewsWithIds.put(R.id.category_name, 8);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.mboundView1);
        // Runs each child's pending bindings within this pass, first mboundView1 and then
        // mboundView2.
        ViewDataBinding.executeBindingsOn(this.mboundView2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.mboundView1.invalidateAll();
        this.mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits: mboundView2 is asked only when mboundView1 reports nothing pending.
        if (this.mboundView1.hasPendingBindings() || this.mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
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
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    public RelativeThumbnailTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    // Receives the views collected by mapBindings
    private RelativeThumbnailTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[0]);
        // Starts with every bit set; invalidateAll at the end replaces it with 1, which is still
        // non-zero.
        this.mDirtyFlags = -1L;
        // These casts check types only; a non-null view of another class at slots 3 to 8 throws
        // ClassCastException.
        CustomTextView textView8 = (CustomTextView) bindings[8];
        LinearLayout linearLayout = (LinearLayout) bindings[7];
        RelativeLayout relativeLayout3 = (RelativeLayout) bindings[3];
        CustomTextView textView6 = (CustomTextView) bindings[6];
        RelativeLayout relativeLayout5 = (RelativeLayout) bindings[5];
        CustomTextView textView4 = (CustomTextView) bindings[4];
        this.rootLayout.setTag(null);
        ThumbnailLayoutBinding thumbnailLayoutBinding = (ThumbnailLayoutBinding) bindings[1];
        this.mboundView1 = thumbnailLayoutBinding;
        // Registering the child as contained sends its rebind requests through this binding.
        setContainedBinding(thumbnailLayoutBinding);
        DummyThumbnailBinding dummyThumbnailBinding = (DummyThumbnailBinding) bindings[2];
        this.mboundView2 = dummyThumbnailBinding;
        setContainedBinding(dummyThumbnailBinding);
        setRootTag(root);
        invalidateAll();
    }
}
