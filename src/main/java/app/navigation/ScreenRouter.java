package app.navigation;

/**
 * A host of pages that a finished login resets: its back stack is cleared and its content shown
 * again.
 */
public interface ScreenRouter {
    void clearBackStack();

    void refreshContent();
}
