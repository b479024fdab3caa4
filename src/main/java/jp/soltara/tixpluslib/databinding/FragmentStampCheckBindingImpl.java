/*
 * Binds the stamp-check layout: it locates the layout's views, attaches its three included layouts
 * as child bindings, and passes the two bound variables on. Setting stampCheck or viewModel,
 * calling invalidateAll, or a child-binding change ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later copies and clears those bits, then does only the work they select.
 * The stampCheck item's device-size flag picks one of two dimension pairs for authFacePic's size,
 * and the view model goes to the footer binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are each forwarded to all three child bindings.
 */
package jp.soltara.tixpluslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.BR;
import jp.soltara.tixpluslib.ResourceIds;
import jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewItem;
import jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewModel;

public class FragmentStampCheckBindingImpl extends FragmentStampCheckBinding  {

    /**
     * Tells mapBindings that the root view at slot 0 holds included layouts at binding slots 2, 3
     * and 4, so it creates a child binding for each.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 26 is the total number of binding slots, the same count the public constructor passes to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                26);
        sIncludes.setIncludes(
                0
                , new String[] {"include_navigation_bar_tix", "fragment_view_pager_tix", "include_stamp_check_footer"}, new int[] {2, 3, 4}
                , new int[] {ResourceIds.layout.include_navigation_bar_tix, ResourceIds.layout.fragment_view_pager_tix, ResourceIds.layout.include_stamp_check_footer});
        // Maps view ids to slots 5 through 25; slots 0 and 1 have no entry here, so mapBindings
        // locates those views by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.enter_message, 5);
        sViewsWithIds.put(ResourceIds.id.face_auth_progress, 6);
        sViewsWithIds.put(ResourceIds.id.face_auth_blur, 7);
        sViewsWithIds.put(ResourceIds.id.face_auth_camera_preview, 8);
        sViewsWithIds.put(ResourceIds.id.face_auth_frame_image, 9);
        sViewsWithIds.put(ResourceIds.id.face_auth_fail, 10);
        sViewsWithIds.put(ResourceIds.id.fail_index, 11);
        sViewsWithIds.put(ResourceIds.id.fail_message, 12);
        sViewsWithIds.put(ResourceIds.id.fail_button, 13);
        sViewsWithIds.put(ResourceIds.id.face_auth_loading, 14);
        sViewsWithIds.put(ResourceIds.id.loading_index, 15);
        sViewsWithIds.put(ResourceIds.id.loading_message, 16);
        sViewsWithIds.put(ResourceIds.id.face_auth_indicator, 17);
        sViewsWithIds.put(ResourceIds.id.loading_image, 18);
        sViewsWithIds.put(ResourceIds.id.face_register_button, 19);
        sViewsWithIds.put(ResourceIds.id.face_auth_success, 20);
        sViewsWithIds.put(ResourceIds.id.success_index, 21);
        sViewsWithIds.put(ResourceIds.id.success_message, 22);
        sViewsWithIds.put(ResourceIds.id.success_image, 23);
        sViewsWithIds.put(ResourceIds.id.vaccine_view_frame, 24);
        sViewsWithIds.put(ResourceIds.id.vaccine_view, 25);
    }

    /**
     * mapBindings walks the inflated view tree once and fills a 26-slot array, which the private
     * constructor then unpacks by index.
     */
    public FragmentStampCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentStampCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of locally observed fields, one per included binding, matching
        // onFieldChange cases 0 to 2. Each cast below must agree with the view type found at that
        // slot, or construction throws ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.camera.view.PreviewView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[19]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[13]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[11]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[12]
            , (jp.soltara.tixpluslib.databinding.IncludeStampCheckFooterBinding) bindings[4]
            , (jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding) bindings[2]
            , (jp.soltara.tixpluslib.databinding.FragmentViewPagerTixBinding) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[15]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[23]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[21]
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[22]
            , (jp.soltara.tixpluslib.ticket.vaccine.VaccineCertificateView) bindings[25]
            , (android.widget.FrameLayout) bindings[24]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.authFacePic.setTag(null);
        // Registers each child binding as contained, so its changes reach onFieldChange here and
        // it is driven by this binding's rebinds.
        setContainedBinding(this.includeEnterFooter);
        setContainedBinding(this.includeNavigationBar);
        setContainedBinding(this.includeViewPager);
        this.stampCheckMainLayout.setTag(null);
        setRootTag(root);
        // Forces a first full bind before any variable is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them. 0x20 alone is enough because the masks 0x28
        // and 0x30 in executeBindings both include it, so every output is recomputed. Until this
        // first runs, mDirtyFlags starts with every bit set.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Child bindings keep their own dirty state, so each must be invalidated separately.
        includeNavigationBar.invalidateAll();
        includeViewPager.invalidateAll();
        includeEnterFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeNavigationBar.hasPendingBindings()) {
            return true;
        }
        if (includeViewPager.hasPendingBindings()) {
            return true;
        }
        if (includeEnterFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.stampCheck == variableId) {
            setStampCheck((StampCheckViewItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((StampCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8 so the next executeBindings recomputes the face picture size. Null is accepted
     * and behaves like a device-size flag of 0.
     */
    public void setStampCheck(@Nullable StampCheckViewItem StampCheck) {
        this.mStampCheck = StampCheck;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.stampCheck);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10 so the next executeBindings hands the view model to the footer binding; null
     * is passed on as null.
     */
    public void setViewModel(@Nullable StampCheckViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeNavigationBar.setLifecycleOwner(lifecycleOwner);
        includeViewPager.setLifecycleOwner(lifecycleOwner);
        includeEnterFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeNavigationBar((jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding) object, fieldId);
            case 1 :
                return onChangeIncludeViewPager((jp.soltara.tixpluslib.databinding.FragmentViewPagerTixBinding) object, fieldId);
            case 2 :
                return onChangeIncludeEnterFooter((jp.soltara.tixpluslib.databinding.IncludeStampCheckFooterBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) of the child marks bit 0x1; a specific field id is
     * ignored and returns false. The two methods below follow the same rule with bits 0x2 and 0x4.
     */
    private boolean onChangeIncludeNavigationBar(IncludeNavigationBarTixBinding IncludeNavigationBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeViewPager(FragmentViewPagerTixBinding IncludeViewPager, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeEnterFooter(IncludeStampCheckFooterBinding IncludeEnterFooter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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
        jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewItem stampCheckViewItem = mStampCheck;
        jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewModel viewModel = mViewModel;
        float facePicHeight = 0f;
        float facePicWidth = 0f;
        int deviceSizeFlg = 0;
        boolean deviceSizeFlgIsZero = false;

        // 0x28 combines the stampCheck bit 0x8 and the invalidate bit 0x20, so the size is
        // recomputed after setStampCheck or invalidateAll.
        if ((dirtyFlags & 0x28L) != 0) {

                // With a null item, deviceSizeFlg keeps its default of 0 and the zero branch is
                // used.
                if (stampCheckViewItem != null) {
                    // read stampCheck.getDeviceSizeFlg()
                    deviceSizeFlg = stampCheckViewItem.getDeviceSizeFlg();
                }

                // read stampCheck.getDeviceSizeFlg() == 0
                deviceSizeFlgIsZero = (deviceSizeFlg) == (0);
            if((dirtyFlags & 0x28L) != 0) {
                if(deviceSizeFlgIsZero) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

                // read stampCheck.getDeviceSizeFlg() == 0 ? face_pic_height_0 : face_pic_height_1
                facePicHeight = authFacePic.getResources().getDimension(deviceSizeFlgIsZero ? ResourceIds.dimen.face_pic_height_0 : ResourceIds.dimen.face_pic_height_1);
                // read stampCheck.getDeviceSizeFlg() == 0 ? face_pic_width_0 : face_pic_width_1
                facePicWidth = authFacePic.getResources().getDimension(deviceSizeFlgIsZero ? ResourceIds.dimen.face_pic_width_0 : ResourceIds.dimen.face_pic_width_1);
        }

        // Applies the size chosen above. For example, a flag of 0 reads face_pic_height_0 and
        // face_pic_width_0, while any nonzero flag, such as 1 or -1, reads the _1 pair;
        // getDimension returns each as a pixel value.
        if ((dirtyFlags & 0x28L) != 0) {
            jp.soltara.tixpluslib.ticket.BindingAdapters.setLayoutHeight(this.authFacePic, facePicHeight);
            jp.soltara.tixpluslib.ticket.BindingAdapters.setLayoutWidth(this.authFacePic, facePicWidth);
        }
        // 0x30 combines the viewModel bit 0x10 and the invalidate bit 0x20, so the footer receives
        // the view model after each setViewModel or invalidateAll, even when it is null.
        if ((dirtyFlags & 0x30L) != 0) {
            this.includeEnterFooter.setViewModel(viewModel);
        }
        // Runs each child's pending bindings in this same pass, after the footer has received its
        // view model; these calls run whichever bits were dirty.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeNavigationBar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeViewPager);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeEnterFooter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeNavigationBar
        flag 1 (0x2L): includeViewPager
        flag 2 (0x4L): includeEnterFooter
        flag 3 (0x8L): stampCheck
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): stampCheck.getDeviceSizeFlg() == 0 ? face_pic_height_0 : face_pic_height_1
        flag 7 (0x80L): stampCheck.getDeviceSizeFlg() == 0 ? face_pic_height_0 : face_pic_height_1
        flag 8 (0x100L): stampCheck.getDeviceSizeFlg() == 0 ? face_pic_width_0 : face_pic_width_1
        flag 9 (0x200L): stampCheck.getDeviceSizeFlg() == 0 ? face_pic_width_0 : face_pic_width_1
    flag mapping end*/

}
