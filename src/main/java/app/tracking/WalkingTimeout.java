package app.tracking;

import app.blog.feed.MovieListFragment;

/**
 * The movie list's delayed retry (kind 4): loads the list again, or after the load under way.
 */
public final class WalkingTimeout implements Runnable {
    public final MovieListFragment fragment;
    public final int kind;

    public WalkingTimeout(MovieListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * Whatever kind holds, run always calls loadOrDefer.
     */
    @Override
    public void run() {
        fragment.loadOrDefer();
    }
}
