/*
 * Adapts the checklist's direct face-registration callback to a JavaScript Promise. Once all
 * photos are processed, it resolves "succeeded" when at least one image was received and "failed"
 * when the list is empty. When processing fails, it rejects with the throwable.
 */
package jp.co.melnoria.priv.dzsdk.jsbridge;

import android.graphics.Bitmap;

import com.facebook.react.bridge.Promise;

import java.util.List;
import java.util.Map;

import jp.co.melnoria.dzsdk.api.DZEnginePreflightChecklist;

public final class FaceRegistrationCallback implements DZEnginePreflightChecklist.DirectFaceRegistrationCallback
{
    public final Promise promise;

    public FaceRegistrationCallback(Promise promise)
    {
        this.promise = promise;
    }

    @Override
    public void onAllPhotosProcessed(List<Bitmap> receivedImages,
                                     Map<Bitmap, DZEnginePreflightChecklist.DirectFaceRegistrationResult> logs)
    {
        receivedImages.size();
        logs.size();

        if (receivedImages.size() > 0)
        {
            promise.resolve("succeeded");
        }
        else
        {
            promise.resolve("failed");
        }
    }

    @Override
    public void onPhotoProcessingFailed(String failedReason,
                                        Throwable throwable)
    {
        promise.reject(throwable);
    }
}
