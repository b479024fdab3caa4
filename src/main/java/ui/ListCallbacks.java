package ui;

/**
 * What the host tells a list screen: its data changed, its page or visibility changed, auto play
 * is allowed or not, the list is reset, loaded or unselected.
 */
public interface ListCallbacks {
    /**
     * Every callback defaults to doing nothing, so a screen overrides only what it reacts to.
     */
    default void onDataChanged() {
    }

    default void setAutoPlayEnabled(boolean enabled) {
    }

    default void onPageChanged(int page) {
    }

    default void onPageVisibilityChanged(boolean visible) {
    }

    default void onListReset() {
    }

    default void onLoadComplete() {
    }

    default void onSelectionCleared() {
    }
}
