/*
 * Binding for a container that includes a thumbnail layout and an empty placeholder layout: the
 * constructor maps views and included bindings into four slots, registers both included bindings
 * as contained in this one and schedules a first pass. Invalidating, executing, pending checks and
 * lifecycle owner changes are passed on to both included bindings, in a fixed order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.R;

public final class ThumbnailContainerBinding2 extends FrameBaseBinding2  {

    /**
     * Four slots: the container, two included bindings and one plain view.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;

    public  final DummyThumbnailBinding mEmptyThumbnailLayout;
    public  final ThumbnailLayoutBinding mThumbnailLayout;
    public  long mDirtyFlags = -1L;

    static {
        String[] layouts = {"thumbnail_layout", "empty_dummy_thumbnail_layout"};
        // The view in slot 0 includes two layouts; their bindings go to slots 1 and 2, in the
        // order the names are listed.
        sIncludes.setIncludes(0, layouts, new int[]{1, 2}, new int[]{R.layout.thumbnail_layout, R.layout.empty_dummy_thumbnail_layout});
        sViewsWithIds = new SparseIntArray();
        // The title text view takes slot 3.
        sViewsWithIds.put(R.id.blog_title, 3);
    }

    public ThumbnailContainerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the four slots using both tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    // Receives the mapped views so they can be handed to the base constructor.
    private ThumbnailContainerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes the container.
        super(bindingComponent, root, (FrameLayout) bindings[0]);
        // The cast throws ClassCastException if slot 3 is not a CustomTextView.
        final CustomTextView dummy1 = (CustomTextView) bindings[3];
        this.mContainer.setTag(null);
        this.mThumbnailLayout = (ThumbnailLayoutBinding) bindings[1];
        // Makes the included binding contained in this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mThumbnailLayout);
        this.mEmptyThumbnailLayout = (DummyThumbnailBinding) bindings[2];
        setContainedBinding(this.mEmptyThumbnailLayout);
        setRootTag(root);
        // Must come after both included bindings are assigned, because invalidateAll calls into
        // them.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The thumbnail layout runs before the empty placeholder, both after this binding's flag
        // is cleared.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mThumbnailLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mEmptyThumbnailLayout);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating this binding invalidates both included ones as well.
        mThumbnailLayout.invalidateAll();
        mEmptyThumbnailLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding makes this one report pending work.
        if (mThumbnailLayout.hasPendingBindings()) {
            return true;
        }
        if (mEmptyThumbnailLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are handled here, so every call returns false.
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner as this one.
        mThumbnailLayout.setLifecycleOwner(lifecycleOwner);
        mEmptyThumbnailLayout.setLifecycleOwner(lifecycleOwner);
    }

}
