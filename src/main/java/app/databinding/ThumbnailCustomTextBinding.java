/*
 * Binds a FrameLayout made of an included thumbnail_layout, an included
 * empty_dummy_thumbnail_layout, a title, a start time row with a haihun view, and a category name.
 * mapBindings fills an eight-slot array. The private constructor keeps the two child bindings,
 * checks the other views by cast and registers the children as contained. After that every
 * lifecycle call is forwarded to both children, mboundView1 first, while this binding's own flag
 * only records a requested rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.R;

public final class ThumbnailCustomTextBinding extends FrameBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ThumbnailLayoutBinding mboundView1;
    public final DummyThumbnailBinding mboundView2;

    static {
        ViewDataBinding.IncludedLayouts sIncludes2 = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = sIncludes2;
        // The two includes are children of the root at slot 0 and take slots 1 and 2.
        sIncludes2.setIncludes(0, new String[]{"thumbnail_layout", "empty_dummy_thumbnail_layout"}, new int[]{1, 2}, new int[]{R.layout.thumbnail_layout, R.layout.empty_dummy_thumbnail_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids then take slots 3 to 7: title, start_time_base, start_time, haihun, category_name.
        // With the root and two includes that makes the eight passed to mapBindings.
        sparseIntArray.put(R.id.title, 3);
        sViewsWithIds.put(R.id.start_time_base, 4);
        sViewsWithIds.put(R.id.start_time, 5);
        sViewsWithIds.put(R.id.haihun, 6);
        sViewsWithIds.put(R.id.category_name, 7);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.mboundView1);
        ViewDataBinding.executeBindingsOn(this.mboundView2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.mboundView1.invalidateAll();
        this.mboundView2.invalidateAll();
        // Both children are marked dirty before this binding schedules its own rebind.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's flag is 0; mboundView2 is asked only if mboundView1 is
        // clean.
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

    public ThumbnailCustomTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    // Receives the views collected by mapBindings
    private ThumbnailCustomTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        CustomTextView textView7 = (CustomTextView) bindings[7];
        CustomTextView textView6 = (CustomTextView) bindings[6];
        CustomTextView textView5 = (CustomTextView) bindings[5];
        // start_time_base must be a LinearLayout and the other mapped views CustomTextViews; a
        // non-null view of another type throws ClassCastException.
        LinearLayout linearLayout = (LinearLayout) bindings[4];
        CustomTextView textView3 = (CustomTextView) bindings[3];
        // container is inherited from FrameBindingBase; its tag is cleared before setRootTag
        // records this binding on root.
        this.container.setTag(null);
        ThumbnailLayoutBinding thumbnailLayoutBinding = (ThumbnailLayoutBinding) bindings[1];
        this.mboundView1 = thumbnailLayoutBinding;
        setContainedBinding(thumbnailLayoutBinding);
        DummyThumbnailBinding dummyThumbnailBinding = (DummyThumbnailBinding) bindings[2];
        this.mboundView2 = dummyThumbnailBinding;
        setContainedBinding(dummyThumbnailBinding);
        setRootTag(root);
        invalidateAll();
    }
}
