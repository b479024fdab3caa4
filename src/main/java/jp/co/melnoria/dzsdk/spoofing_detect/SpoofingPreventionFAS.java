/*
 * Decides whether the largest face in a frame counts as a spoofing detection from a Laplacian
 * score. process converts the frame to a Bitmap, crops the face with the biggest bounding box,
 * scores it with FaceAntiSpoofing.laplacian, maps the score to a Result and emits an
 * onFaceAntiSpoofingResult event with the figures. safeProcess wraps process and latches a
 * detection only after three in a row, keeping the latched name in fasResult between calls.
 */
package jp.co.melnoria.dzsdk.spoofing_detect;

import imaging.ImageProxyBitmaps;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import androidx.camera.core.ImageProxy;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.google.mlkit.vision.face.Face;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import jp.co.melnoria.priv.dzsdk.jsbridge.DZDefaultEventEmitterModule;

class SpoofingPreventionFAS {
    private static final String TAG = "SpoofingPreventionFAS";
    public enum Result {
        NotDetected,
        Detected,
        DetectedWithLowScore,
    }

    private final FaceAntiSpoofing faceAntiSpoofing = new FaceAntiSpoofing();
    /**
     * Latched result returned by safeProcess; it changes only on a third or later consecutive
     * detection or on a NotDetected frame.
     */
    private String fasResult = Result.NotDetected.name();
    private int spoofingCount = 0;
    /**
     * Low-score flags of at most the last three detections; the oldest drops off when a fourth is
     * added.
     */
    private final List<Boolean> detectedLowScores = new ArrayList<>();

    public int calculateBrightness(Bitmap bitmap) {
        return calculateBrightnessEstimate(bitmap, 1);
    }

