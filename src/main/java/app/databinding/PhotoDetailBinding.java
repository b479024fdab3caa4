/*
 * Binds a LinearLayout root that includes the same photo_detail_normal_content_layout twice, at
 * slots 1 and 2 of the mapped views, each with its own RelativeFrameBinding. Every lifecycle call
 * fans out to both children: invalidateAll, setLifecycleOwner and executeBindings reach each one.
 * hasPendingBindings is true if this binding or either child is dirty. The binding sets no values
 * of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public final class PhotoDetailBinding extends LinearRootBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long mDirtyFlags;

    public final RelativeFrameBinding mboundView1;

    public final RelativeFrameBinding mboundView2;

    static {
        ViewDataBinding.IncludedLayouts sIncludes2 = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = sIncludes2;
        // Both includes sit inside the root at slot 0 and name the same layout resource, so they
        // are two separate instances. The IncludedLayouts size of 3 covers the root plus the two
        // includes.
        sIncludes2.setIncludes(0, new String[]{"photo_detail_normal_content_layout", "photo_detail_normal_content_layout"}, new int[]{1, 2}, new int[]{2131624251, 2131624251});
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
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks mboundView1 first and stops there if it is dirty; mboundView2 is asked only when
        // the first child is clean.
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

    public PhotoDetailBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so mapBindings fills only the root slot and the two include slots
        // of a three-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    // Receives the views collected by mapBindings
    private PhotoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        RelativeFrameBinding relativeFrameBinding = (RelativeFrameBinding) bindings[1];
        this.mboundView1 = relativeFrameBinding;
        // Registering each child as contained lets its rebind requests go through this parent.
        setContainedBinding(relativeFrameBinding);
        RelativeFrameBinding relativeFrameBinding2 = (RelativeFrameBinding) bindings[2];
        this.mboundView2 = relativeFrameBinding2;
        setContainedBinding(relativeFrameBinding2);
        setRootTag(root);
        invalidateAll();
    }
}
