/*
 * Keeps pending-rebind state for a header layout made of two relative layouts, a title text and an
 * image, none of them bound to expressions. ItemCardBaseBinding takes the views as they are
 * passed. invalidateAll sets the dirty word to 1 and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.R;

public final class TitleBarBinding extends ItemCardBaseBinding {
    /**
     * Maps three header view ids to slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blog_sort_base, 1);
        sViewsWithIds.put(R.id.blog_sort_category_title, 2);
        sViewsWithIds.put(R.id.sort_category_close_ic_header, 3);
    }
    
    /**
     * Forwards views that have already been found. No tree scan, tag clearing or initial
     * invalidation happens here, so the flag stays 0 until invalidateAll.
     */
    public TitleBarBinding(final DataBindingComponent bindingComponent, final View root, final RelativeLayout outerLayout, final CustomTextView titleText, final RelativeLayout innerLayout, final ImageView imageView) {
        super(bindingComponent, root, outerLayout, titleText, innerLayout, imageView);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs outside the lock, and the scheduled executeBindings clears the flag.
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // No observed fields exist, so this returns false.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        return true;
    }
}
