/*
 * A queued SpinUsage operation that asserts the usage unless it is already asserted, runs the
 * matching optional callback, then calls done so the usage's queue moves on to its next operation;
 * errors go to a ChainedResultConsumer built from done and fail.
 */
package veldatia;

import app.bridge.ChainedResultConsumer;
import lombok.RequiredArgsConstructor;

import java.util.function.Consumer;

@RequiredArgsConstructor
public final class AssertUsageConsumer implements Consumer<Runnable>
{
    public final Veldatia.VeldatiaBase.SpinUsage usage;
    public final Runnable onAsserted;
    public final Runnable onAlreadyAsserted;
    public final Consumer<Throwable> fail;

    @Override
    public void accept(Runnable done)
    {
        usage.assertUsageOrRun(() -> { if (onAsserted != null) onAsserted.run(); done.run(); },
                () -> { if (onAlreadyAsserted != null) onAlreadyAsserted.run(); done.run(); },
                new ChainedResultConsumer(3, done, fail));
    }
}
