/*
 * Runnable that carries a receiver and up to three untyped arguments and, depending on kind,
 * either forwards them to ImageStoreManager.a or wraps a session's work in a SessionRunnable and
 * submits it to the session's outer object.
 */
package app.camera;

import com.facebook.react.bridge.Callback;
import com.facebook.react.modules.camera.ImageStoreManager;

import java.util.function.Consumer;

public final class CallbackTask implements Runnable {
    /**
     * Chooses the branch in run: 0 takes the session path and any other value takes the image
     * store call; each branch casts the arguments, so they must match the kind.
     */
    public final int kind;
    public final Object receiver;
    public final Object firstArgument;
    public final Object secondArgument;
    public final Object thirdArgument;

    public CallbackTask(Object receiver, Object firstArgument, Object secondArgument, Object thirdArgument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.thirdArgument = thirdArgument;
    }

    @Override
    public final void run() {
        if (this.kind != 0) {
            ImageStoreManager.a((ImageStoreManager) this.receiver, (String) this.firstArgument,
                    (Callback) this.secondArgument, (Callback) this.thirdArgument);
            return;
        }
        CameraController.FaceTracking.Session session = (CameraController.FaceTracking.Session) this.receiver;
        Consumer consumer = (Consumer) this.secondArgument;
        // The work, the consumer and the auth handle go into the task together, and the same
        // consumer is also passed to submit next to the task.
        SessionRunnable task = new SessionRunnable(session, (Runnable) this.firstArgument, consumer,
                (veldatia.AuthEngineHandle) this.thirdArgument);
        session.this$1.submit(task, consumer);
    }
}
