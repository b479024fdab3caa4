/*
 * Binds a photo viewer layout. The two-argument constructor maps the root into three slots by view
 * id. It passes slot 1 as the title and slot 2 as the photo view through the four-argument
 * constructor. Then it clears the root's tag, records this binding on the root and queues the
 * first bind. The layout has no variables or observed fields, so the flag word only marks a
 * pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.github.chrisbanes.photoview.PhotoView;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public final class PhotoViewerImplBinding extends PhotoViewerBinding {


    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.photoPagerTitleText, 1);
        viewIdMap.put(R.id.photoPagerView, 2);
    }

    /**
     * When built from views directly, nothing is mapped and the root is not tagged. The flags stay
     * zero until invalidateAll is called.
     */
    public PhotoViewerImplBinding(DataBindingComponent bindingComponent, View root, CustomTextView titleText, PhotoView photoView) {
        super(bindingComponent, root, titleText, photoView);
    }

    public PhotoViewerImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No include map is passed, because only the two id-mapped views and the root are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private PhotoViewerImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[1], (com.github.chrisbanes.photoview.PhotoView) bindings[2]);
        // Clears the root's plain tag, then setRootTag records this binding on the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used. executeBindings binds nothing and just clears it.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;

        return variableSet;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
