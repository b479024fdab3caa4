/*
 * Binds the select type screen's views and applies the configured background image to the
 * container that holds the included header. The constructor maps a five-slot view array, registers
 * the header binding as a child and invalidates. mDirtyFlags, guarded by synchronizing on this,
 * records child changes (bit 0) and background refreshes (bit 1). executeBindings clears the
 * flags, applies the background when bit 1 was set, and always runs the header's bindings.
 */
package jp.quatedor.emtgecmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.quatedor.emtgecmodule.BR;
import jp.quatedor.emtgecmodule.ResourceIds;
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration;
import jp.quatedor.emtgecmodule.utility.BindingAdapter;
import jp.quatedor.emtgecmodule.view.component.custom.CustomRecyclerView;
import jp.quatedor.emtgecmodule.view.component.custom.CustomToolBar;

public class EcModuleFragmentSelectTypeBindingImpl extends EcModuleFragmentSelectTypeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the linear container hosting the include, 2 the header
        // binding, 3 the toolbar and 4 the recycler view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The header layout included in slot 1 is bound into slot 2, which the constructor casts
        // to EcModuleItemSelectTypeHeaderBinding.
        sIncludes.setIncludes(1,
            new String[] {"ec_module_item_select_type_header"},
            new int[] {2},
            new int[] {ResourceIds.layout.ec_module_item_select_type_header});
        // These indices must match the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.tool_bar, 3);
        sViewsWithIds.put(ResourceIds.id.select_type_recycler_view, 4);
    }
    public final LinearLayout linearContainer;

    public EcModuleFragmentSelectTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 and 1 are found through data binding tags, which are set to null once resolved.
     */
    private EcModuleFragmentSelectTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EcModuleItemSelectTypeHeaderBinding) bindings[2]
            , (CustomRecyclerView) bindings[4]
            , (CustomToolBar) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.linearContainer = (LinearLayout) bindings[1];
        this.linearContainer.setTag(null);
        // Registers the header as local field 0, so its changes reach onFieldChange.
        setContainedBinding(this.selectTypeHeader);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2, so the first pass sets the background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set; the header is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        selectTypeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending for this binding too.
        if (selectTypeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header shares this binding's lifecycle owner.
        selectTypeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectTypeHeader((EcModuleItemSelectTypeHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectTypeHeader(EcModuleItemSelectTypeHeaderBinding SelectTypeHeader, int fieldId) {
        // Only a whole-binding change in the header marks bit 0 and returns true; other field ids
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a change made during this pass sets bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int linearContainerBackgroundEcModuleItemSelectTypeHeaderBackgroundBackgroundImageDrawableJavaLangObjectNullEcModuleFragmentSelectTypeHeaderBackgroundBackgroundImageDrawable = 0;

        // Example: with flags 0x2 after invalidateAll, the drawable id is read and applied to the
        // container. With flags 0x1 after a header change, both blocks are skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            linearContainerBackgroundEcModuleItemSelectTypeHeaderBackgroundBackgroundImageDrawableJavaLangObjectNullEcModuleFragmentSelectTypeHeaderBackgroundBackgroundImageDrawable = LayoutConfiguration.INSTANCE.getBackgroundImageDrawable();
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The drawable goes on the container, not on the root, so it sits behind the header
            // and its siblings inside the container.
            BindingAdapter.setBackgroundResourceId(this.linearContainer, linearContainerBackgroundEcModuleItemSelectTypeHeaderBackgroundBackgroundImageDrawableJavaLangObjectNullEcModuleFragmentSelectTypeHeaderBackgroundBackgroundImageDrawable);
        }
        // Runs on every pass, regardless of which bits were set.
        executeBindingsOn(selectTypeHeader);
    }
    /**
     * Bit 0 (0x1) is a header change; bit 1 (0x2) is a request to reapply the background.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectTypeHeader
        flag 1 (0x2L): jp.quatedor.emtgecmodule.configuration.LayoutConfiguration.INSTANCE.getBackgroundImageDrawable()
    flag mapping end*/
}
