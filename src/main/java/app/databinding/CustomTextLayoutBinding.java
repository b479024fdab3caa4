/*
 * Concrete CustomTextBinding that can be built from views it is given or by scanning the root with
 * mapBindings. After a scan it tags the root and schedules the first bind. The dirty flag is its
 * only state: invalidateAll sets it and requests a rebind, hasPendingBindings reports whether it
 * is set, and executeBindings clears it. There are no variables or observed fields, so a bind does
 * nothing beyond clearing the flag.
 */
package app.databinding;

import android.view.View;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.R;

public final class CustomTextLayoutBinding extends CustomTextBinding {

    /**
     * Tells mapBindings where to store views by id: the view with id icon goes to slot 2 and the
     * view with id title to slot 3.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    public long mDirtyFlags;

    public CustomTextLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, View divider, CustomTextView titleView) {
        super(bindingComponent, root, divider, titleView);
    }

    public CustomTextLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // An array size of 4 is the highest slot in sViewsWithIds, 3, plus one, so both mapped
        // views fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CustomTextLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to the divider and slot 3 to the title view; a view of any other type in
        // either slot throws ClassCastException here.
        this(bindingComponent, root, (View) bindings[2], (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[3]);
        // Clears the root's plain tag left from the scan before setRootTag links this binding to
        // the root.
        root.setTag(null);
        setRootTag(root);
        // Leaves a bind pending, so hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The lock keeps writes to mDirtyFlags consistent between the thread that invalidates and
        // the one that runs executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole bind, because no view here takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
