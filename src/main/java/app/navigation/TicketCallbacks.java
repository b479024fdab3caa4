package app.navigation;

/**
 * The ticket tab page, asked to reload (after a login when isLogin is true).
 */
public interface TicketCallbacks {
    /**
     * isLogin false means a plain reload with no login before it.
     */
    void onReloadRequested(boolean isLogin);
}
