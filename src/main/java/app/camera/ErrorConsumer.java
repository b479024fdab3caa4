/*
 * Consumer whose handling of its input is picked by a kind code. The no-argument constructor fixes
 * kind 0, and the two-argument constructor takes the kind but keeps no reference to the activity.
 */
package app.camera;

import android.app.Activity;

import java.util.function.Consumer;

import lifecycle.ActivityListener;

public final class ErrorConsumer implements Consumer {
    public final int kind;

    public ErrorConsumer() {
        this.kind = 0;
    }

    public ErrorConsumer(Activity activity, int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                Throwable error = (Throwable) value;
                Activity activity = CameraSensoryManager.foregroundActivity;
                return;
            // Kind 1 and any other kind except 0 cast the input to ActivityListener. getClass
            // throws NullPointerException for a null listener, and the cast fails for any other
            // type.
            case 1:
                ((ActivityListener) value).getClass();
                return;
            default:
                ((ActivityListener) value).getClass();
                return;
        }
    }
}
