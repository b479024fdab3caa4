/*
 * Matches samples whose timestamp lies more than 3000 ms before the cutoff, for removeIf on the
 * sample list; with cutoff 10,000, 6,999 matches and 7,000 does not.
 */
package motion;

import java.util.function.Predicate;

public final class ExpiredEntryPredicate implements Predicate {
    public final long cutoff;

    public ExpiredEntryPredicate(long cutoff) {
        this.cutoff = cutoff;
    }

    @Override
    public boolean test(Object entryObject) {
        return ((DeviceMotionSensor.TimedVector) entryObject).timestamp < cutoff - DeviceMotionSensor.SUMMING_PERIOD_LENGTH_MSEC;
    }
}
