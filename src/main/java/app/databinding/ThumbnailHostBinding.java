/*
 * Binding for a thumbnail host layout that includes a thumbnail layout and an empty placeholder
 * layout: the constructor maps views and both included bindings into nine slots, passes slots 0
 * and 7 to the base, registers the included bindings as contained in this one and schedules a
 * first pass. Invalidating, executing, pending checks and lifecycle owner changes are passed on to
 * both included bindings, thumbnail first.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.R;

public final class ThumbnailHostBinding extends FrameContainerBinding  {

    /**
     * Nine slots: one root container, two included bindings and six plain views.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;

    public  final DummyThumbnailBinding mEmptyThumbnailLayout;
    public  final ThumbnailLayoutBinding mThumbnailLayout;

    public  long mDirtyFlags = -1L;

    static {
        String[] layouts = {"thumbnail_layout", "empty_dummy_thumbnail_layout"};
        // The view in slot 0 includes both layouts; their bindings go to slots 1 and 2, in the
        // order the names are listed.
        sIncludes.setIncludes(0, layouts, new int[]{1, 2}, new int[]{R.layout.thumbnail_layout, R.layout.empty_dummy_thumbnail_layout});
        sViewsWithIds = new SparseIntArray();
        // Six ids fill slots 3 to 8.
        sViewsWithIds.put(R.id.layout_title, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.start_time_base, 5);
        sViewsWithIds.put(R.id.start_time, 6);
        sViewsWithIds.put(R.id.layout_category, 7);
        sViewsWithIds.put(R.id.nickname, 8);
    }

    public ThumbnailHostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills all nine slots using both tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    // Receives the mapped views so they can be handed to the base constructor.
    private ThumbnailHostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes up as a RelativeLayout and slot 7, the category layout, as a FrameLayout.
        super(bindingComponent, root, (RelativeLayout) bindings[0], (FrameLayout) bindings[7]);
        // These casts check the view types; a mismatch throws ClassCastException while the binding
        // is being built.
        final RelativeLayout dummy1 = (RelativeLayout) bindings[3];
        final CustomTextView dummy2 = (CustomTextView) bindings[8];
        final CustomTextView dummy3 = (CustomTextView) bindings[6];
        final LinearLayout dummy4 = (LinearLayout) bindings[5];
        final CustomTextView dummy5 = (CustomTextView) bindings[4];
        ((RelativeLayout) this.container).setTag(null);
        this.mThumbnailLayout = (ThumbnailLayoutBinding) bindings[1];
        // Makes the thumbnail binding contained in this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.mThumbnailLayout);
        this.mEmptyThumbnailLayout = (DummyThumbnailBinding) bindings[2];
        // Same registration for the placeholder binding.
        setContainedBinding(this.mEmptyThumbnailLayout);
        setRootTag(root);
        // Must follow the two assignments above, because invalidateAll calls into both included
        // bindings.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Included bindings run after this binding's flag is cleared, thumbnail first.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mThumbnailLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mEmptyThumbnailLayout);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit covers this binding; the included ones keep their own flags.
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
        // Pending work in either included binding counts as pending here.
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
        // Returns true for any variable id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are handled, so every call returns false.
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base gets the owner first, then both included bindings get the same one.
        super.setLifecycleOwner(lifecycleOwner);
        mThumbnailLayout.setLifecycleOwner(lifecycleOwner);
        mEmptyThumbnailLayout.setLifecycleOwner(lifecycleOwner);
    }

}
