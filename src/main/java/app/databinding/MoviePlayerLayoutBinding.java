/*
 * Concrete MoviePlayerBinding built either from views it is given or by scanning the root with
 * mapBindings. The scan puts the root in slot 0 as the container, the view with id
 * movie_fullscreen_player_view in slot 1 as the player, and the view with id toolbar in slot 2 as
 * the tool bar. On the scanning path the constructor clears the container's tag, links the binding
 * to the root and schedules a first bind. A dirty flag tracks that bind and executeBindings clears
 * it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import jp.co.jalmevel.emtgapp.views.custom.MovieToolBar;
import jp.co.jalmevel.emtgapp.R;

public final class MoviePlayerLayoutBinding extends MoviePlayerBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.movie_fullscreen_player_view, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    /**
     * Starts at 0, so a binding built from ready views has nothing pending until invalidateAll is
     * called.
     */
    public long mDirtyFlags;

    public MoviePlayerLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, PlayerView playerView, FrameLayout container, MovieToolBar toolBar) {
        super(bindingComponent, root, playerView, container, toolBar);
    }

    public MoviePlayerLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 for the root, then 1 and 2 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MoviePlayerLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: the player comes from slot 1, the
        // container from slot 0 and the tool bar from slot 2.
        super(bindingComponent, root, (PlayerView) bindings[1], (FrameLayout) bindings[0], (MovieToolBar) bindings[2]);
        // The container is the scanned root, so clearing its tag removes the scan marker before
        // setRootTag.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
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
