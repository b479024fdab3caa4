package home;

/**
 * A tab told when the bottom bar selects it again (true) or leaves it (false).
 */
public interface TabFragment {
    void onTabSelected(boolean selected);
}
