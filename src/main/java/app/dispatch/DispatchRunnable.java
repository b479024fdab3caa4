/*
 * Defers one of three calls until run. The kind field selects the call, value is passed as its int
 * argument, and target is cast to the receiver or list that call needs.
 */
package app.dispatch;

import views.ViewHost;

import com.facebook.react.uimanager.ViewManagerRegistry;
import com.facebook.react.views.debuggingoverlay.DebuggingOverlay;

import java.util.ArrayList;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final int value;
    public final Object target;

    /**
     * Note the parameter order: value comes before kind, unlike the field order.
     */
    public DispatchRunnable(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DebuggingOverlay.a((DebuggingOverlay) target, value);
                return;
            case 1:
                ((ViewHost.ViewHostCallback) target).dispatch(value);
                return;
            default:
                // Any kind other than 0 or 1 lands here, so target must then be an ArrayList.
                ViewManagerRegistry.a(value, (ArrayList) target);
                return;
        }
    }
}
