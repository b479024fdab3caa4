/*
 * Binds the content layout variant whose RelativeLayout root includes the empty dummy thumbnail
 * layout. Construction maps a two-slot array. Slot 0 becomes contentLayout in DummyContentBinding,
 * and slot 1 is the thumbnail binding, which is linked as a contained child. With no variables or
 * observed fields, the flag word only marks that a rebind is due. Executing, checking,
 * invalidating and lifecycle-owner changes are all forwarded to the thumbnail child.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import jp.co.jalmevel.emtgapp.R;

public final class DummyContentWithThumbnailBinding extends DummyContentBinding {

    /**
     * Slot 0 holds one include of empty_dummy_thumbnail_layout, which is bound into slot 1. A size
     * of 2 means no other views are mapped.
     */
    public static final ViewDataBinding.IncludedLayouts includeIdMap;

    static {
        String[] dummyThumbnailLayouts = new String[1];
        dummyThumbnailLayouts[0] = "empty_dummy_thumbnail_layout";
        includeIdMap = new ViewDataBinding.IncludedLayouts(2);
        includeIdMap.setIncludes(0, dummyThumbnailLayouts, new int[]{1}, new int[]{R.layout.empty_dummy_thumbnail_layout});
    }

    public final DummyThumbnailBinding thumbnailBinding;
    /**
     * Only bit 0 (value 1) is ever set. The -1 from the constructor is overwritten by
     * invalidateAll before construction ends.
     */
    public long dirtyFlags;

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the thumbnail child from this pass after this binding's own flags are cleared.
        ViewDataBinding.executeBindingsOn(thumbnailBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending while its thumbnail child still has work, even if its own
        // flags are zero.
        if (thumbnailBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = (long)1;
        }
        // The child is invalidated before the rebind request, so one scheduled pass refreshes
        // both.
        thumbnailBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        thumbnailBinding.setLifecycleOwner(lifecycleOwner);
    }

    public DummyContentWithThumbnailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includeIdMap, null));
    }

    private DummyContentWithThumbnailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass stores slot 0 as contentLayout before any field here is assigned.
        super(bindingComponent, root, (RelativeLayout) bindings[0]);
        this.dirtyFlags = -1L;
        // Clears the layout tag that mapBindings read from the RelativeLayout.
        this.contentLayout.setTag(null);
        this.thumbnailBinding = (DummyThumbnailBinding) bindings[1];
        // Links the thumbnail as a contained binding, so its rebind requests go through this
        // binding.
        this.setContainedBinding(this.thumbnailBinding);
        this.setRootTag(root);
        // Replaces the -1 with 1, invalidates the child and queues the first bind.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
