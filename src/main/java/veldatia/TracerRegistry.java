/*
 * Hands out one base tracer per object and numbers the objects of each class in order. Both are
 * kept in weak maps, so entries go once their keys are unreachable.
 */
package veldatia;


import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class TracerRegistry
{
    public static final WeakHashMap<Class<? extends Traceable>, AtomicInteger> idCounters = new WeakHashMap<>();
    public static final WeakHashMap<Traceable, Integer> veldatiaIds = new WeakHashMap<>();

    public static Tracer tracerOf(Traceable traceable)
    {
        final String class_name = traceable.tracerName();

        return TraceRegistry.tracers.computeIfAbsent(traceable, key -> new TagLogger(class_name, null));
    }

    /** The next id of a Traceable of the same class: 0, 1, 2, ... */
    public static Integer nextId(Traceable traceable)
    {
        // The one-element array lets CounterFunction pass the id out of compute.
        final int[] counter = new int[1];
        idCounters.compute(traceable.getClass(), new CounterFunction(counter));
        return counter[0];
    }
}
