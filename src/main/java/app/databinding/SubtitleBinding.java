/*
 * Concrete binding for the title and subtitle cell. The short constructor maps the tree into three
 * slots, assigns the text views and calls invalidateAll, which sets dirtyFlags to 1 until
 * executeBindings clears it. No variables or fields are observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.R;

public final class SubtitleBinding extends BaseSubtitleBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Two ids take indexes 1 and 2, so mapBindings needs an array of 3.
        VIEWS_WITH_IDS.put(R.id.time, 1);
        VIEWS_WITH_IDS.put(R.id.text, 2);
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

    public SubtitleBinding(DataBindingComponent bindingComponent, View root, CustomTextView customTextView, CustomTextView customTextView2) {
        super(bindingComponent, root, customTextView, customTextView2);
    }

    public SubtitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private SubtitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 (text) goes to titleView and index 1 (time) goes to subtitleView, following the
        // base constructor's order.
        this(bindingComponent, root, (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[2], (jp.co.jalmevel.emtgapp.views.custom.CustomTextView) bindings[1]);
        root.setTag(null);
        // The root is tagged with this binding after its old tag is cleared, so a binding lookup
        // on the root view returns this object.
        setRootTag(root);
        invalidateAll();
    }
}
