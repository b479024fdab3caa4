package app.list;

/**
 * Told when a row of a list is picked or the list changes.
 */
public interface ListSelectListener {
    void onItemSelected(int position);

    /**
     * This carries no detail of the change, so a listener reads the list again.
     */
    void onListChanged();
}
