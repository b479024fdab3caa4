/*
 * Concrete binding that passes a RelativeLayout given by its caller up to RelativeBindingBase and
 * tracks pending work with one dirty flag. invalidateAll sets the flag and requests a rebind,
 * hasPendingBindings tests it, and executeBindings clears it. Its sixteen-entry id table assigns
 * slots 1 to 16 in order, from card through txt_humidity.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import jp.co.jalmevel.emtgapp.R;

public final class RelativeLayoutBinding extends RelativeBindingBase {

    /**
     * A mapBindings array built from this table would need 17 slots: 16 mapped views plus slot 0
     * for the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.layout_track, 2);
        sViewsWithIds.put(R.id.arrow, 3);
        sViewsWithIds.put(R.id.txt_track_name, 4);
        sViewsWithIds.put(R.id.txt_spotify, 5);
        sViewsWithIds.put(R.id.location, 6);
        sViewsWithIds.put(R.id.txt_area_name, 7);
        sViewsWithIds.put(R.id.card_image_spotify, 8);
        sViewsWithIds.put(R.id.image_spotify, 9);
        sViewsWithIds.put(R.id.image_weather, 10);
        sViewsWithIds.put(R.id.txt_year, 11);
        sViewsWithIds.put(R.id.txt_date_month, 12);
        sViewsWithIds.put(R.id.txt_day, 13);
        sViewsWithIds.put(R.id.layout_temperature, 14);
        sViewsWithIds.put(R.id.txt_temperature, 15);
        sViewsWithIds.put(R.id.txt_humidity, 16);
    }
    /**
     * Starts at 0, so a new binding has nothing pending.
     */
    public long mDirtyFlags;

    /**
     * Takes the layout directly, so no view lookup happens during construction.
     */
    public RelativeLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, RelativeLayout layout) {
        super(bindingComponent, root, layout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; with no variables, that pass only resets the flag.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
