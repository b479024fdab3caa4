package app.bridge;

import android.graphics.Bitmap;

import com.facebook.react.bridge.WritableNativeArray;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import face.FaceBounds;
import jp.co.melnoria.dzsdk.api.DZEnginePreflightChecklist;
import media.LoadDetails;
import media.PlaybackEventListener;
import media.PlaybackSource;
import veldatia.TagLogger;
import veldatia.Tracer;

/**
 * kind 0: 写真を直接顔登録する処理。
 * それ以外: リスナーにイベントを通知する処理。
 */
public final class PhotoRegistrationTask implements Runnable
{
    public final int kind;
    public final Object input;
    public final Object bitmaps;
    public final Object registrationData;
    public final Object callback;

    public PhotoRegistrationTask(Object input, Object bitmaps, Object registrationData, Object callback, int kind)
    {
        this.kind = kind;
        this.input = input;
        this.bitmaps = bitmaps;
        this.registrationData = registrationData;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        switch (kind) {
            case 0: {
                DZAuthEngineImpl.PreflightChecklistImpl owner = (DZAuthEngineImpl.PreflightChecklistImpl) input;
                final Tracer tracer = owner.engine.tracer();
                Bitmap[] bitmaps = (Bitmap[]) this.bitmaps;
                ((TagLogger) tracer).logTagged(String.format("starting directly registering %d photos", bitmaps.length), new Object[0]);
                LinkedList<DZAuthEngineImpl.PreflightChecklistImpl.PhotoWithFaceDetected> photoChips = new LinkedList<>();
                LinkedHashMap<Bitmap, DZEnginePreflightChecklist.DirectFaceRegistrationResult> results = new LinkedHashMap<>();
                @SuppressWarnings("unchecked")
                List<FaceBounds> faces = (List<FaceBounds>) registrationData;
                DZEnginePreflightChecklist.DirectFaceRegistrationCallback callback = (DZEnginePreflightChecklist.DirectFaceRegistrationCallback) this.callback;
                Arrays.stream(bitmaps).forEach(new FacePhotoProcessor(owner, faces, results, photoChips, callback));
                // With no single-face photos the engine is never called and completion is reported
                // at once with an empty list.
                if (photoChips.size() > 0) {
                    // All chips go in one nested array, itself wrapped as the single element of
                    // the outer array.
                    final WritableNativeArray faceChipsDat_cp_ubystream_array = new WritableNativeArray();
                    {
                        WritableNativeArray chipDat_cp_ubystream = new WritableNativeArray();
                        photoChips.forEach(new jp.co.melnoria.dzsdk.wrapper.BranchConsumer(chipDat_cp_ubystream, 5));
                        faceChipsDat_cp_ubystream_array.pushArray(chipDat_cp_ubystream);
                    }
                    AndroidRuntimeImpl.getInstance().sensoryRegistry.call("addRegisteredUserFaceChips", faceChipsDat_cp_ubystream_array,
                            new RegistrationCompleter(owner, photoChips, callback, results),
                            new RegistrationResultForwarder(callback, 0));
                } else {
                    callback.onAllPhotosProcessed(Collections.emptyList(), results);
                }
                break;
            }
            // Here the fields are reused with other types: input is a Dispatcher, bitmaps the
            // listener, registrationData the source id.
            default: {
                int index = ((PlaybackEventListener.Dispatcher) input).index;
                Object listener = bitmaps;
                LoadDetails details = (LoadDetails) callback;
                ((PlaybackEventListener) listener).onEvent(index, (PlaybackSource.Id) registrationData, details);
                break;
            }
        }
    }
}
