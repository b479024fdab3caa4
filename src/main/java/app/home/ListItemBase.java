package app.home;

/**
 * A list row with a view type and a weight: a weighted row's height is the list width times its
 * weight.
 */
public abstract class ListItemBase extends BaseItem {
    public int getViewType() {
        return 0;
    }

    public float getWeight() {
        return 1.0f;
    }

    /**
     * Rows are unweighted unless a subclass overrides this.
     */
    public boolean isWeighted() {
        return false;
    }
}
