/*
 * Drops the null entries that RecentEntryMapper produces for samples outside the window.
 */
package motion;

import java.util.Objects;
import java.util.function.Predicate;

public final class NonNullEntryPredicate implements Predicate {
    @Override
    public boolean test(Object entryObject) {
        return Objects.nonNull((DeviceMotionSensor.TimedVector) entryObject);
    }
}
