/*
 * Concrete binding for the weather screen that coordinates a top section and two detail cards,
 * each an included binding. dirtyFlags keeps bit 0x1 for the top, 0x2 for the upper card and 0x4
 * for the lower card, plus 0x8 from invalidateAll. Execution, pending checks, invalidation and the
 * lifecycle owner all go to the three children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import jp.co.jalmevel.emtgapp.R;

public final class WeatherBinding extends BaseWeatherBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        // The view at index 1 hosts the top layout at 2 and the detail layouts at 3 and 4.
        // Together with the ids at 5 and 6, that makes the seven slots INCLUDES is sized for.
        INCLUDES.setIncludes(1, new String[]{"layout_weather_top", "layout_weather_detail", "layout_weather_detail"}, new int[]{2, 3, 4}, new int[]{R.layout.layout_weather_top, R.layout.layout_weather_detail, R.layout.layout_weather_detail});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.loading, 5);
        VIEWS_WITH_IDS.put(R.id.btn_back, 6);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Children run top, upper card, then lower card, after the parent's flags are cleared
        // under the lock.
        ViewDataBinding.executeBindingsOn(topLayout);
        ViewDataBinding.executeBindingsOn(detailLayout);
        ViewDataBinding.executeBindingsOn(lowerDetailLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The screen is pending if its own flags are set or any child is pending.
        if (topLayout.hasPendingBindings()) {
            return true;
        }
        if (detailLayout.hasPendingBindings()) {
            return true;
        }
        if (lowerDetailLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 8 replaces earlier flags rather than adding to them. The children are
                // invalidated too, so all three rebind.
                this.dirtyFlags = 8;
        }
        topLayout.invalidateAll();
        detailLayout.invalidateAll();
        lowerDetailLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        	return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the top layout, 1 the upper card and 2 the lower card.
        switch (localFieldId) {
            case 0 :
                return onChangeTopLayout((RelativeBindingBase) object, fieldId);
            case 1 :
                return onChangeDetailLayout((CardBindingBase) object, fieldId);
            case 2 :
                return onChangeLowerDetailLayout((CardBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTopLayout(RelativeBindingBase topLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                    synchronized (this) {
                            // Field id 0 from the top layout sets 0x1 and returns true, which
                            // makes the library request a rebind. Other ids are ignored.
                            this.dirtyFlags |= 0x1L;
                    }
                return true;
        }
        return false;
    }

    private boolean onChangeDetailLayout(CardBindingBase detailLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                    synchronized (this) {
                            this.dirtyFlags |= 0x2L;
                    }
                return true;
        }
        return false;
    }

    private boolean onChangeLowerDetailLayout(CardBindingBase lowerDetailLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                    synchronized (this) {
                            // Lower card changes mark 0x4. For example, changes from the top and
                            // lower sections give 0x1 | 0x4 = 5.
                            this.dirtyFlags |= 0x4L;
                    }
                return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topLayout.setLifecycleOwner(lifecycleOwner);
        detailLayout.setLifecycleOwner(lifecycleOwner);
        lowerDetailLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Parameter order is upper card, top layout, lower card, as BaseWeatherBinding stores them.
     */
    public WeatherBinding(DataBindingComponent bindingComponent, View root, CardBindingBase cardBindingBase, RelativeBindingBase relativeBindingBase, CardBindingBase cardBindingBase2) {
        super(bindingComponent, root, cardBindingBase, relativeBindingBase, cardBindingBase2);
    }
}
