/*
 * One cell of the home grids: an optional menu entry and label, an id used to route clicks, a
 * layout type, a span size read by the span lookups, and a weight. Spacer rows carry no data or
 * label and have id 0. scale and viewType are fixed at 1, so isWeighted is true for any weight
 * other than 1.0, which covers every weight HomeFragment passes in.
 */
package app.home2;

import app.home.ListItemBase;
import app.viewmodel.MenuViewModel;

/**
 * HomeFragment のグリッド項目。
 */
public final class ListItem extends ListItemBase {

    public final float scale;
    public final MenuViewModel.MenuInfo data;
    public final Label owner;
    public final int itemId;
    public final int layoutType;
    /**
     * Columns taken in the two-column grids; spacer rows use 2 to fill a whole row.
     */
    public final int spanSize;
    public final float weight;
    public final int viewType;

    public ListItem(MenuViewModel.MenuInfo data, Label owner, int itemId, int layoutType, int spanSize, float weight) {
        this.scale = 1.0f;
        this.data = data;
        this.owner = owner;
        this.itemId = itemId;
        this.layoutType = layoutType;
        this.spanSize = spanSize;
        this.weight = weight;
        this.viewType = 1;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public float getWeight() {
        return weight;
    }

    @Override
    public boolean isWeighted() { return weight != scale; }

    /** 項目のラベル */
    public static final class Label {
        public final String text;
        public Label(String text) { this.text = text; }
    }
}
