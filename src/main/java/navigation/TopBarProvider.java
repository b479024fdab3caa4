package navigation;

/**
 * A page that decides whether the bottom bar shows while it is on top.
 */
public interface TopBarProvider {
    boolean isTopBarVisible();
}
