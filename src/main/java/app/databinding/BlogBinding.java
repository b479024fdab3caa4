/*
 * Concrete binding for the blog card that passes lifecycle, invalidation, pending checks and
 * execution on to its included header binding. dirtyFlags gets bit 0x1 when the header reports a
 * change, and invalidateAll sets it to 2 to mark everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.R;

public final class BlogBinding extends BaseBlogBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        // The view at index 0 hosts blog_header_layout, whose binding takes index 1. txt_title
        // takes index 2, which fills the three slots INCLUDES was sized for.
        INCLUDES.setIncludes(0, new String[]{"blog_header_layout"}, new int[]{1}, new int[]{R.layout.blog_header_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.txt_title, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the header runs, so a change reported during
            // its rebind sets a fresh bit instead of being lost.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(headerLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The card stays pending while the included header still has work.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Writing 2 replaces any earlier bits rather than adding to them. The header is
                // invalidated too, so both rebind on the next pass.
                this.dirtyFlags = 2;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        	return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout((ItemCardBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderLayout(ItemCardBaseBinding headerLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                    synchronized (this) {
                            // Only field id 0 from the header is handled. It sets bit 0x1 and
                            // returns true, and that return makes the library request a rebind.
                            this.dirtyFlags |= 0x1L;
                    }
                return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so anything it observes follows this binding's
        // lifecycle.
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    public BlogBinding(DataBindingComponent bindingComponent, View root, RelativeLayout relativeLayout, ItemCardBaseBinding itemCardBaseBinding, CustomTextView customTextView) {
        super(bindingComponent, root, relativeLayout, itemCardBaseBinding, customTextView);
    }
}
