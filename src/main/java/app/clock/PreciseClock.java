/*
 * Narrows Clock by redeclaring nowNanos with the same timing annotation.
 */
package app.clock;

import annotation.TimedAnnotation;

public interface PreciseClock extends Clock {

    @Override
    @TimedAnnotation
    long nowNanos();
}
