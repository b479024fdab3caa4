/*
 * Abstract base for rows in an event list: it holds a view-type code, where the constants mark
 * header, user-event and artist-event rows, and a day value, and subclasses provide the event
 * time.
 */
package jp.co.jalmevel.emtgapp.model;


import app.viewmodel.ItemThumbnailInfo;

public abstract class EventItem extends ItemThumbnailInfo {

    public static final int ITEM_VIEW_TYPE_HEADER       = 1;
    public static final int ITEM_VIEW_TYPE_USER_EVENT   = 2;
    public static final int ITEM_VIEW_TYPE_ARTIST_EVENT = 3;

    private int day;
    private int itemType;

    /**
     * -1 marks the type and day as not yet set until the setters assign them.
     */
    public EventItem() {
        super();
        itemType = -1;
        day      = -1;
    }

    public EventItem(int itemType) {
        super();
        day = -1;
        this.itemType = itemType;
    }

    public int getDay() { return day; }

    public int getItemType() {
        return itemType;
    }

    public abstract long getTimeInMillis();

    public void setDay(int day) { this.day = day; }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public String toString() {
        return new StringBuilder("EventItem{itemType=")
                .append(itemType).append(", day=").append(day).append('}').toString();
    }
}
