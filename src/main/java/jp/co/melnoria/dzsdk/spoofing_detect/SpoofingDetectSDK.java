/*
 * Adapts the framework's DetectorSdk to spoofing checks on camera frames. post expects a
 * FrameInput, runs the anti-spoofing step unless a tracking result is held, tells
 * SpoofingPrevention whether faces came with the frame along with that step's result, then
 * converts the frame to an ML Kit image and posts it. Results reach the caller only through the
 * listener given to setResultListener, and both helpers are cleared together.
 */
package jp.co.melnoria.dzsdk.spoofing_detect;

import detection.DetectorInput;
import detection.DetectorSdk;
import detection.FaceResult;
import detection.FrameInput;

import android.annotation.SuppressLint;
import android.media.Image;

import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.common.InputImage;

import java.util.function.Function;

public class SpoofingDetectSDK extends DetectorSdk {

    private final SpoofingPrevention spoofingPrevention;
    private final SpoofingPreventionFAS fas;

    public SpoofingDetectSDK() {
        spoofingPrevention = new SpoofingPrevention();
        fas = new SpoofingPreventionFAS();
    }

    /**
     * Adapts a caller's listener to the Function shape and always returns null.
     */
    public static Void applyResult(Function<FaceResult, Void> listener, FaceResult result) {
        listener.apply(result);
        return null;
    }

    @Override
    public void clearCache() {
        spoofingPrevention.clearCache();
        fas.clear();
    }

    @Override
    public String getName() {
        return "spoofing_detector";
    }

    @Override
    public String getVersion() {
        return "1.1.4";
    }

    @Override
    public Long getVersionCode() {
        return 1L;
    }

    @Override
    public void post(DetectorInput values) {
        // Any other DetectorInput type fails here with ClassCastException.
        FrameInput newValues = (FrameInput)values;

        // Stays the NotDetected name whenever a tracking result is held and the anti-spoofing pass
        // is skipped.
        String fasResult = SpoofingPreventionFAS.Result.NotDetected.name();
        if (!spoofingPrevention.getIsTrackingResult()) {
            fasResult = fas.safeProcess(newValues.frame, newValues.faces, newValues.timestamp);
        }

        // True when the frame arrived without face results.
        boolean flag = newValues.faces == null;
        spoofingPrevention.setTakeFaceDetectorOnOff(flag, fasResult);

        ImageProxy frame = newValues.frame;
        Image sampleImage = frame.getImage();
        // getImage is an opt-in CameraX API, covered by the lint suppression; the frame's rotation
        // is passed on so detection sees it upright.
        @SuppressLint("UnsafeOptInUsageError") InputImage image = InputImage.fromMediaImage(sampleImage, frame.getImageInfo().getRotationDegrees());

        spoofingPrevention.post(image, newValues);
    }

    @Override
    public void setResultListener(Function<FaceResult, Void> function) {
        spoofingPrevention.setListener(result -> applyResult(function, result));
    }
}
