/*
 * Base binding for a video layout that keeps a ProgressBar, a FrameLayout container and an
 * ExoPlayer PlayerView as final fields, supplied already cast by a subclass. It registers no
 * observable local fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class VideoBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final FrameLayout container;
    public final PlayerView playerView;
    public final ProgressBar progressBar;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameter order (progress bar, container, player) differs from the field declaration
     * order, and callers must follow the parameters.
     */
    public VideoBindingBase(final DataBindingComponent bindingComponent, final View root, final ProgressBar progressBar, final FrameLayout container, final PlayerView playerView) {
        super((Object)bindingComponent, root, 0);
        this.progressBar = progressBar;
        this.container = container;
        this.playerView = playerView;
    }
}
