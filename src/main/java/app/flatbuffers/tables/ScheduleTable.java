/*
 * Returns views of the inline structs at vtable slots 6 and 8, or null when a field is absent.
 */
package app.flatbuffers.tables;

import app.flatbuffers.FlatTable;
import app.flatbuffers.TimeStruct;

public final class ScheduleTable extends FlatTable {
    public TimeStruct getStartTable() {
        TimeStruct timeStruct = new TimeStruct();
        int offset = offset(6);
        if (offset != 0) {
            // Structs are stored inline, so the field's own position is the struct's start, with
            // no offset to follow.
            timeStruct.pos = offset + pos;
            timeStruct.buf = buf;
            return timeStruct;
        }

        return null;
    }

    public TimeStruct getEndTable() {
        TimeStruct timeStruct = new TimeStruct();
        int offset = offset(8);
        if (offset != 0) {
            timeStruct.pos = offset + pos;
            timeStruct.buf = buf;
            return timeStruct;
        }

        return null;
    }

}
