/*
 * Keeps a sample newer than 3000 ms before the cutoff and maps any other to null; with cutoff
 * 10,000, 7,001 stays and 7,000 becomes null.
 */
package motion;

import java.util.function.Function;

public final class RecentEntryMapper implements Function {
    public final long cutoff;

    public RecentEntryMapper(long cutoff) {
        this.cutoff = cutoff;
    }

    @Override
    public Object apply(Object entryObject) {
        DeviceMotionSensor.TimedVector entry = (DeviceMotionSensor.TimedVector) entryObject;
        return cutoff < entry.timestamp + DeviceMotionSensor.SUMMING_PERIOD_LENGTH_MSEC ? entry : null;
    }
}
