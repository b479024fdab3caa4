/*
 * Per-frame consumer that, while the engine state is active, picks the face that ranks highest
 * under the comparator and sends the latest spoofing result to JavaScript. Depending on timing, it
 * then either starts a detection run or emits a captured-frame event. A detection run wraps a
 * FrameDetectionCallback in a CachedFutureSubmitter, and that submitter then receives a
 * FrameRequestConsumer, which links the run to frame pixels that are read lazily through the
 * shared pixel reference.
 */
package app.camera;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import jp.co.melnoria.priv.dzsdk.jsbridge.DZDefaultEventEmitterModule;

import detection.FaceDetection.Scanner;

public final class SpoofingDetectConsumer implements Consumer {
    public final CameraController.DetectionFrame detectionFrame;
    public final AtomicReference pixelsRef;
    public final preview.FrameStore.Frame frame;
    public final int width;
    public final int height;

    public SpoofingDetectConsumer(int width, int height, CameraController.DetectionFrame detectionFrame,
            preview.FrameStore.Frame frame, AtomicReference pixelsRef) {
        this.detectionFrame = detectionFrame;
        this.pixelsRef = pixelsRef;
        this.frame = frame;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void accept(Object obj) {
        CameraController.FaceTracking.FaceTrackingEngine.State state =
                (CameraController.FaceTracking.FaceTrackingEngine.State) obj;
        // When the state is inactive the frame is skipped completely; ActiveFlagListener sets and
        // clears this flag.
        if (state.active) {
            Scanner faceScanner = state.scanner;
            CameraController.DetectionFrame current = this.detectionFrame;
            FrameMetaInfo metaInfo = current.metaInfo;
            int frameId = metaInfo.frameId;
            List faces = current.faces;
            ArrayList list = new ArrayList<>(faces);
            // Ranks a copy of the faces list; an empty list gives null.
            face.FaceData currentFace = (face.FaceData) list.stream()
                    .max(Comparator.comparing(new com.google.ar.sceneform.rendering.h_2(6))).orElse(null);
            List invalidFaces;
            // If the best face lies inside the frame there are no invalid faces; otherwise the
            // faces that pass StreamFilter(1) are collected as invalid.
            if (currentFace != null && currentFace.isWithinFrame()) {
                invalidFaces = Collections.EMPTY_LIST;
            } else {
                invalidFaces = (List) list.stream().filter(new StreamFilter(1)).collect(Collectors.toList());
            }
            // True when the invalid list is a different size from the full list. For example, no
            // faces gives 0 and 0, so false, while a best face inside the frame with any faces
            // present gives true.
            boolean isSpoofing = invalidFaces.size() != list.size();
            dispatch.DispatchStrategyRegistry dispatchStrategyRegistry = dispatch.DispatchStrategyRegistry.instance;
            // The stored latest result is sent whenever the registry exists and holds one,
            // whatever faces this frame has.
            if (dispatchStrategyRegistry != null) {
                spoofing.FaceResult faceResult = (spoofing.FaceResult) dispatchStrategyRegistry.latestResult;
                if (faceResult != null) {
                    WritableMap map = Arguments.createMap();
                    map.putBoolean("spoofing_detect_result", faceResult.spoofingDetected);
                    map.putDouble("timestamp", faceResult.timestamp);
                    map.putString("spoofing_detect_faces", faceResult.faces);
                    map.putString("spoofing_detect_face_bounding_boxes", faceResult.faceBoundingBoxes);
                    map.putString("spoofing_detect_obj_bounding_boxes", faceResult.objectBoundingBoxes);
                    DZDefaultEventEmitterModule.sendEvent("onSpoofingDetectGetResult", map);
                }
            }
            long lastDetectionTime = faceScanner.lastDetectionTime;
            long timestamp = metaInfo.timestamp;
            Optional optional;
            // Run detection at most once a second, otherwise report the frame at most every 100 ms.
            if (timestamp - lastDetectionTime > 1000L) {
                // Both times are reset, so the event timer also restarts from this detection. For
                // example, with last detection at 5000 and last event at 5050, a frame at 6001
                // starts detection and sets both to 6001, while a frame at 5160 sends a
                // captured-frame event instead.
                faceScanner.lastEventTime = timestamp;
                faceScanner.lastDetectionTime = timestamp;
                app.bridge.FrameDetectionCallback callback = new app.bridge.FrameDetectionCallback(faceScanner,
                        invalidFaces, list, frameId, timestamp, isSpoofing);
                DetectionExecutor executor = faceScanner.executor;
                optional = Optional.of(new CachedFutureSubmitter(executor, callback));
            } else if (timestamp - faceScanner.lastEventTime > 100L) {
                faceScanner.lastEventTime = timestamp;
                DZDefaultEventEmitterModule.sendEvent("onCameraFrameCaptured",
                        event.FrameCache.buildFrameEvent(frameId, timestamp, metaInfo.width, metaInfo.height, list,
                                isSpoofing, null, null));
                optional = Optional.empty();
            } else {
                optional = Optional.empty();
            }
            // Only the detection branch produces a submitter, so pixels are requested only for
            // frames that go to detection.
            optional.ifPresent(new FrameRequestConsumer(width, height, current, frame, pixelsRef));
        }
    }
}
