/*
 * Sets the navigation bar's height from a NavigationBarItem: a deviceSizeFlg of 0 picks
 * ticket_navigation_bar_height_0, and any other value picks ticket_navigation_bar_height_1.
 * Nothing is observed. setNavigationBar or invalidateAll set dirty bits, and executeBindings reads
 * the flag and passes the pixel height to BindingAdapters.setLayoutHeight for
 * navigationMainLayout. The other view fields receive no bound values here; they are only exposed
 * as references.
 */
package jp.soltara.tixpluslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.BR;

public class IncludeNavigationBarTixBindingImpl extends IncludeNavigationBarTixBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views without binding tags get slots 2 to 12. Slots 0 and 1 hold the tagged root and
        // navigationMainLayout.
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.status_bar_margin_area, 2);
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.header_title, 3);
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.left_button_area, 4);
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.back_button, 5);
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.reload_button, 6);
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.right_button_area, 7);
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.custom_close_button, 8);
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.close_button, 9);
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.gate_pass_enter, 10);
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.new_collection_list_button, 11);
        sViewsWithIds.put(jp.soltara.tixpluslib.R.id.ticket_receive, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeNavigationBarTixBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the two tagged views plus the eleven id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IncludeNavigationBarTixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: the item's flag is read once per pass and not observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[9]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[8]
            , (android.widget.ImageButton) bindings[10]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[2]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[12]
            );
        // The root layout is kept only so its tag can be cleared. No expression binds to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navigationMainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh bit, and the single mask 0x3 includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.navigationBar is accepted. Any other id returns false.
        if (BR.navigationBar == variableId) {
            setNavigationBar((jp.soltara.tixpluslib.ticket.NavigationBarItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigationBar(@Nullable jp.soltara.tixpluslib.ticket.NavigationBarItem NavigationBar) {
        this.mNavigationBar = NavigationBar;
        synchronized(this) {
            // 0x1 marks a new item. A later change to deviceSizeFlg inside the same item isn't
            // seen until the item is set again or the binding is invalidated.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.navigationBar);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, this returns false on every call.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.soltara.tixpluslib.ticket.NavigationBarItem navigationBar = mNavigationBar;
        float androidDimenTicketNavigationBarHeightNavigationMainLayoutGetResourcesGetResourcesGetDimension = 0;
        int navigationBarDeviceSizeFlgInt = 0;
        boolean navigationBarDeviceSizeFlgInt0Equals0 = false;

        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null item, the flag stays 0, so the bar takes
                    // ticket_navigation_bar_height_0. For example, a flag of 2 compares unequal to
                    // 0 and takes height_1.
                    if (navigationBar != null) {
                        // read navigationBar.deviceSizeFlg
                        navigationBarDeviceSizeFlgInt = navigationBar.getDeviceSizeFlg();
                    }

                // read navigationBar.deviceSizeFlg == 0
                navigationBarDeviceSizeFlgInt0Equals0 = (navigationBarDeviceSizeFlgInt) == (0);
            // Records the branch in the local copy: 0x8 when the flag is 0 and 0x4 otherwise, as
            // listed in the flag mapping.
            if((dirtyFlags & 0x3L) != 0) {
                if(navigationBarDeviceSizeFlgInt0Equals0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read navigationBar.deviceSizeFlg == 0 ? @dimen/ticket_navigation_bar_height_0 : @dimen/ticket_navigation_bar_height_1
                androidDimenTicketNavigationBarHeightNavigationMainLayoutGetResourcesGetResourcesGetDimension = ((navigationBarDeviceSizeFlgInt0Equals0) ? (navigationMainLayout.getResources().getDimension(jp.soltara.tixpluslib.R.dimen.ticket_navigation_bar_height_0)) : (navigationMainLayout.getResources().getDimension(jp.soltara.tixpluslib.R.dimen.ticket_navigation_bar_height_1)));
        }
        // Uses the same mask as the computation, so the height's initial 0 is never applied.
        if ((dirtyFlags & 0x3L) != 0) {

            // The height is in pixels, from getDimension on navigationMainLayout's resources.
            jp.soltara.tixpluslib.ticket.BindingAdapters.setLayoutHeight(this.navigationMainLayout, androidDimenTicketNavigationBarHeightNavigationMainLayoutGetResourcesGetResourcesGetDimension);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationBar
        flag 1 (0x2L): null
        flag 2 (0x4L): navigationBar.deviceSizeFlg == 0 ? @dimen/ticket_navigation_bar_height_0 : @dimen/ticket_navigation_bar_height_1
        flag 3 (0x8L): navigationBar.deviceSizeFlg == 0 ? @dimen/ticket_navigation_bar_height_0 : @dimen/ticket_navigation_bar_height_1
    flag mapping end*/
}
