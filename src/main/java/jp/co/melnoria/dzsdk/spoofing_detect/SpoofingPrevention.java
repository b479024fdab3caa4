/*
 * Runs a spoofing check per camera frame by pairing a face list with an object list and handing
 * both to the script engine under "spoofing_detect". post refreshes the trusted-location flag,
 * stores the frame's close callback, starts object detection at most once per 333 ms unless the
 * last engine reply asked to skip it, then takes faces from the frame or from the face detector.
 * The engine's reply sets isTrackingResult for the next frame and reaches the listener as a
 * FaceResult.
 */
package jp.co.melnoria.dzsdk.spoofing_detect;

import detection.FaceResult;
import detection.FrameInput;

import android.annotation.SuppressLint;
import android.util.Size;

import app.bridge.AndroidRuntimeImpl;

import com.facebook.react.bridge.ReadableMap;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.objects.DetectedObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import jp.co.melnoria.dzsdk.spoofing_detect.priv.EngineInputInfo;
import jp.co.melnoria.dzsdk.spoofing_detect.priv.JsLauncher;

import org.json.JSONException;
import org.json.JSONObject;

class SpoofingPrevention {
    /**
     * Faces of the frame being checked; setFacesObjs resets it to null once the check has used
     * them.
     */
    private List<Face> faces;
    private final MLKitFaceDetector mlKitFaceDetector = new MLKitFaceDetector();
    private boolean isTakeFaceDetectorOn = false;
    private String fasResult;
    private final MLKitObjectDetector mlKitObjectDetector = new MLKitObjectDetector();

    /**
     * Starts empty rather than null, so setFaces runs the check even before any object detection
     * has finished.
     */
    private List<DetectedObject> objects = new ArrayList<>();
    private boolean isTrustLocation = false;

    /**
     * Run after each check; post sets it to the frame's own callback, or to runNoOp when the frame
     * callback has been handed to the object detector instead.
     */
    private Runnable closeCallback;

    private void setFaces(List<Face> faces, int rotationDegrees, long timestamp) {
        this.faces = faces;
        // オブジェクト検知が完了していればオブジェクトがあるので並べる
        if (objects != null) {
            // objects is whatever setObjs stored last, so these faces are paired with the latest
            // stored object list.
            setFacesObjs(faces, objects, rotationDegrees, timestamp);
        }
    }

    private void setObjs(List<DetectedObject> objects, int rotationDegrees) {
        this.objects = objects;
    }

    /**
     * closeCallback is read when this runs, so it is whichever callback the most recent post
     * stored.
     */
    private void setFacesObjs(List<Face> faces, List<DetectedObject> objects, int rotationDegrees, long timestamp) {
        // 1回しか取得しないのでremove
        this.faces = null;
        // なりすましチェックを行う
        spoofingPreventProcess(faces, objects, rotationDegrees, timestamp);
        // フレームのクローズ処理を実行
        closeCallback.run();
        return;
    }

    @SuppressLint("NewApi")
    private void spoofingPreventProcess(List<Face> faces, List<DetectedObject> objects, int rotationDegrees, long timestamp) {
        // Size is fixed at 480x640 whatever the image; wall-clock time goes into the input while
        // the frame timestamp is kept for the FaceResult.
        JsLauncher.runCode(
                "spoofing_detect",
                new EngineInputInfo(
                    faces,
                    objects,
                    System.currentTimeMillis(),
                    new Size(480, 640),
                    fasResult,
                    isTrustLocation,
                    rotationDegrees
                ).toWriteAbleMap(),
                (ReadableMap readableMap) -> {
                    // Stored so that while should_off_hard_process is true, the next post skips
                    // object detection and uses an empty object list.
                    setTrackingResult(this, readableMap.getBoolean("should_off_hard_process"));
                    readTrackingResult(this);
                    // listener must be set with setListener before the engine replies, or this
                    // throws NullPointerException; the three arrays are passed as their toString
                    // text.
                    listener.apply(new FaceResult(
                            readableMap.getBoolean("result"),
                            timestamp,
                            readableMap.getArray("blinking_list_cache").toString(),
                            readableMap.getArray("message").toString(),
                            readableMap.getArray("obj_box_list_cache").toString()
                    ));

                    return null;
                }
        );
    }

