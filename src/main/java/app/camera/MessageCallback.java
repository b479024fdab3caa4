/*
 * Handler callback with two roles chosen by kind. Kind 0 is a repeating camera watchdog: it
 * rebinds a stalled camera, kills the process after repeated stalls, and otherwise reschedules
 * itself. Any other kind flushes dirty item payloads to their targets. Returning false lets the
 * Handler also run its own handleMessage, while true marks the message as handled.
 */
package app.camera;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import androidx.activity.ComponentActivity;
import androidx.camera.core.CameraState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.bridge.AuthBridge;

import java.util.Iterator;
import java.util.Objects;

import util.ItemLoader;
import util.Payload;

public final class MessageCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public MessageCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                CameraSensoryManager cameraSensoryManager = (CameraSensoryManager) this.target;
                // checkRan records that a check took place. scheduleCheck is called on every path
                // except the kill, including after a Throwable, which keeps the watchdog running.
                cameraSensoryManager.checkRan = true;
                try {
                    // Rebinds the camera while a resumed activity keeps spinning; after three tries the process is killed.
                    if (cameraSensoryManager.cameraState != null) {
                        Activity activity = CameraSensoryManager.currentActivity;
                        // A stall needs three things: a resumed activity, more than 3000 ms since
                        // the activity last changed, and an auth state that is still spinning.
                        if (activity != null && ((ComponentActivity) activity).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED && System.currentTimeMillis() - CameraSensoryManager.activityChangedAt > 3000 && AuthBridge.instance.state.isSpinning()) {
                            cameraSensoryManager.binder.bind((LifecycleOwner) CameraSensoryManager.currentActivity, new EmptyActionRunnable(0), new ErrorConsumer());
                            int i = cameraSensoryManager.stallCount;
                            // With stallCount starting at 0, stalled checks raise it to 1, 2 and
                            // 3. The fourth stall in a row sees 3, then stops the manager and
                            // kills the process. Every stalled check rebinds first.
                            if (i >= 3) {
                                cameraSensoryManager.forceStop();
                                android.os.Process.killProcess(android.os.Process.myPid());
                                return false;
                            }
                            cameraSensoryManager.stallCount = i + 1;
                            cameraSensoryManager.scheduleCheck();
                            return false;
                        }
                    }
                    // Any check that is not a stall resets the count, so only consecutive stalls
                    // lead to the kill.
                    cameraSensoryManager.stallCount = 0;
                    LiveData<CameraState> cameraState = cameraSensoryManager.cameraState;
                    if (cameraState != null) {
                        Objects.toString(cameraState.getValue().getType());
                    }
                    Activity activity2 = CameraSensoryManager.currentActivity;
                    if (activity2 != null) {
                        Objects.toString(((ComponentActivity) activity2).getLifecycle().getCurrentState());
                        CameraSensoryManager.currentActivity.isInMultiWindowMode();
                    }
                    cameraSensoryManager.scheduleCheck();
                    return false;
                } catch (Throwable th) {
                    cameraSensoryManager.scheduleCheck();
                    return false;
                }
            default:
                ItemLoader itemLoader = (ItemLoader) this.target;
                Iterator it = itemLoader.entries.iterator();
                while (it.hasNext()) {
                    ItemLoader.Entry entry = (ItemLoader.Entry) it.next();
                    // Each dirty, unreleased entry gets a fresh builder and a cleared flag before
                    // its payload is dispatched.
                    if (!entry.released && entry.dirty) {
                        Payload payload = entry.builder.build();
                        entry.builder = new Payload.Builder();
                        entry.dirty = false;
                        itemLoader.handler.dispatch(entry.target, payload);
                    }
                    // Pending scheduler messages end the pass early, and any remaining dirty
                    // entries wait for a later pass.
                    if (itemLoader.scheduler.hasMessages()) {
                        break;
                    }
                }
                return true;
        }
    }
}
