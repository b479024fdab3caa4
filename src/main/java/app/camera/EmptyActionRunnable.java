/*
 * Runs one of a fixed set of static actions picked by the kind code; instances carry no other
 * state.
 */
package app.camera;

import android.app.Activity;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;

import com.facebook.react.ReactInstanceManager;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class EmptyActionRunnable implements Runnable {
    public final int kind;

    public EmptyActionRunnable(int i) {
        this.kind = i;
    }

    private final void noop() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Activity activity = CameraSensoryManager.currentActivity;
                return;
            case 1:
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            // Kinds 2 and 3 make static calls on the CameraX camera-control and React
            // instance-manager classes. Kinds outside 0 to 3 return at once.
            case 2:
                Camera2CameraControlImpl.d();
                return;
            case 3:
                ReactInstanceManager.a();
                return;
            default:
                return;
        }
    }
}
