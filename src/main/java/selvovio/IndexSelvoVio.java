/*
 * Seek map built from parallel tables of sample times and byte positions. A time is resolved by
 * searching timesUs and then reading positions at the same index.
 */
package selvovio;

import extractor.SeekPoint;
import extractor.Seekable;

import util.NumberUtil;

public final class IndexSelvoVio implements SelvoVio {

    public final long dataSize;
    public final long durationUs;
    public final long[] positions;
    /**
     * Must be as long as positions and in the same order, because an index found here is used
     * directly to read positions.
     */
    public final long[] timesUs;

    public IndexSelvoVio(long[] positions, long[] timesUs, long dataSize, long durationUs) {
        this.positions = positions;
        this.timesUs = timesUs;
        this.dataSize = dataSize;
        this.durationUs = durationUs;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getEndPosition() {
        // Returns durationUs, a time, rather than a byte offset.
        return this.durationUs;
    }

    @Override
    public long getPosition(long timeUs) {
        return this.positions[NumberUtil.binarySearchFloor(this.timesUs, timeUs, true)];
    }

    @Override
    public long getDataSize() {
        return this.dataSize;
    }

    @Override
    public Seekable.SeekPoints getSeekPoints(long target) {
        int index = NumberUtil.binarySearchFloor(this.timesUs, target, true);
        long timeUs = this.timesUs[index];
        SeekPoint seekPoint = new SeekPoint(timeUs, this.positions[index]);
        // One point is returned when the found entry is at or after the target, or is the last
        // entry. Otherwise the next entry is added as the second point. Example: with times {0,
        // 1000, 2000}, a target of 1500 that lands on index 1 yields points at 1000 and 2000.
        if (timeUs >= target || index == this.positions.length - 1) {
            return new Seekable.SeekPoints(seekPoint, seekPoint);
        }
        int i = index + 1;
        return new Seekable.SeekPoints(seekPoint, new SeekPoint(this.timesUs[i], this.positions[i]));
    }
}
