/*
 * Forwards app background and foreground transitions to the native side as
 * pauseEngineEnteringBackground and startEngineResumingFromBackground calls through the runtime's
 * sensoryRegistry, sending no arguments. Successful results are discarded, and failures are only
 * logged through the engine's tracer with the error's localized message.
 */
package app.bridge;

import veldatia.TagLogger;

import lifecycle.ActivityListener;

/**
 * バックグラウンド遷移時にエンジンの pause、フォアグラウンド復帰時にエンジンの再開を要求する。
 * エンジン状態が 3 のときのみ作用する。
 */
public final class EngineLifecycleListener implements ActivityListener
{
    public final DZAuthEngineImpl engine;

    public EngineLifecycleListener(DZAuthEngineImpl engine)
    {
        this.engine = engine;
    }

    @Override
    public void onEnteringBackground()
    {
        if (engine.state == 3)
            AndroidRuntimeImpl.getInstance().sensoryRegistry
                    .invokeNative("pauseEngineEnteringBackground", null, result -> { },
                            error -> ((TagLogger) engine.tracer()).logTagged("pauseEngineEnteringBackground error: " + error.getLocalizedMessage(), new Object[0]));
    }

    @Override
    public void onResumingFromBackground()
    {
        if (engine.state == 3)
            AndroidRuntimeImpl.getInstance().sensoryRegistry
                    .invokeNative("startEngineResumingFromBackground", null, result -> { },
                            error -> ((TagLogger) engine.tracer()).logTagged("startEngineResumingFromBackground error: " + error.getLocalizedMessage(), new Object[0]));
    }
}
