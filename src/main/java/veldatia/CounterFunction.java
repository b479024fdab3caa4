/*
 * Remapping function for Map.compute that advances a per-class counter and writes the value it
 * yields into the caller's one-element array.
 */
package veldatia;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;

public final class CounterFunction implements BiFunction<Class<? extends Traceable>, AtomicInteger, AtomicInteger>
{
    public final int[] counter;

    public CounterFunction(int[] counter)
    {
        this.counter = counter;
    }

    @Override
    public AtomicInteger apply(Class<? extends Traceable> key, AtomicInteger counterNum)
    {
        final AtomicInteger counterRef;
        // Existing counter: e.g. one holding 1 becomes 2, and 2 is reported.
        if (counterNum != null)
        {
            var ctr = counterNum;
            counter[0] = ctr.incrementAndGet();
            counterRef = counterNum;
        }
        else
        {
            // The first call for a class stores a new counter at 0 and reports 0.
            counter[0] = 0;
            counterRef = new AtomicInteger(0);
        }
        return counterRef;
    }
}
