/*
 * Binds a schedule-style screen of buttons, month labels, two containers and a RecyclerView, with
 * no bound expressions. The two-argument constructor scans the root into a 15-slot array and
 * passes ten of those slots to ProfileBindingBase as typed fields. It then clears the root's tag,
 * records this binding on the root and invalidates to schedule the first rebind. After that only
 * the dirty word changes: invalidateAll sets it to 1 and requests a rebind, executeBindings resets
 * it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.R;

public final class ProfileBinding extends ProfileBindingBase {
    /**
     * Maps fourteen view ids to slots 1 through 14, one slot each; slot 0 has no id entry.
     */
    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.btn_gg_calendar, 2);
        sViewsWithIds.put(R.id.tab, 3);
        sViewsWithIds.put(R.id.txt_month, 4);
        sViewsWithIds.put(R.id.btn_prev_month, 5);
        sViewsWithIds.put(R.id.img_arrow_5, 6);
        sViewsWithIds.put(R.id.txt_prev_year, 7);
        sViewsWithIds.put(R.id.txt_prev_month, 8);
        sViewsWithIds.put(R.id.btn_next_month, 9);
        sViewsWithIds.put(R.id.txt_next_year, 10);
        sViewsWithIds.put(R.id.txt_next_month, 11);
        sViewsWithIds.put(R.id.img_arrow_6, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
    }
    
    /**
     * Used with views that have already been located; this path neither clears tags nor
     * invalidates, so the flag stays 0.
     */
    public ProfileBinding(final DataBindingComponent bindingComponent, final View root, final CustomTextView titleText, final CustomTextView subtitleText, final LinearLayout leftContainer, final LinearLayout rightContainer, final RecyclerView itemList, final CustomTextView nameText, final CustomTextView emailText, final CustomTextView phoneText, final CustomTextView addressText, final CustomTextView statusText) {
        super(bindingComponent, root, titleText, subtitleText, leftContainer, rightContainer, itemList, nameText, emailText, phoneText, addressText, statusText);
    }

    public ProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 15 slots cover indexes 0 to 14, where 14 is the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of order: 1 titleText, 2 subtitleText, 9 leftContainer, 5
        // rightContainer, 14 itemList, 4 nameText, 11 emailText, 10 phoneText, 8 addressText and 7
        // statusText. Slots 0, 3, 6, 12 and 13 are not read. For example, the view with id
        // txt_month lands in slot 4 and becomes nameText. Each cast must match the view's real
        // class, or construction throws ClassCastException.
        this(bindingComponent, root, (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[1], (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[2], (android.widget.LinearLayout) bindings[9], (android.widget.LinearLayout) bindings[5], (RecyclerView) bindings[14], (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[4], (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[11], (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[10], (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[8], (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[7]);
        // Clears the root's tag once the tree is mapped.
        root.setTag(null);
        setRootTag(root);
        // Comes after setRootTag, so the binding is attached to its root before a rebind is
        // scheduled.
        invalidateAll();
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
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // Nothing is observed, so no field change can trigger a rebind.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        return true;
    }
}
