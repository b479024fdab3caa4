package app.bridge;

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

    /**
     * Outside state 3 the background transition is ignored entirely.
     */
    @Override
    public void onEnteringBackground()
    {
        if (engine.state == 3)
            AndroidRuntimeImpl.getInstance().sensoryRegistry
                    .call("pauseEngineEnteringBackground", null, new com.google.ar.sceneform.rendering.a_2(this, 4),
                            new jp.co.melnoria.dzsdk.wrapper.BranchConsumer(this, 4));
    }

    /**
     * The resume request is only sent when state is 3, the same gate as pause.
     */
    @Override
    public void onResumingFromBackground()
    {
        if (engine.state == 3)
            AndroidRuntimeImpl.getInstance().sensoryRegistry
                    .call("startEngineResumingFromBackground", null, new com.google.ar.sceneform.rendering.b_2(this, 5),
                            new jp.co.melnoria.dzsdk.wrapper.BranchErrorConsumer(this, 3));
    }
}
