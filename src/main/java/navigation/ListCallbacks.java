package navigation;

/**
 * A page whose list is refreshed when it comes back on top.
 */
public interface ListCallbacks {
    void onListRefresh();
}
