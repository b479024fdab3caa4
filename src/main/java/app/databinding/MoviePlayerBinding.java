/*
 * Abstract binding that exposes a PlayerView, a FrameLayout container and a MovieToolBar, all
 * assigned once in the constructor. A static inflate builds it from fragment_movie_full_screen
 * with the default binding component.
 */
package app.databinding;

public abstract class MoviePlayerBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public MoviePlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_
        , com.google.android.exoplayer2.ui.PlayerView playerView
        , android.widget.FrameLayout container
        , jp.co.jalmevel.emtgapp.views.custom.MovieToolBar toolBar
        ) {
        super((Object) bindingComponent, root_, 0);
        this.playerView = playerView;
        this.container = container;
        this.toolBar = toolBar;
    }
    @androidx.annotation.NonNull
    public static MoviePlayerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal infers its type from the return, so a layout that yields any other
        // binding type fails with ClassCastException here.
        return inflateInternal(inflater, jp.co.jalmevel.emtgapp.R.layout.fragment_movie_full_screen, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Unlike the other two views, this one carries no nullness annotation.
     */
    public final com.google.android.exoplayer2.ui.PlayerView playerView;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout container;
    @androidx.annotation.NonNull
    public final jp.co.jalmevel.emtgapp.views.custom.MovieToolBar toolBar;
}
