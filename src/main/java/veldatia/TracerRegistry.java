package veldatia;

import app.factory.TracerFactory;

import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class TracerRegistry
{
    public static final WeakHashMap<Class<? extends Traceable>, AtomicInteger> idCounters = new WeakHashMap<>();
    public static final WeakHashMap<Traceable, Integer> veldatiaIds = new WeakHashMap<>();

    public static Tracer tracerOf(Traceable traceable)
    {
        // Each traceable gets its own tracer, created on first use and then reused while the
        // traceable is reachable.
        final String class_name = traceable.tracerName();

        return TraceRegistry.tracers.computeIfAbsent(traceable, new TracerFactory(class_name, 2));
    }
}
