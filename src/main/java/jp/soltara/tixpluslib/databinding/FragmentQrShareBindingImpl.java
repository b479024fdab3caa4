/*
 * Binds the QR share fragment layout to typed view fields through the AndroidX data binding
 * runtime. Static tables map the included navigation bar and three views with ids to slots in a
 * bindings array, and the constructor casts those slots into the superclass fields. A long of
 * dirty bits, guarded by the instance lock, records what must be rebound. executeBindings clears
 * those bits and then only runs the nested navigation bar binding, because setGatePass just stores
 * its value.
 */
package jp.soltara.tixpluslib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.BR;

public class FragmentQrShareBindingImpl extends FragmentQrShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root ConstraintLayout, 1 the included navigation bar binding, and 2
        // to 4 the views with ids; the include entry places the navigation bar layout inside root
        // slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"include_navigation_bar_tix"}, 
            new int[] {1},
            new int[] {jp.soltara.tixpluslib.ResourceIds.layout.include_navigation_bar_tix});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot index, and these indices must match the casts in the private
        // constructor, or views land in the wrong fields.
        sViewsWithIds.put(jp.soltara.tixpluslib.ResourceIds.id.view, 2);
        sViewsWithIds.put(jp.soltara.tixpluslib.ResourceIds.id.qr_image, 3);
        sViewsWithIds.put(jp.soltara.tixpluslib.ResourceIds.id.message, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentQrShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a five-entry array from both tables
        // before the private constructor takes over.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentQrShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the navigation bar binding, which is
        // local field id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (jp.soltara.tixpluslib.ticket.TextViewWrap) bindings[4]
            , (jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the nested binding so that its changes come back to this binding as local
        // field 0.
        setContainedBinding(this.navigationBar);
        setRootTag(root);
        // Marks everything dirty so that the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the 0x4 bit; 0x1 is
                // set only by onChangeNavigationBar.
                mDirtyFlags = 0x4L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag check holds the lock, but the nested binding is asked outside it, so that
            // the two locks are never held at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only gatePass is accepted; any other id returns false, which tells the caller that this
        // layout has no such variable.
        if (BR.gatePass == variableId) {
            setGatePass((jp.soltara.tixpluslib.ticket.QRShareFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGatePass(@Nullable jp.soltara.tixpluslib.ticket.QRShareFragment GatePass) {
        // Stores the value only: no dirty bit and no rebind request, so a new gatePass by itself
        // changes no view.
        this.mGatePass = GatePass;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationBar((jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationBar(jp.soltara.tixpluslib.databinding.IncludeNavigationBarTixBinding NavigationBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a change to a single
        // property of the nested binding returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears all bits without reading them, since no view here depends on a variable.
            mDirtyFlags = 0;
        }
        executeBindingsOn(navigationBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