    /**
     * Turns a JSONObject into a HashMap, recursing into nested JSONObjects; arrays and other
     * values are stored as they are, and a null input gives an empty map.
     */
    private static Map<String, Object> toMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        if (json != null) {
            for (Iterator<String> iter = json.keys(); iter.hasNext();) {
                String key = iter.next();
                Object value = json.get(key);
                if (value instanceof JSONObject) {
                    value = toMap((JSONObject) value);
                }
                map.put(key, value);
            }
        }
        return map;
    }

    public void clearCache() {
        var runtime = AndroidRuntimeImpl.getInstance2();
        runtime.onInitialized(() -> runtime.sensoryRegistry.invokeNativeSync("clear_cache", null));
    }

    public void post(InputImage inputImage, FrameInput frameInput) {
        var runtime = AndroidRuntimeImpl.getInstance2();
        runtime.onInitialized(() -> {
            try {
                var r = runtime.sensoryRegistry.invokeNativeSync("isTrustLocation", null);
                isTrustLocation = r.asBoolean();
            } catch (Exception e) {
                // keep the previous value
            }
        });


        // Defaults to the frame's own callback, so the check closes the frame unless object
        // detection takes it over below.
        closeCallback = frameInput.callback;

        if (isTrackingResult) {
            setObjs(new ArrayList<>(), frameInput.rotationDegrees);
        } else {
            long currentTimestamp = System.currentTimeMillis();
            // With detection started at 1000 ms, a frame at 1200 ms skips it (200 is not over 333)
            // and one at 1334 ms starts it; skipped frames keep the previous object list.
            if (currentTimestamp - lastPostObjectDetectTime > 333) {
                lastPostObjectDetectTime = currentTimestamp;
                // The frame is closed once object detection on it has finished.
                closeCallback = SpoofingPrevention::runNoOp;
                mlKitObjectDetector.post(inputImage, (detectedObjectList) -> {
                    setObjs(detectedObjectList, frameInput.rotationDegrees);
                    return null;
                }, frameInput.callback);
            }
        }

        // A frame without a face list gets its faces from the face detector before the check.
        if (isTakeFaceDetectorOn) {
            // A new listener is installed per frame so the detected faces are paired with this
            // frame's rotation and timestamp.
            mlKitFaceDetector.setListener(detectedFaces -> {
                setFaces(detectedFaces, frameInput.rotationDegrees, frameInput.timestamp);
                return null;
            });
            mlKitFaceDetector.post(inputImage);
        } else {
            setFaces(frameInput.faces, frameInput.rotationDegrees, frameInput.timestamp);
        }
    }

    Function<FaceResult, Void> listener;

    private long lastPostObjectDetectTime = 0;


    public void setListener(Function<FaceResult, Void> listener) {
        this.listener = listener;
    }

    /**
     * Also calls clearListener on the face detector; post sets a fresh listener on every frame
     * while the detector is on.
     */
    public void setTakeFaceDetectorOnOff(boolean isTakeFaceDetectorOn, String fasResult) {
        this.fasResult = fasResult;
        this.isTakeFaceDetectorOn = isTakeFaceDetectorOn;
        mlKitFaceDetector.clearListener();
    }

    private boolean isTrackingResult = false;

    public static void setTrackingResult(SpoofingPrevention faceDetect, boolean should_off_hard_process) {
        faceDetect.isTrackingResult = should_off_hard_process;
    }

    public static boolean readTrackingResult(SpoofingPrevention faceDetect) {
        return faceDetect.isTrackingResult;
    }

    public boolean getIsTrackingResult() {
        return isTrackingResult;
    }

    /**
     * Empty frame close callback while object detection holds the frame, and NoOpRunnable.
     */
    public static void runNoOp() {};
}