    /**
     * Averages R, G and B over every pixelSpacing-th pixel of the row-major pixel array with
     * integer division; one pixel (30, 60, 90) gives 180 / 3 = 60. pixelSpacing must be at least
     * 1.
     */
    public int calculateBrightnessEstimate(Bitmap bitmap, int pixelSpacing) {
        int R = 0;
        int G = 0;
        int B = 0;
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int n = 0;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i += pixelSpacing) {
            int color = pixels[i];
            R += Color.red(color);
            G += Color.green(color);
            B += Color.blue(color);
            n++;
        }
        return (R + B + G) / (n * 3);
    }

    /**
     * Boxed so it can serve as the sort key in Comparator.comparing.
     */
    public static Integer computeFaceArea(Face face) {
        return face.getBoundingBox().width() * face.getBoundingBox().height();
    }

    /**
     * fasResult is left as it is, so the last latched name is still returned until three new
     * detections or a NotDetected frame.
     */
    public void clear() {
        spoofingCount = 0;
        detectedLowScores.clear();
    }

    private Bitmap crop(Bitmap bitmap, Rect rect) {
        if (rect == null) return null;
        try {
            // Clamps the box to the bitmap: left -20 and right 100 on a width of 80 becomes 0 to
            // 80. A box wholly outside gives a non-positive size, createBitmap throws, and null is
            // returned.
            int left = Math.max(rect.left, 0);
            int top = Math.max(rect.top, 0);
            int right = Math.min(rect.right, bitmap.getWidth());
            int bottom = Math.min(rect.bottom, bitmap.getHeight());
            return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @param timestamp フレームの時間
     */
    public String process(ImageProxy imageProxy, List<Face> faces, long timestamp) {
        Bitmap bitmap = ImageProxyBitmaps.toBitmap(imageProxy);
        // A failed conversion still emits an event for this timestamp; an empty face list below
        // returns without one.
        if (bitmap == null) {
            sendEmptyEvent(timestamp);
            return Result.NotDetected.name();
        }
        if (faces == null || faces.isEmpty()) {
            return Result.NotDetected.name();
        }

        int bitmapBrightness = calculateBrightness(bitmap);

        // clone
        Bitmap copyBitmap = bitmap.copy(bitmap.getConfig(), false);

        // find max face
        Optional<Face> optional = faces.stream().max(Comparator.comparing(SpoofingPreventionFAS::computeFaceArea));
        Rect box = optional.orElse(null).getBoundingBox();

        Bitmap faceBitmap = crop(copyBitmap, box);
        if (faceBitmap == null) {
            sendEmptyEvent(timestamp);
            return Result.NotDetected.name();
        }
        int croppedBitmapBrightness = calculateBrightness(faceBitmap);

        Result faceAntiSpoofingResult = Result.NotDetected;

        // Laplace
        boolean isLaplaceAntiSpoofingMode = true;
        // anti spoofing using laplacian
        int laplace_score_threshold = 300;
        int laplaceScore = faceAntiSpoofing.laplacian(faceBitmap, false);
        float livenessScoreThreshold = 0.2f;
        float livenessScore = faceAntiSpoofing.laplacian(faceBitmap, true);
        boolean useThresholdAutoAdjustmentMode = false;

        if (isLaplaceAntiSpoofingMode) {
            laplace_score_threshold = useThresholdAutoAdjustmentMode ? calculateBrightnessEstimate(faceBitmap, 1) * 2: laplace_score_threshold;
            // With the threshold at 300, a score of 150 gives Detected, 8 gives
            // DetectedWithLowScore, and 300 or more stays NotDetected.
            if (laplaceScore < laplace_score_threshold) {
                faceAntiSpoofingResult = laplaceScore <= 10 ? Result.DetectedWithLowScore : Result.Detected;
            }
        } else if (livenessScore < livenessScoreThreshold) {
            faceAntiSpoofingResult = Result.Detected;
        }

        WritableMap map = Arguments.createMap();
        map.putBoolean("result", !faceAntiSpoofingResult.name().equals(Result.NotDetected.name()));
        map.putDouble("frame_timestamp", timestamp);
        map.putString("anti_spoofing_mode", isLaplaceAntiSpoofingMode ? "Laplace" : "Liveness");
        map.putInt("bitmap_brightness", bitmapBrightness);
        map.putInt("cropped_bitmap_brightness", croppedBitmapBrightness);
        map.putBoolean("use_threshold_auto_adjustment_mode", useThresholdAutoAdjustmentMode);
        map.putInt("laplace_threshold", laplace_score_threshold);
        map.putInt("laplace_score", laplaceScore);
        map.putDouble("liveness_threshold", livenessScoreThreshold);
        map.putDouble("liveness_score", livenessScore);
        DZDefaultEventEmitterModule.sendEvent("onFaceAntiSpoofingResult", map);
        return faceAntiSpoofingResult.name();
    }

    /**
     * Carries only result false and the frame timestamp, with none of the score fields.
     */
    private void sendEmptyEvent(long timestamp) {
        WritableMap map = Arguments.createMap();
        map.putBoolean("result", false);
        map.putDouble("frame_timestamp", timestamp);
        DZDefaultEventEmitterModule.sendEvent("onFaceAntiSpoofingResult", map);
    }

    /**
     * @param timestamp フレームの時間
     */
    public String safeProcess(ImageProxy imageProxy, List<Face> faces, long timestamp) {
        String fasResult = process(imageProxy, faces, timestamp);

        // Results Detected, DetectedWithLowScore, Detected give count 3 and flags [false, true,
        // false], latching DetectedWithLowScore; two more Detected frames push the true flag out
        // and latch Detected.
        if (!fasResult.equals(Result.NotDetected.name())) {
            spoofingCount++;
            detectedLowScores.add(fasResult.equals(Result.DetectedWithLowScore.name()));
            if (detectedLowScores.size() > 3) detectedLowScores.remove(0);

            // Before the third detection in a row, this.fasResult keeps its previous value, which
            // after a reset is NotDetected.
            if (spoofingCount >= 3) {
                boolean shouldReset = detectedLowScores.contains(true);

                if (shouldReset) {
                    this.fasResult = Result.DetectedWithLowScore.name();
                } else {
                    this.fasResult = Result.Detected.name();
                }
            }
        } else {
            // Any NotDetected frame, including a failed bitmap or an empty face list, ends the
            // streak at once.
            spoofingCount = 0;
            this.fasResult = Result.NotDetected.name();
            detectedLowScores.clear();
        }

        return this.fasResult;
    }
}
