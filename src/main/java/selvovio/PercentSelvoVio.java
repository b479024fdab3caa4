/*
 * Seek map driven by a table indexed by whole percent from 0 to 99, where each entry holds a byte
 * offset scaled to the range 0–256 of dataSize. getSeekPoints turns a time into a byte position by
 * interpolating between neighbouring entries, and getPosition runs the same mapping in reverse,
 * from a position to a time. Positions are absolute, offset by startPosition. Without a table,
 * seeking goes only to the first byte after the header.
 */
package selvovio;

import common.Preconditions;

import extractor.SeekPoint;
import extractor.Seekable;

import util.NumberUtil;

public final class PercentSelvoVio implements SelvoVio {

    public final long dataSize;
    public final long durationUs;
    /**
     * if the value is non-null, the file is seekable, otherwise the seek can be never done.
     */
    public final long[] percentTable;
    /**
     * Bytes after startPosition that come before the data; seek positions are clamped so they
     * never fall below it.
     */
    public final int headerSize;
    public final long startPosition;
    public final long endPosition;

    public PercentSelvoVio(long startPosition,
                          int headerSize,
                          long durationUs,
                          long dataSize,
                          long[] percentTable) {
        this.startPosition = startPosition;
        this.headerSize = headerSize;
        this.durationUs = durationUs;
        this.percentTable = percentTable;
        this.dataSize = dataSize;
        // A dataSize of -1 marks an unknown size, and the end position is then -1 as well.
        this.endPosition = (dataSize != -1L) ? (startPosition + dataSize) : (-1L);
    }

    @Override
    public long getEndPosition() {
        return this.endPosition;
    }


    @Override
    public boolean isSeekable() {
        return this.percentTable != null;
    }

    /**
     * Returns the time that corresponds to the given absolute position.
     *
     * @param absolutePosition The absolute position.
     * @return The corresponding time, or 0 if not seekable or within the header.
     */
    @Override
    public long getPosition(long absolutePosition) {
        // The absolute position is made relative to startPosition and then scaled to the table's
        // 0–256 range; for example, dataSize 10000 and relative 5000 give 128.0.
        long relativePosition = absolutePosition - this.startPosition;
        // Positions at or within the header, or a missing table, yield time 0.
        if (isSeekable() && relativePosition > this.headerSize) {
            Preconditions.checkNotNull(percentTable);
            double percent = (relativePosition * 256.0) / this.dataSize;
            int percentIndex = NumberUtil.binarySearchFloor(percentTable, (long) percent, true);

            // Index i stands for i percent of the duration; for example, a duration of 10,000,000
            // us at index 40 gives 4,000,000.
            long currentTime = (durationUs * (percentIndex)) / (100);
            long currentPos = percentTable[percentIndex];

            int nextIndex = percentIndex + 1;
            long nextTime = (durationUs * (nextIndex)) / (100);
            // After the last entry, index 99, the next offset is the end of the range, 256.
            long nextPos = (percentIndex == 99) ? (256) : percentTable[nextIndex];

            // Equal neighbouring offsets would divide by zero, so the fraction is 0 in that case.
            double lerpRate = (currentPos == nextPos) ? 0.0 :
                    ((percent - currentPos) / (nextPos - currentPos));

            // Example: with currentTime 4,000,000, nextTime 4,100,000 and lerpRate 0.5, the result
            // is 4,050,000.
            return currentTime + Math.round((nextTime - currentTime) * lerpRate);
        }
        return 0L;
    }

    @Override
    public long getDataSize() {
        return this.dataSize;
    }

    /**
     * Returns the seek point for the given time.
     *
     * @param targetTime The requested seek time.
     * @return A pair holding the same seek point twice.
     */
    @Override
    public Seekable.SeekPoints getSeekPoints(long targetTime) {
        if (!isSeekable()) {
            // Without a table, the only point is at time 0, just past the header.
            SeekPoint seekPoint = new SeekPoint(0, this.startPosition + this.headerSize);
            return new Seekable.SeekPoints(seekPoint, seekPoint);
        }

        // The time is clamped to 0..durationUs and turned into a percent; for example, 2,500,000
        // of 10,000,000 gives 25.0.
        targetTime = NumberUtil.constrainValue(targetTime, 0, this.durationUs);
        double per = (targetTime * 100.0) / this.durationUs;
        double offset;
        if (per <= 0.0) {
            offset = 0.0;
        } else if (per >= 100.0) {
            offset = 256.0;
        } else {
            // base is the whole percent and distance its fraction. Example: per 25.5 with
            // table[25]=60 and table[26]=64 gives an offset of 60 + 4 * 0.5 = 62.
            int base = (int) per;
            Preconditions.checkNotNull(percentTable);
            double basePos = (double) percentTable[base];
            double nextPos = (base == 99) ? (256.0) : percentTable[base + 1];
            double distance = per - base;
            offset = (nextPos - basePos) * distance + basePos;
        }

        // Converts back to bytes: 62/256 of a dataSize of 10000 rounds to 2422. The result is then
        // clamped to headerSize..dataSize-1 and made absolute.
        long position = Math.round((offset / 256.0) * this.dataSize);
        position = NumberUtil.constrainValue(position, this.headerSize, this.dataSize - 1);

        SeekPoint seekPoint = new SeekPoint(targetTime, this.startPosition + position);

        // Both points are the same, so callers get one exact target rather than a range.
        return new Seekable.SeekPoints(seekPoint, seekPoint);
    }

}
