/*
 * Concrete binding for a thumbnail row built from included layouts: three photo thumbnails and an
 * empty placeholder. Lifecycle owner, invalidation, pending checks and execution go to all four
 * children. dirtyFlags keeps bit 0x1 for the first, 0x2 for the second and 0x4 for the third
 * thumbnail, plus 0x8 from invalidateAll. The public constructor maps nine slots, fills the
 * fields, registers each child and invalidates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import jp.co.jalmevel.emtgapp.R;

public final class ThumbnailsBinding extends BaseThumbnailsBinding {
    /**
     * Sized for nine binding slots, the same count the constructor passes to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    /**
     * The placeholder is not an observed field, so changes it reports set no flag here. It is
     * still invalidated and executed with the others.
     */
    public final DummyThumbnailBinding emptyThumbnail;
    public final FrameLayout container2;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Each setIncludes call gives the host view's index, the included layout names, the
        // indexes their bindings take and the layout resources. Host 1 holds the placeholder at 7,
        // host 2 a thumbnail at 6, and host 3 two thumbnails at 4 and 5.
        INCLUDES.setIncludes(1, new String[]{"empty_dummy_thumbnail_layout"}, new int[]{7}, new int[]{R.layout.empty_dummy_thumbnail_layout});
        INCLUDES.setIncludes(2, new String[]{"photo_thumbnail_layout"}, new int[]{6}, new int[]{R.layout.photo_thumbnail_layout});
        INCLUDES.setIncludes(3, new String[]{"photo_thumbnail_layout", "photo_thumbnail_layout"}, new int[]{4, 5}, new int[]{R.layout.photo_thumbnail_layout, R.layout.photo_thumbnail_layout});
        VIEWS_WITH_IDS.put(R.id.title, 8);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Children execute after the parent's flags are cleared, so a child change reported
        // meanwhile marks a fresh bit.
        ViewDataBinding.executeBindingsOn(secondThumbnail);
        ViewDataBinding.executeBindingsOn(thirdThumbnail);
        ViewDataBinding.executeBindingsOn(firstThumbnail);
        ViewDataBinding.executeBindingsOn(emptyThumbnail);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the whole row pending, and checking stops at the first
        // true.
        if (secondThumbnail.hasPendingBindings()) {
            return true;
        }
        if (thirdThumbnail.hasPendingBindings()) {
            return true;
        }
        if (firstThumbnail.hasPendingBindings()) {
            return true;
        }
        if (emptyThumbnail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 8 is bit 0x8, above the three thumbnail bits, and it replaces whatever was set.
                // All four children are then invalidated so every one of them rebinds.
                this.dirtyFlags = 8;
        }
        secondThumbnail.invalidateAll();
        thirdThumbnail.invalidateAll();
        firstThumbnail.invalidateAll();
        emptyThumbnail.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        	return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the first thumbnail, 1 the second and 2 the third. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstThumbnail((PlainFrameBinding) object, fieldId);
            case 1 :
                return onChangeSecondThumbnail((PlainFrameBinding) object, fieldId);
            case 2 :
                return onChangeThirdThumbnail((PlainFrameBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFirstThumbnail(PlainFrameBinding firstThumbnail, int fieldId) {
        switch (fieldId) {
            case 0:
                    synchronized (this) {
                            // Only field id 0 from a thumbnail marks its bit. For example, changes
                            // from the first and third thumbnails give 0x1 | 0x4 = 5.
                            this.dirtyFlags |= 0x1L;
                    }
                return true;
        }
        return false;
    }

    private boolean onChangeSecondThumbnail(PlainFrameBinding secondThumbnail, int fieldId) {
        switch (fieldId) {
            case 0:
                    synchronized (this) {
                            this.dirtyFlags |= 0x2L;
                    }
                return true;
        }
        return false;
    }

    private boolean onChangeThirdThumbnail(PlainFrameBinding thirdThumbnail, int fieldId) {
        switch (fieldId) {
            case 0:
                    synchronized (this) {
                            this.dirtyFlags |= 0x4L;
                    }
                return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        secondThumbnail.setLifecycleOwner(lifecycleOwner);
        thirdThumbnail.setLifecycleOwner(lifecycleOwner);
        firstThumbnail.setLifecycleOwner(lifecycleOwner);
        emptyThumbnail.setLifecycleOwner(lifecycleOwner);
    }

    public ThumbnailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    private ThumbnailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base fields come from the slots: container from 0, first thumbnail from 6, second from
        // 4, third from 5, root layout from 3.
        super(bindingComponent, root, (FrameLayout) bindings[0], (PlainFrameBinding) bindings[6], (PlainFrameBinding) bindings[4], (PlainFrameBinding) bindings[5], (LinearLayout) bindings[3]);
        // -1 sets every bit, and invalidateAll below overwrites it with 8.
        this.dirtyFlags = -1;
        this.container.setTag((Object) null);
        // setContainedBinding links a child to this binding, so a rebind the child requests is
        // routed through the parent.
        setContainedBinding(firstThumbnail);
        this.container2 = (FrameLayout) bindings[1];
        this.container2.setTag((Object) null);
        this.emptyThumbnail = (DummyThumbnailBinding) bindings[7];
        setContainedBinding(emptyThumbnail);
        ((LinearLayout) bindings[2]).setTag((Object) null);
        setContainedBinding(secondThumbnail);
        setContainedBinding(thirdThumbnail);
        // Clearing these tags removes the markers mapBindings used to find the views. The root is
        // then tagged with this binding.
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        // This call must come after every child is assigned, because invalidateAll calls each
        // child and a null one would throw.
        invalidateAll();
    }
}
