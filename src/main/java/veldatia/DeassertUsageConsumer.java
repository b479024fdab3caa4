/*
 * A queued SpinUsage operation that deasserts the usage unless it is not asserted, runs the
 * matching optional callback, then calls onDone so the usage's queue moves on; errors go to a
 * DispatchingConsumer built from onDone and onError.
 */
package veldatia;

import app.bridge.DispatchingConsumer;

import java.util.function.Consumer;

public final class DeassertUsageConsumer implements Consumer<Runnable>
{
    public DeassertUsageConsumer(Veldatia.VeldatiaBase.SpinUsage usage,
                                 Runnable onDeasserted,
                                 Runnable onAlreadyDeasserted_handle,
                                 Consumer<Throwable> onError)
    {
        this.usage = usage;
        this.onDeasserted = onDeasserted;
        this.onAlreadyDeasserted = onAlreadyDeasserted_handle;
        this.onError = onError;
    }

    public final Veldatia.VeldatiaBase.SpinUsage usage;

    public final Runnable onDeasserted;
    public final Runnable onAlreadyDeasserted;
    public final Consumer<Throwable> onError;

    @Override
    public void accept(Runnable onDone)
    {
        // onDone is the queue's next-step runnable, so each success path must reach it, or later
        // operations on this usage stay waiting.
        usage.deassertUsageOrRun(() -> { if (onDeasserted != null) onDeasserted.run(); onDone.run(); },
                () -> { if (onAlreadyDeasserted != null) onAlreadyDeasserted.run(); onDone.run(); },
                new DispatchingConsumer(onDone, onError));
    }
}
