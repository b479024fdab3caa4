/*
 * Defines a nanosecond time source, with a millisecond reading derived by truncating conversion.
 */
package app.clock;

import java.util.concurrent.TimeUnit;

import annotation.TimedAnnotation;

public interface Clock {

    @TimedAnnotation
    long nowNanos();

    @TimedAnnotation
    default long now() {
        return TimeUnit.NANOSECONDS.toMillis(nowNanos());
    }
}
