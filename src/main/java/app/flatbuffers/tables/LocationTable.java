/*
 * Points a caller-supplied FlatTable at the table referenced from vtable slot 6, and leaves it
 * untouched when that field is absent.
 */
package app.flatbuffers.tables;

import app.flatbuffers.FlatTable;

public final class LocationTable extends FlatTable {
    public void readLocation(FlatTable location) {
        int o = offset(6);
        if (o != 0) {
            int fieldPos = o + pos;
            // The stored value is relative to the field: 24 stored at position 100 gives target
            // 124.
            int target = buf.getInt(fieldPos) + fieldPos;
            location.pos = target;
            location.buf = buf;
            location.vtableStart = target - buf.getInt(target);
            location.vtableSize = buf.getShort(location.vtableStart);
        }
    }

}
