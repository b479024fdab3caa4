package app.home;

/**
 * A list row holding its data; a row without data is a placeholder. Its height is the list width
 * times aspectRatio.
 */
public class ListItem<T> extends ListItemBase {
    /**
     * A null data marks the row as a placeholder, as the class comment says.
     */
    public T data;
    public int id;
    public int position;
    public float aspectRatio;
    public boolean placeholder;

    public int getId() {
        return id;
    }

    /**
     * Each item reports slot 0, no scaling, one row and scale 1.0 unless a subclass overrides
     * these.
     */
    public int getSlotId() {
        return 0;
    }

    public boolean isScaled() {
        return false;
    }

    public int getRows() {
        return 1;
    }

    public float getScale() {
        return 1.0f;
    }
}
