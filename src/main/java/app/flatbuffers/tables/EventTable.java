/*
 * Resolves the table referenced from vtable slot 4 into a new SeatTable and fills in its vtable
 * bounds; returns null when the field is absent.
 */
package app.flatbuffers.tables;

import app.flatbuffers.FlatTable;

public final class EventTable extends FlatTable {

    public final SeatTable getVenue() {
        SeatTable obj = new SeatTable();
        int o = offset(4);
        if (o != 0) {
            int ref = indirect(o + pos);
            obj.pos = ref;
            obj.buf = buf;
            obj.vtableStart = ref - buf.getInt(ref);
            obj.vtableSize = obj.buf.getShort(obj.vtableStart);
            return obj;
        }

        return null;
    }

}
