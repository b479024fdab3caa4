package app.navigation;

/**
 * A tab page told when it becomes visible or hidden.
 */
public interface ListCallbacks {
    /**
     * forceLoad asks the page to load again rather than keep what it shows.
     */
    void onPageVisible(boolean forceLoad);

    void onPageHidden();
}
