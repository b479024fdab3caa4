package app.camera;

import jp.co.jalmevel.emtgapp.views.custom.CustomWebView;

/**
 * A web view's scroll listener that holds the screen whose pull-to-refresh follows the scroll.
 */
public final class ScrollHost implements CustomWebView.ScrollListener {
    public final Object screen;
    public final int kind;

    /**
     * Only stores both values; the listener overrides no method here.
     */
    public ScrollHost(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }
}
