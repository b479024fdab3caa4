/*
 * Runnable that sends a receiver and two arguments to one of four actions picked by kind: posting
 * a traced session unbind, passing a video input format change to the player's analytics, calling
 * a Camera2 control helper, or running a registration's runnable on a callback executor. The
 * arguments are untyped, so each branch casts them, and a kind paired with the wrong objects fails
 * with ClassCastException when it runs.
 */
package app.camera;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.impl.CameraCaptureCallback;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

import events.ListenerRegistry.Registration;

public final class DispatchTask implements Runnable {
    /**
     * 0 is the session unbind, 1 the video format change, 2 the Camera2 capture callback, and any
     * other value the callback executor dispatch.
     */
    public final int kind;
    public final Object receiver;
    public final Object firstArgument;
    public final Object secondArgument;

    public DispatchTask(Object receiver, Object firstArgument, Object secondArgument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override
    public final void run() {
        Object first = firstArgument;
        Object second = secondArgument;
        Object target = receiver;
        switch (kind) {
            case 0:
                {
                    CameraController.FaceTracking.Session session = (CameraController.FaceTracking.Session) target;
                    veldatia.Tracer tracer = session.tracer();
                    Object[] args = new Object[0];
                    ((veldatia.DefaultTracer) tracer).trace("inner assertUsage", args);
                    Runnable runnable = (Runnable) first;
                    Consumer consumer = (Consumer) second;
                    // Mode 2 of UnbindRunnable is used here, while TracingWrapper uses mode 3 and
                    // PendingAction mode 1.
                    UnbindRunnable task = new UnbindRunnable(session, runnable, consumer, 2);
                    session.this$1.post(task);
                    return;
                }
            case 1:
                {
                    video.VideoEventDispatcher dispatcher = (video.VideoEventDispatcher) target;
                    int sdkVersion = util.Util.SDK_INT;
                    media.PlayerImpl player = dispatcher.listener.this$0;
                    player.analytics.onVideoInputFormatChanged((media.Format) first,
                            (decoder.DecoderReuseEvaluation) second);
                    return;
                }
            case 2:
                Camera2CameraControlImpl.i((Camera2CameraControlImpl) target, (Executor) first,
                        (CameraCaptureCallback) second);
                return;
            default:
                {
                    events.CallbackExecutor callbackExecutor = (events.CallbackExecutor) target;
                    Object registration = (Registration) second;
                    Runnable runnable = (Runnable) first;
                    events.DispatchRunnable task = new events.DispatchRunnable(runnable, registration, 0);
                    // Only the DispatchRunnable wrapping the runnable and its registration reaches
                    // the executor; the runnable itself is not executed directly.
                    callbackExecutor.executor.execute(task);
                    return;
                }
        }
    }
}
