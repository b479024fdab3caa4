/*
 * Binds a menu-style layout of a header, two labels, three RecyclerViews and three image views,
 * none of which carry expressions. The two-argument constructor scans the root once into an
 * 11-slot array and hands selected slots to MemberListBindingBase as typed fields. It then records
 * this binding on the root and invalidates, so a first rebind is scheduled. After that only the
 * dirty word changes: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.R;

public final class MemberListBinding extends MemberListBindingBase {
    /**
     * Maps nine view ids to slots 2 through 10. Slots 0 and 1 get no id entry and are not read
     * below.
     */
    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.label_official, 3);
        sViewsWithIds.put(R.id.primary_recycler_view, 4);
        sViewsWithIds.put(R.id.sns_twitter, 5);
        sViewsWithIds.put(R.id.sns_tiktok, 6);
        sViewsWithIds.put(R.id.sns_instagram, 7);
        sViewsWithIds.put(R.id.label_member, 8);
        sViewsWithIds.put(R.id.member_recycler_view, 9);
        sViewsWithIds.put(R.id.secondary_recycler_view, 10);
    }
    
    /**
     * Takes views that have already been found and skips tag clearing and invalidation; only the
     * two-argument path performs those steps.
     */
    public MemberListBinding(final DataBindingComponent bindingComponent, final View root, final View contentView, final CustomTextView titleText, final CustomTextView subtitleText, final RecyclerView memberList, final RecyclerView friendList, final RecyclerView historyList, final ImageView avatarImage, final ImageView coverImage, final ImageView closeButton) {
        super(bindingComponent, root, contentView, titleText, subtitleText, memberList, friendList, historyList, avatarImage, coverImage, closeButton);
    }

    public MemberListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree once and returns 11 slots, indexes 0 to 10, where 10 is the
        // highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private MemberListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: slot 2 becomes contentView, 8 titleText, 3
        // subtitleText, 9 memberList, 4 friendList, 10 historyList, 7 avatarImage, 6 coverImage
        // and 5 closeButton. For example, the view with id header_layout sits in slot 2 and
        // becomes contentView. A cast that does not match a view's real class throws
        // ClassCastException during construction.
        this(bindingComponent, root, (View) bindings[2], (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[8], (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[3], (RecyclerView) bindings[9], (RecyclerView) bindings[4], (RecyclerView) bindings[10], (ImageView) bindings[7], (ImageView) bindings[6], (ImageView) bindings[5]);
        // Clears the root's tag after mapping. setRootTag then records this binding on the root so
        // the binding can be found from the view.
        root.setTag(null);
        setRootTag(root);
        // Runs after every field is set, since it schedules a rebind of this instance.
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
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        return true;
    }
}
