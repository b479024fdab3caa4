/*
 * Failure path for engine start: the error goes to the supplied ErrorLoggingConsumer first, and
 * then the engine status is fetched from the native side.
 */
package app.bridge;

import veldatia.SetStateErrorConsumer;

import java.util.function.Consumer;

/**
 * DZAuthEngine#start のエンジン起動失敗時ハンドラ。
 * エラーを errorHandler に渡した後、JS 側に {@code getEngineStatus()} を問い合わせる。
 */
public final class StartFailureHandler implements Consumer<Throwable>
{
    public final DZAuthEngineImpl engine;
    public final ErrorLoggingConsumer errorHandler;
    public final SetStateErrorConsumer listener;

    public StartFailureHandler(DZAuthEngineImpl engine, ErrorLoggingConsumer errorHandler, SetStateErrorConsumer listener)
    {
        this.engine = engine;
        this.errorHandler = errorHandler;
        this.listener = listener;
    }

    @Override
    public void accept(Throwable errorMaybe)
    {
        errorHandler.accept(errorMaybe);
        // On success, a FailureHandlingConsumer built with the listener and the original start
        // error receives the status; if the status query fails as well, that second error is only
        // logged under the DZAuthEngine.start.mayStartEngine[err].getEngineStatus tag.
        AndroidRuntimeImpl.getInstance().sensoryRegistry
                .invokeNative("getEngineStatus", null, new FailureHandlingConsumer(listener, errorMaybe, 0),
                        new ErrorLoggingConsumer(engine, "DZAuthEngine.start.mayStartEngine[err].getEngineStatus", null));
    }
}
