package navigation;

/**
 * Tab content told when a page covers it and when its autoplay may run.
 */
public interface PageVisibilityListener {
    void setOverlayShown(boolean shown);

    void setAutoPlayEnabled(boolean enabled);
}
