/*
 * Processes one photo per accept call: it copies the photo's pixels, obtains face bounds, and
 * classifies the photo by face count. A photo with no face or with several faces gets a final
 * result in results and an immediate callback. A photo with exactly one face gets a face chip and
 * feature vector from DlibFacePredictor, packed with a PNG data URL into chips, and its result
 * waits for the later step that registers the chips. The results map and the chips list are shared
 * by all photos of one batch.
 */
package app.bridge;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Consumer;

import java.util.Base64;
import face.FaceBounds;
import face.FaceResult;
import jp.co.melnoria.dzsdk.api.DZEnginePreflightChecklist;
import jp.co.melnoria.priv.dzsdk.util.image.DlibFaceDetector;
import jp.co.melnoria.priv.dzsdk.util.image.DlibFacePredictor;
import veldatia.TagLogger;

/**
 * registerFaceDirectly の写真ごとの処理用コンシューマ。
 * 顔が 1 つなら顔チップを chips に追加し、0 個または複数なら結果を results に記録して
 * ただちに onResultAvailableFor を呼び出す。
 */
public final class FacePhotoProcessor implements Consumer<Bitmap>
{
    public final DZAuthEngineImpl.PreflightChecklistImpl owner;
    public final List<FaceBounds> faces;
    public final LinkedHashMap<Bitmap, DZEnginePreflightChecklist.DirectFaceRegistrationResult> results;
    public final LinkedList<PhotoWithFaceDetected> chips;
    public final DZEnginePreflightChecklist.DirectFaceRegistrationCallback callback;

    public FacePhotoProcessor(
            DZAuthEngineImpl.PreflightChecklistImpl owner,
            List<FaceBounds> faces,
            LinkedHashMap<Bitmap, DZEnginePreflightChecklist.DirectFaceRegistrationResult> results,
            LinkedList<PhotoWithFaceDetected> chips,
            DZEnginePreflightChecklist.DirectFaceRegistrationCallback callback)
    {
        this.owner = owner;
        this.faces = faces;
        this.results = results;
        this.chips = chips;
        this.callback = callback;
    }

    @Override
    public void accept(Bitmap a)
    {
        int width = a.getWidth();
        int height = a.getHeight();
        // One int per pixel in row-major order, the layout getPixels writes with a stride of
        // width.
        int[] pixels = new int[width * height];
        a.getPixels(pixels, 0, width, 0, 0, width, height);
        List<FaceBounds> faceLocations = faces;
        // A non-null faces list is used unchanged for every photo in the batch and skips
        // detection; with null, each photo is scanned by DlibFaceDetector.
        if (faceLocations == null)
            faceLocations = DlibFaceDetector.detectFaces(width, height, pixels);
        ((TagLogger) owner.engine.tracer()).logTagged("registerFaceDirectly.photo; detected faces: " + faceLocations, new Object[0]);
        DZEnginePreflightChecklist.DirectFaceRegistrationResult result;
        // Example: two bounds give MultipleFacesDetected and none gives FaceNotDetected; only
        // exactly one bound reaches chip extraction.
        if (faceLocations.size() == 0) {
            result = DZEnginePreflightChecklist.DirectFaceRegistrationResult.FaceNotDetected;
            results.put(a, result);
        } else if (faceLocations.size() > 1) {
            result = DZEnginePreflightChecklist.DirectFaceRegistrationResult.MultipleFacesDetected;
            results.put(a, result);
        } else {
            FaceResult faceChip = DlibFacePredictor.extractFaceChip(pixels, width, height, faceLocations.get(0),
                    AndroidRuntimeImpl.getInstance().application);
            // The chip's PNG bytes are carried as a base64 data URL string next to the feature
            // vector.
            String imageDataUrl = "data:image/png;base64," + Base64.getEncoder().encodeToString(faceChip.chipPng);
            PhotoWithFaceDetected theChip = new PhotoWithFaceDetected();
            theChip.photo = a;
            theChip.detectionResult = faceLocations;
            theChip.featureVector = faceChip.featureVector;
            theChip.imageDataUrl = imageDataUrl;
            chips.add(theChip);
            // No result yet: the chip still has to be registered, and RegistrationCompleter
            // reports FaceRegisteredSuccessfully once the native call succeeds.
            result = null;
        }
        if (result != null)
            callback.onResultAvailableFor(a, result);
    }
}
