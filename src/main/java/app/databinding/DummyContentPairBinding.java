/*
 * Binds a layout that includes the dummy content layout twice, and exposes the two child bindings
 * as leftContent and rightContent. The public constructor maps the tagged views under the root
 * into a three-slot array. It keeps both children and links them as contained bindings. The layout
 * has no variables or observed fields, so its own flag word only marks that a rebind is due.
 * executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner each forward to both
 * children, so the pair behaves as one unit.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import jp.co.jalmevel.emtgapp.R;

public final class DummyContentPairBinding extends BaseLayoutBinding {

    /**
     * Tells mapBindings that the view in slot 0 holds two includes of dummy_content_layout, which
     * go to slots 1 and 2. The size of 3 covers slots 0 to 2.
     */
    public static final ViewDataBinding.IncludedLayouts includeIdMap;

    static {
        String[] dummyContentLayouts = new String[2];
        dummyContentLayouts[0] = "dummy_content_layout";
        dummyContentLayouts[1] = "dummy_content_layout";
        includeIdMap = new ViewDataBinding.IncludedLayouts(3);
        includeIdMap.setIncludes(0, dummyContentLayouts, new int[]{1, 2}, new int[]{R.layout.dummy_content_layout, R.layout.dummy_content_layout});
    }

    public final DummyContentBinding leftContent;
    public final DummyContentBinding rightContent;
    /**
     * Bit 0 (value 1) is the only flag set here. The constructor's -1 is replaced by 1 when
     * invalidateAll runs at the end of construction.
     */
    public long dirtyFlags;

    @Override
    public void executeBindings() {
        // Cleared under the same lock that invalidateAll uses to set the flags, so a concurrent
        // invalidate is not lost halfway.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The children are run from this binding's pass after its own flags are cleared, so one
        // executeBindings call covers both included layouts.
        ViewDataBinding.executeBindingsOn(leftContent);
        ViewDataBinding.executeBindingsOn(rightContent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either child still has some, even when this binding's own flags
        // are zero.
        if (leftContent.hasPendingBindings()) {
            return true;
        }
        if (rightContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = (long)1;
        }
        // Both children are invalidated before requestRebind, so the scheduled pass finds all
        // three bindings dirty.
        leftContent.invalidateAll();
        rightContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for any id and stores nothing, because there are no variables to set.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        leftContent.setLifecycleOwner(lifecycleOwner);
        rightContent.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps the root into a three-slot array with includeIdMap and no view-id map, then hands the
     * array to the private constructor.
     */
    public DummyContentPairBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includeIdMap, null));
    }

    private DummyContentPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, which matches onFieldChange handling no ids.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        this.leftContent = (DummyContentBinding) bindings[1];
        // setContainedBinding makes this binding the child's container, so the child's rebind
        // requests go through this binding.
        this.setContainedBinding(this.leftContent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.rightContent = (DummyContentBinding) bindings[2];
        this.setContainedBinding(this.rightContent);
        this.setRootTag(root);
        // Replaces the -1 with 1, invalidates both children and queues the first bind.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every id returns false and nothing is marked dirty.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
