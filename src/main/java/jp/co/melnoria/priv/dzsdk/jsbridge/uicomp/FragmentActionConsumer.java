/*
 * Packs one of three error or launch actions into a single Consumer, chosen by the int given to
 * the constructor; the payload's type must match that choice.
 */
package jp.co.melnoria.priv.dzsdk.jsbridge.uicomp;

import android.app.Activity;
import android.content.Intent;

import java.util.function.Consumer;

import jp.soltara.tixpluslib.di.handler.FaceAuthHandlerImpl;

public final class FragmentActionConsumer implements Consumer {
    public final int action;
    public final Object payload;

    public FragmentActionConsumer(Object payload, int kind) {
        action = kind;
        this.payload = payload;
    }

    @Override
    public final void accept(Object argument) {
        // Action 0 takes a UiComponent payload and logs the Throwable argument. Action 1 takes an
        // auth handler payload and reports the Throwable's message. Any other value starts the
        // payload Intent from the Activity argument.
        switch (this.action) {
            case 0:
                Throwable error = (Throwable) argument;
                ((UiComponent) payload).logMessage("previewUsage.assertUsage failed: " + error);
                return;
            case 1:
                ((FaceAuthHandlerImpl) payload).notifyAuthError("onReceiveError: " + ((Throwable) argument).getMessage(), (Throwable) argument);
                return;
            default:
                ((Activity) argument).startActivity((Intent) payload);
                return;
        }
    }
}
