package app.tracing;

import veldatia.Tracer;
import veldatia.Veldatia;

/**
 * The tracer of one Veldatia while it changes state.
 */
public final class TraceSpan
{
    /**
     * Both values are stored as given, with no null check.
     */
    public final Tracer tracer;
    public final Veldatia spin;

    public TraceSpan(Tracer tracer, Veldatia spin)
    {
        this.tracer = tracer;
        this.spin = spin;
    }
}
