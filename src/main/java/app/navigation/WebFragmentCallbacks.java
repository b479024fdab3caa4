package app.navigation;

/**
 * A web page with swipe-to-refresh, told when its page has loaded.
 */
public interface WebFragmentCallbacks {
    /**
     * UrlHandler.handleLoadFinished calls this after clearing reloadPending.
     */
    void onPageReady();

    /**
     * UrlHandler.completeLoad calls this to end the pull-to-refresh.
     */
    void stopRefreshing();
}
