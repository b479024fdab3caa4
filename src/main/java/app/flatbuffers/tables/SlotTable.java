/*
 * Declares a table type with no accessors beyond those inherited from FlatTable.
 */
package app.flatbuffers.tables;

import app.flatbuffers.FlatTable;

public final class SlotTable extends FlatTable {
}
