/*
 * Success callback for the chip registration call. It ignores the native return value, reports
 * each chip's photo as registered, finishes the batch, and marks the engine's face state ready.
 */
package app.bridge;

import android.graphics.Bitmap;

import com.facebook.react.bridge.Dynamic;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import jp.co.melnoria.dzsdk.api.DZEnginePreflightChecklist;

/**
 * addRegisteredUserFaceChips の成功コールバック。
 * 各チップの登録成功を通知し、onAllPhotosProcessed を呼んで登録済みフラグを立てる。
 */
public final class RegistrationCompleter implements Consumer<Dynamic>
{
    public final DZAuthEngineImpl.PreflightChecklistImpl owner;
    public final LinkedList<PhotoWithFaceDetected> chips;
    public final DZEnginePreflightChecklist.DirectFaceRegistrationCallback callback;
    public final LinkedHashMap<Bitmap, DZEnginePreflightChecklist.DirectFaceRegistrationResult> results;

    public RegistrationCompleter(
            DZAuthEngineImpl.PreflightChecklistImpl owner,
            LinkedList<PhotoWithFaceDetected> chips,
            DZEnginePreflightChecklist.DirectFaceRegistrationCallback callback,
            LinkedHashMap<Bitmap, DZEnginePreflightChecklist.DirectFaceRegistrationResult> results)
    {
        this.owner = owner;
        this.chips = chips;
        this.callback = callback;
        this.results = results;
    }

    @Override
    public void accept(Dynamic bullshitReturnValue)
    {
        // Per-photo FaceRegisteredSuccessfully results are sent before the overall completion, in
        // chip order.
        chips.forEach(new RegistrationResultForwarder(callback, 1));
        // The processed list holds only the photos that produced chips; photos with zero or
        // several faces appear only in results.
        callback.onAllPhotosProcessed((List) chips.stream().map(chip -> chip.photo)
                .collect(Collectors.toList()), results);
        // The ready flag is set after onAllPhotosProcessed returns, so code inside that callback
        // still sees the earlier value.
        owner.engine.faceState.ready = true;
    }
}
