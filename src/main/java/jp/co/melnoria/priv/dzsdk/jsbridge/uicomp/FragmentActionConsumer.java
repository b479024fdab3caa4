package jp.co.melnoria.priv.dzsdk.jsbridge.uicomp;

import android.app.Activity;
import android.content.Intent;

import java.util.function.Consumer;
import java.util.logging.Logger;

import jp.soltara.tixpluslib.di.handler.FaceAuthHandlerImpl;

/**
 * Consumer whose meaning depends on kind: 0 logs a failed preview assert, 1 forwards an error to a
 * FaceAuthHandlerImpl, others start the Intent payload from the Activity argument.
 */
public final class FragmentActionConsumer implements Consumer {
    public final int action;
    public final Object payload;

    public FragmentActionConsumer(Object obj, int kind) {
        action = kind;
        payload = obj;
    }

    @Override
    public final void accept(Object obj) {
        Object obj2 = this.payload;
        switch (this.action) {
            case 0:
                Throwable th = (Throwable) obj;
                Logger logger = UiComponent.logger;
                ((UiComponent) obj2).getClass();
                ((UiComponent) obj2).logMessage("previewUsage.assertUsage failed: " + th);
                return;
            case 1:
                ((FaceAuthHandlerImpl) obj2).notifyAuthError("onReceiveError: " + ((Throwable) obj).getMessage(), (Throwable) obj);
                return;
            default:
                ((Activity) obj).startActivity((Intent) obj2);
                return;
        }
    }
}
