/*
 * A list item that carries a dayTime text on top of the EventItem item type. Equality and hashing
 * look only at dayTime, so two items with the same text but different item types are equal.
 */
package app.viewmodel;

import java.util.Objects;

import jp.co.jalmevel.emtgapp.model.EventItem;

public final class HeaderEventItem extends EventItem {
    public String dayTime;

    public HeaderEventItem(int itemType) {
        super(itemType);
    }

    @Override
    public String toString() {
        return "HeaderEventItem{dayTime='" + this.dayTime + '\'' + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && HeaderEventItem.class == o.getClass()) {
            HeaderEventItem that = (HeaderEventItem) o;
            return this.dayTime.equals(that.dayTime);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.dayTime});
    }

    @Override
    public long getTimeInMillis() {
        // Fixed at zero; it is not derived from dayTime.
        return 0L;
    }
}
