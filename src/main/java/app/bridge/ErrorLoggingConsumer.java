/*
 * Logs a fixed message through the owning engine's tracer whenever an error arrives, then passes
 * the error unchanged to the next consumer if one exists. Instances can therefore be chained as
 * the failure end of native calls.
 */
package app.bridge;

import java.util.function.Consumer;

import veldatia.TagLogger;
import veldatia.Tracer;

public final class ErrorLoggingConsumer implements Consumer {
    public final DZAuthEngineImpl owner;
    public final String message;
    public final Consumer next;

    public ErrorLoggingConsumer(DZAuthEngineImpl owner, String message, Consumer next) {
        this.owner = owner;
        this.message = message;
        this.next = next;
    }

    @Override
    public final void accept(Object arg) {
        Throwable error = (Throwable) arg;
        Tracer tracer = this.owner.tracer();
        ((TagLogger) tracer).logTagged(this.message, new Object[0]);
        Consumer downstream = next;
        if (downstream != null) {
            downstream.accept(error);
        }
    }
}
