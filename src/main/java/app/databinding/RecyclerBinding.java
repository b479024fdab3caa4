/*
 * Concrete binding for the RecyclerView section. Its short constructor maps the inflated tree into
 * seven slots and unpacks them into the base fields. With no variables, rebinding only clears
 * dirtyFlags, which invalidateAll sets to 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.R;

public final class RecyclerBinding extends BaseRecyclerBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Six ids take indexes 1 to 6, and mapBindings is asked for 7 slots so that index 0 fits
        // too.
        VIEWS_WITH_IDS.put(R.id.photo_detail_header_layout, 1);
        VIEWS_WITH_IDS.put(R.id.close_icon, 2);
        VIEWS_WITH_IDS.put(R.id.title, 3);
        VIEWS_WITH_IDS.put(R.id.start_time, 4);
        VIEWS_WITH_IDS.put(R.id.photo_detail_recycler_view, 5);
        VIEWS_WITH_IDS.put(R.id.photo_detail_footer_layout, 6);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        	return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public RecyclerBinding(DataBindingComponent bindingComponent, View root, ImageView imageView, FrameLayout frameLayout, RecyclerView recyclerView, CustomTextView customTextView, CustomTextView customTextView2) {
        super(bindingComponent, root, imageView, frameLayout, recyclerView, customTextView, customTextView2);
    }

    public RecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 7-slot array using VIEWS_WITH_IDS. The null argument
        // means the layout has no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }

    private RecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects at that position. A layout
        // change that alters a view's type fails here with ClassCastException, and a missing view
        // leaves its field null.
        this(bindingComponent, root, (ImageView) bindings[2], (FrameLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[5], (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[4], (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[3]);
        // The root's tag is cleared first so that setRootTag leaves it tagged with this binding.
        root.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind, so the first frame after construction runs
        // executeBindings.
        invalidateAll();
    }
}
