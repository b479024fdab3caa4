/*
 * Pairs an int index with its own copy of a list; equality and hashing look only at the items, so
 * instances differing just in index are equal.
 */
package app.model.tuple;

import java.util.ArrayList;

public final class IndexedList {
    public final ArrayList items;
    public final int index;

    public IndexedList(int index, ArrayList items) {
        // Copying keeps later edits to the caller's list from changing this one.
        this.items = new ArrayList<>(items);
        this.index = index;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IndexedList) {
            return items.equals(((IndexedList) obj).items);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return items.hashCode() ^ Boolean.FALSE.hashCode();
    }

    @Override
    public String toString() {
        return "{ " + items + " }";
    }
}
