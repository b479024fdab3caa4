/*
 * Binding for a layout that includes two child layouts, thumbnail_layout and
 * empty_dummy_thumbnail_layout, whose bindings it owns and drives. A mapBindings scan fills five
 * slots: slot 0 is the FrameLayout root passed up, slots 1 and 2 hold the included bindings, and
 * slots 3 and 4 hold two CustomTextViews. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each handle this binding first and then pass the call on to both children, so
 * all three stay in step.
 */
package app.databinding;

import android.view.View;

public final class ThumbnailContainerBinding extends FrameBaseBinding2 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 5 matches the slot count that the constructor gives mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // States that the view in slot 0 contains both includes, puts their bindings in slots 1
        // and 2, and pairs each include with the layout in the last array.
        sIncludes.setIncludes(0, new String[]{"thumbnail_layout", "empty_dummy_thumbnail_layout"}, new int[]{1, 2}, new int[]{2131624295, 2131624050});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views whose ids equal these keys are stored in slots 3 and 4.
        sViewsWithIds.put(2131428526, 3);
        sViewsWithIds.put(2131428629, 4);
    }
    @androidx.annotation.NonNull
    public final ThumbnailLayoutBinding thumbnailLayout;
    @androidx.annotation.NonNull
    public final DummyThumbnailBinding emptyThumbnailLayout;

    public ThumbnailContainerBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ThumbnailContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[0]
        );
        // The mapped text views are only type-checked; this binding keeps no reference to them.
        jp.co.jalmevel.emtgapp.views.custom.CustomTextView firstTextView = (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[3];
        jp.co.jalmevel.emtgapp.views.custom.CustomTextView secondTextView = (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[4];
        // Clears the scan marker on rootLayout before the binding is tied to the root.
        this.rootLayout.setTag(null);
        this.thumbnailLayout = (ThumbnailLayoutBinding) bindings[1];
        // Makes this binding the child's container, so a rebind the child requests is routed
        // through this binding.
        setContainedBinding(this.thumbnailLayout);
        this.emptyThumbnailLayout = (DummyThumbnailBinding) bindings[2];
        setContainedBinding(this.emptyThumbnailLayout);
        setRootTag(root);
        // Both children are assigned by now, so invalidateAll can reach them without a null field.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Children are invalidated before the rebind is requested, so the scheduled pass finds
        // them dirty as well.
        thumbnailLayout.invalidateAll();
        emptyThumbnailLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, even when this binding's own flag
        // is 0.
        if (thumbnailLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyThumbnailLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that both included bindings follow the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        thumbnailLayout.setLifecycleOwner(lifecycleOwner);
        emptyThumbnailLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's bind pass, which does nothing for a child with no
        // pending work.
        executeBindingsOn(thumbnailLayout);
        executeBindingsOn(emptyThumbnailLayout);
    }
    /**
     * Although declared last, it is initialised with the other fields right after the super call,
     * so it is all ones until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
