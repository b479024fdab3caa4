/*
 * Holds the data binding for the cell_cal_artist_event layout, whose view fields TwoTextBinding
 * defines. The public two-argument constructor maps the inflated views into slots by id and passes
 * slots 2 to 4 to the field constructor. It then records the binding on the root and marks
 * everything dirty. With no variables, executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public final class CellCalArtistEventBinding extends TwoTextBinding {

    /**
     * Maps view ids to slots in the five-slot array built by mapBindings; slot 1 is filled but not
     * passed on.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.twoTextBase, 1);
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.subtitle_view, 4);
    }
    /**
     * Guarded by this binding's monitor; invalidateAll sets it to 1 and executeBindings clears it
     * to 0.
     */
    public long mDirtyFlags;

    public CellCalArtistEventBinding(DataBindingComponent bindingComponent, View root, View separator,
                                     CustomTextView titleView, CustomTextView subtitleView) {
        super(bindingComponent, root, separator, titleView, subtitleView);
    }

    public CellCalArtistEventBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CellCalArtistEventBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (View) bindings[2], (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[3], (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[4]);
        root.setTag(null);
        // setRootTag records this binding on the root view after its plain tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Accepts any variable id without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
