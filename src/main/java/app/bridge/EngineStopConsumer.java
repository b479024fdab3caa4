/*
 * Handles an error that arrives while stopping an engine. Mode 0 logs the error through the
 * supplied ErrorLoggingConsumer, then asks the native side for the engine status so the handler
 * learns whether the engine still runs. Any other mode reports the error, forwards it and touches
 * each listener in the handler list.
 */
package app.bridge;

import java.util.List;
import java.util.function.Consumer;

import reporting.ErrorReporter;
import veldatia.SetStateErrorConsumer;

public final class EngineStopConsumer implements Consumer {
    public final int mode;
    public final Object owner;
    public final Consumer consumer;
    public final Object handler;

    public EngineStopConsumer(Object owner, Consumer consumer, Object handler, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.consumer = consumer;
        this.handler = handler;
    }

    @Override
    public final void accept(Object arg) {
        Throwable error = (Throwable) arg;
        switch (this.mode) {
            case 0:
                this.stopAfterError(error);
                return;
            default:
                this.reportAndNotify(error);
        }
    }

    /**
     * The error is logged before the status query. The same throwable is carried into
     * FailureHandlingConsumer, which later passes it to the handler with running set to whether
     * the status differs from "defunct".
     */
    private void stopAfterError(Throwable throwable) {
        DZAuthEngineImpl engine = (DZAuthEngineImpl) this.owner;
        engine.getClass();
        ErrorLoggingConsumer loggingConsumer = (ErrorLoggingConsumer) this.consumer;
        loggingConsumer.accept(throwable);
        AndroidRuntimeImpl runtime = AndroidRuntimeImpl.getInstance2();
        AndroidRuntimeImpl.NativeBridge registry = runtime.sensoryRegistry;
        FailureHandlingConsumer failureConsumer = new FailureHandlingConsumer((SetStateErrorConsumer) this.handler, throwable, 0);
        // Logs a fixed tag if the status query itself fails; its next consumer is null, so nothing
        // further is notified.
        ErrorLoggingConsumer secondaryLogger = new ErrorLoggingConsumer(engine, "DZAuthEngine.stop.mayStopEngine[err].getEngineStatus", null);
        registry.invokeNative("getEngineStatus", null, failureConsumer, secondaryLogger);
    }

    private void reportAndNotify(Throwable throwable) {
        ((ErrorReporter)this.owner).report(throwable);
        // consumer is not null-checked in this mode, so it must be set.
        this.consumer.accept(throwable);
        for (Runnable listener : (List<Runnable>)this.handler) {
            // only checks each listener for null
            listener.getClass();
        }
    }
}
