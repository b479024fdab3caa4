/*
 * A photo grid cell for PhotoGridAdapter holding an image URL, a slot id, a layout kind in
 * itemType, a size in columns and rows, and a scale. isScaled reports whether scale differs from
 * defaultScale, and children holds the inner cells of multi-image rows.
 */
package app.blog.feed;

import app.home.ListItem;

import java.util.ArrayList;

public final class GridItem extends ListItem {

    public int slotId;

    @Override
    public int getSlotId() {
        return slotId;
    }

    public String imageUrl;
    public int itemType;
    public int columns;
    public int rows;
    public float scale;
    public float defaultScale;
    @Override
    public boolean isScaled() {
        return scale != defaultScale;
    }
    public ArrayList<? super ListItem> children;

    public GridItem(String imageUrl, int position, int columns, int rows, int itemType){
        super();
        defaultScale = 1.0f;
        this.imageUrl = imageUrl;
        slotId = position;
        this.itemType = itemType;
        this.columns = columns;
        this.rows = rows;
        scale = defaultScale;
        children = null;
    }

    public GridItem() {
        throw null;
    }

    @Override
    public int getRows() {
        return rows;
    }

    @Override
    public float getScale() {
        return scale;
    }

    /**
     * Leaves every field at its default, so scale and defaultScale are both 0 and isScaled returns
     * false.
     */
    public GridItem(int unused) {}
}
