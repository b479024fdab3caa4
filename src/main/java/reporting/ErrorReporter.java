/*
 * Times one traced task and records how it ended: start stamps the clock, flush logs the elapsed
 * milliseconds, and report or reportFailure keeps the throwable and logs it. All output goes at
 * FINE, which a default logging setup at INFO does not show.
 */
package reporting;

import java.util.logging.Level;
import java.util.logging.Logger;

import veldatia.AuthEngineHandle;
import veldatia.TraceRegistry;

/**
 * A traced task (Tracer.task): started, then either flushed when it is done or given the error
 * that ended it.
 */
public final class ErrorReporter implements AuthEngineHandle
{
    private static final Logger logger = Logger.getLogger("veldatia");

    public final String[] tags;
    public final int kind;
    public long startedAt;
    public volatile Throwable failure;

    public ErrorReporter(String[] tags, int kind)
    {
        this.tags = tags;
        this.kind = kind;
    }

    public void start()
    {
        startedAt = System.currentTimeMillis();
    }

    public void flush()
    {
        // start must have run first; otherwise startedAt is still 0 and the logged time is the
        // whole epoch millisecond count.
        logger.fine("(" + TraceRegistry.joinTags(tags) + ") done in " + (System.currentTimeMillis() - startedAt) + " ms");
    }

    public void report(Throwable throwable)
    {
        failure = throwable;
        logger.log(Level.FINE, "(" + TraceRegistry.joinTags(tags) + ") failed", throwable);
    }

    public void reportFailure(Throwable throwable)
    {
        report(throwable);
    }
}
