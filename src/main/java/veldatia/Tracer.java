/*
 * A logging and tracing interface whose default makeReady wraps an Operation in a "make-ready"
 * task.
 */
package veldatia;

import androidx.annotation.NonNull;

import app.bridge.DispatchingConsumer;
import reporting.ErrorReporter;
import app.tracing.TraceSpan;

import java.util.function.Consumer;

public interface Tracer
{
    void log(@NonNull String message, @NonNull Object... args);

    @NonNull
    ErrorReporter task(@NonNull String name);

    @NonNull
    TagLogger withTag(@NonNull String tag);

    @NonNull
    TraceSpan span(@NonNull Veldatia spin);

    default void makeReady(@NonNull Operation callback,
                           @NonNull Runnable onReady,
                           @NonNull Consumer<Throwable> onError)
    {
        // The task starts before the operation runs and is flushed on success before onReady;
        // failures go through a DispatchingConsumer that holds the task.
        final var task = this.task("make-ready");
        task.start();

        final Runnable onSuccess = () -> { task.flush(); onReady.run(); };
        final var onFailure = new DispatchingConsumer(1, task, onError);

        callback.execute(onSuccess, onFailure);
    }

    /**
     * Matches the shape of Preparable.prepare, so this::prepare fits.
     */
    interface Operation
    {
        void execute(Runnable onSuccess, Consumer<Throwable> onError);
    }
}
