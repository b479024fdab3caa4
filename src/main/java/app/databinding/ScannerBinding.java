/*
 * Concrete scanner binding: the two-argument constructor maps the layout's views into five slots,
 * hands three of them to the base fields, keeps slot 0 as mRoot and schedules a first pass. With
 * no variables, that pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import jp.co.jalmevel.emtgapp.R;

public final class ScannerBinding extends ScannerBaseBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The view found in slot 0.
     */
    public final FrameLayout mRoot;
    /**
     * The -1 start value is assigned once the base constructor returns and is replaced by 0x1 when
     * the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        // Four ids fill slots 1 to 4.
        sViewsWithIds.put(R.id.qr_decorated_barcode_view, 1);
        sViewsWithIds.put(R.id.qr_finder_view, 2);
        sViewsWithIds.put(R.id.qr_close_button, 3);
        sViewsWithIds.put(R.id.qr_light_button, 4);
    }

    public ScannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 is read as mRoot and 1 to 4 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    // Receives the mapped views so they can be handed to the base constructor.
    private ScannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 1 and 4 become the container, barcode view and footer.
        super(bindingComponent, root, (FrameLayout) bindings[3], (DecoratedBarcodeView) bindings[1], (FrameLayout) bindings[4]);
        // The cast throws ClassCastException if slot 2 is not an ImageView.
        final ImageView dummy1 = (ImageView) bindings[2];
        this.mRoot = (FrameLayout) bindings[0];
        // Clears the tag on the slot 0 view.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
