/*
 * Takes an activity and its current deque of sessions, pushes this session on top, and stores the
 * session that was on top before in a shared reference, returning the deque.
 */
package app.camera;

import android.app.Activity;

import java.util.Deque;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiFunction;

public final class ActivityStackUpdater implements BiFunction {
    public final CameraController.FaceTracking.Session session;
    public final AtomicReference previousSession;

    public ActivityStackUpdater(CameraController.FaceTracking.Session session, AtomicReference previousSession) {
        this.session = session;
        this.previousSession = previousSession;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        Activity activity = (Activity) obj;
        Deque deque = (Deque) obj2;
        // A null deque means there are no sessions yet, so a new one is started; peek on that
        // empty deque then stores null as the previous session.
        if (deque == null) {
            deque = new LinkedList<>();
        }
        // The old top must be read before the push, or the reference would just get this session
        // back.
        previousSession.set((CameraController.FaceTracking.Session) deque.peek());
        deque.push(session);
        return deque;
    }
}
