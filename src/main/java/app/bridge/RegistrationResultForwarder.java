/*
 * Adapter used both as the failure consumer of chip registration and as the per-chip success
 * reporter, with the constructor's mode choosing which callback method is called.
 */
package app.bridge;

import android.graphics.Bitmap;

import java.util.function.Consumer;

import jp.co.melnoria.dzsdk.api.DZEnginePreflightChecklist;

/**
 * callback に結果を forward する汎用コンシューマ。
 * - mode 0: {@code onPhotoProcessingFailed(msg, err)} を呼ぶ
 * - それ以外: {@code onResultAvailableFor(photo, FaceRegisteredSuccessfully)} を呼ぶ
 * registerFaceDirectly にてチップ登録失敗・チップ登録成功の 2 箇所で使われる。
 */
public final class RegistrationResultForwarder implements Consumer<Object>
{
    public final DZEnginePreflightChecklist.DirectFaceRegistrationCallback callback;
    public final int mode;

    public RegistrationResultForwarder(DZEnginePreflightChecklist.DirectFaceRegistrationCallback callback, int mode)
    {
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void accept(Object arg)
    {
        switch (mode) {
            case 0: // photo chipping failed
                // Mode 0 needs a Throwable argument; the message is fixed and the cause carries
                // the detail.
                callback.onPhotoProcessingFailed("Unable to register face chip with engine", (Throwable) arg);
                break;
            default: // photo chipping succeeded
                // Any non-zero mode needs a PhotoWithFaceDetected; another type throws
                // ClassCastException.
                Bitmap photo = ((PhotoWithFaceDetected) arg).photo;
                callback.onResultAvailableFor(
                        photo,
                        DZEnginePreflightChecklist.DirectFaceRegistrationResult.FaceRegisteredSuccessfully);
                break;
        }
    }
}
