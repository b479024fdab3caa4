/*
 * Holds the data binding for a news content layout that includes two thumbnail layouts.
 * Construction maps four slots: the root frame in slot 0, the included thumbnail bindings in slots
 * 1 and 2, and the link layout in slot 3. The two child bindings are registered as contained
 * bindings. Invalidation, pending checks, execution and lifecycle owner changes are all passed to
 * both children, thumbnail binding first.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.HomeItemIconView;

public final class NewsContentLayoutBinding extends FrameBindingBase {
    /**
     * Describes includes for four slots: inside slot 0, the two named layouts fill slots 1 and 2,
     * paired in order with their layout resource ids.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    static {
        String[] layouts = {"thumbnail_layout", "empty_dummy_thumbnail_layout"};
        sIncludes.setIncludes(0, layouts, new int[]{1, 2}, new int[]{2131624295, 2131624050});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.link_layout, 3);
    }
    @androidx.annotation.NonNull
    public final DummyThumbnailBinding bindingA;
    @androidx.annotation.NonNull
    public final ThumbnailLayoutBinding bindingB;

    public NewsContentLayoutBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
                                    @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NewsContentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0]);
        final HomeItemIconView iconView = (HomeItemIconView) bindings[3];
        this.rootLayout.setTag(null);
        // Slot 2 holds the empty dummy thumbnail and slot 1 the thumbnail layout, matching the
        // include order above.
        this.bindingA = (DummyThumbnailBinding) bindings[2];
        setContainedBinding(this.bindingA);
        this.bindingB = (ThumbnailLayoutBinding) bindings[1];
        setContainedBinding(this.bindingB);
        this.setRootTag(root);
        // invalidateAll must run after both child fields are assigned, because it calls
        // invalidateAll on each child.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Own flags are cleared first, then each included binding runs its own pending bindings.
        executeBindingsOn(bindingB);
        executeBindingsOn(bindingA);
    }

    /**
     * The all-ones initializer runs before the constructor body, whose invalidateAll then replaces
     * it with 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The layout counts as pending while either included binding still has work, even when
        // this binding's flags are clear.
        if (bindingB.hasPendingBindings()) {
            return true;
        }
        if (bindingA.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        return true;
    }

    @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bindingB.setLifecycleOwner(lifecycleOwner);
        bindingA.setLifecycleOwner(lifecycleOwner);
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
        bindingB.invalidateAll();
        bindingA.invalidateAll();
        requestRebind();
    }
}
