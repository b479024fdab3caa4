/*
 * Concrete binding for a header cell with a time and a day text view. The short constructor maps
 * three slots, assigns the views and invalidates. With no variables or observed fields,
 * executeBindings only clears the dirtyFlags that invalidateAll sets to 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.R;

public final class TitleBinding extends BaseTitleBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Two ids take indexes 1 and 2, hence the slot count of 3 in mapBindings.
        VIEWS_WITH_IDS.put(R.id.header_text_time, 1);
        VIEWS_WITH_IDS.put(R.id.header_text_day, 2);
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

    public TitleBinding(DataBindingComponent bindingComponent, View root, CustomTextView customTextView, CustomTextView customTextView2) {
        super(bindingComponent, root, customTextView, customTextView2);
    }

    public TitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private TitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 (header_text_day) becomes titleView and index 1 (header_text_time) becomes
        // subtitleView.
        this(bindingComponent, root, (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[2], (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[1]);
        root.setTag(null);
        // The root's tag is cleared and replaced with this binding. invalidateAll then makes the
        // first frame run executeBindings.
        setRootTag(root);
        invalidateAll();
    }
}
