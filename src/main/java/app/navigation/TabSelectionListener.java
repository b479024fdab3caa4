package app.navigation;

/**
 * A page of a bottom bar tab, told when its tab is selected.
 */
public interface TabSelectionListener {
    /**
     * This gets the index of the tab the bar has just selected.
     */
    void onTabSelected(int tabIndex);
}
