package navigation;

/**
 * A page that may take the back press itself; true means it did.
 */
public interface BackPressHandler {
    /**
     * Return false to leave the press to the host.
     */
    boolean onBackPressed();
}
