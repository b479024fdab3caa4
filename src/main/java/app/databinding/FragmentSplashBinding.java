/*
 * Holds the data binding for the splash screen layout. The two-argument constructor maps the
 * inflated views into five slots by id and passes the progress bar, video container and player
 * view (slots 2 to 4) to VideoBindingBase. It then tags the root and marks the binding dirty.
 * There are no variables, so executeBindings only clears the flag that hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.google.android.exoplayer2.ui.PlayerView;

import jp.co.jalmevel.emtgapp.R;

public final class FragmentSplashBinding extends VideoBindingBase {
    /**
     * Slot 1, the skip button, is mapped but not passed to the field constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.video_skip_button, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.video_container, 3);
        sViewsWithIds.put(R.id.splash_player_view, 4);
    }

    public FragmentSplashBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentSplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ProgressBar) bindings[2], (FrameLayout) bindings[3], (PlayerView) bindings[4]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentSplashBinding(DataBindingComponent bindingComponent, View root, ProgressBar progressBar,
            FrameLayout videoContainer, PlayerView playerView) {
        super(bindingComponent, root, progressBar, videoContainer, playerView);
    }

    @Override
    public final void invalidateAll() {
        // Setting the flag under the monitor pairs with the synchronized reads in
        // hasPendingBindings and the clear in executeBindings.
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
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and nothing is stored.
        return true;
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
