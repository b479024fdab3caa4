/*
 * Runnable whose fields are untyped and cast according to kind; only kind 0 does anything, and
 * other kinds return without effect. For kind 0 it runs each bitmap through a FacePhotoProcessor
 * that shares one results map and one chip list. When at least one photo had a single face, it
 * sends all chips to the native addRegisteredUserFaceChips call in one batch. Success is reported
 * per chip and finished through RegistrationCompleter, while a failure is reported once through
 * onPhotoProcessingFailed. With no chips, the batch finishes at once with an empty processed list
 * and the recorded results.
 */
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
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.bridge.Arguments;
import veldatia.TagLogger;
import veldatia.Tracer;

/**
 * kind 0: 写真を直接顔登録する処理。
 */
public final class PhotoRegistrationTask implements Runnable
{
    public final int kind;
    public final Object input;
    public final Object bitmaps;
    public final Object registrationData;
    public final Object callback;

    /**
     * For kind 0, input must be the checklist, bitmaps a Bitmap array, registrationData a List of
     * FaceBounds or null, and callback a DirectFaceRegistrationCallback; a wrong type throws
     * ClassCastException in run.
     */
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
                LinkedList<PhotoWithFaceDetected> photoChips = new LinkedList<>();
                LinkedHashMap<Bitmap, DZEnginePreflightChecklist.DirectFaceRegistrationResult> results = new LinkedHashMap<>();
                @SuppressWarnings("unchecked")
                List<FaceBounds> faces = (List<FaceBounds>) registrationData;
                DZEnginePreflightChecklist.DirectFaceRegistrationCallback callback = (DZEnginePreflightChecklist.DirectFaceRegistrationCallback) this.callback;
                // Photos are handled one at a time in array order, so results and the immediate
                // callbacks follow the bitmaps' order.
                Arrays.stream(bitmaps).forEach(new FacePhotoProcessor(owner, faces, results, photoChips, callback));
                if (photoChips.size() > 0) {
                    // Payload shape: an outer array holding one inner array, whose elements are
                    // maps with featureVector and imageDataUrl, one map per chip in photo order.
                    final WritableNativeArray faceChipsDat_cp_ubystream_array = new WritableNativeArray();
                    {
                        WritableNativeArray chipDat_cp_ubystream = new WritableNativeArray();
                        photoChips.forEach(chip -> {
                            WritableNativeMap faceChip = new WritableNativeMap();
                            faceChip.putArray("featureVector", Arguments.fromArray(chip.featureVector));
                            faceChip.putString("imageDataUrl", chip.imageDataUrl);
                            chipDat_cp_ubystream.pushMap(faceChip);
                        });
                        faceChipsDat_cp_ubystream_array.pushArray(chipDat_cp_ubystream);
                    }
                    AndroidRuntimeImpl.getInstance().sensoryRegistry.invokeNative("addRegisteredUserFaceChips", faceChipsDat_cp_ubystream_array,
                            new RegistrationCompleter(owner, photoChips, callback, results),
                            new RegistrationResultForwarder(callback, 0)::accept);
                } else {
                    // Each photo already got its result from FacePhotoProcessor, so only the
                    // overall completion remains.
                    callback.onAllPhotosProcessed(Collections.emptyList(), results);
                }
                break;
            }
        }
    }
}
