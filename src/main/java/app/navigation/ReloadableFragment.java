package app.navigation;

/**
 * A page that reloads its content, e.g. after a login in a modal page above it.
 */
public interface ReloadableFragment {
    /**
     * No arguments are passed; the page reloads from its own state.
     */
    void reload();
}
