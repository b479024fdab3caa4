/*
 * Runs ML Kit face detection on camera frames and hands the mapped faces, plus a bitmap of the
 * frame, to the listener inherited from DetectorBase. initDetector must run first to build the
 * client. detectFaces then does nothing unless state is running, and initDetector itself leaves
 * state at initialized. When asked, it also posts the raw faces to the tracker held in SlotTable.
 */
package vision.face;

import app.camera.FrameMetaInfo;

import app.cache2.SlotTable;

import detection.DetectorSdk;
import detection.FrameInput;

import imaging.ImageProxyBitmaps;

import android.graphics.Bitmap;
import android.media.Image;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

public final class FaceDetectorWrapper extends DetectorBase {
    public FaceDetector detector;

    public final void initDetector() {
        this.state = DetectorBase.State.initializing;
        // Fast mode with all landmarks and classifications, no contours and tracking on; faces
        // narrower than 0.3 of the image width are ignored.
        this.detector = FaceDetection.getClient(new FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                .setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                .setMinFaceSize(0.3f)
                .enableTracking()
                .build());
        this.state = DetectorBase.State.initialized;
    }

    public final void detectFaces(ImageProxy frame, FrameMetaInfo frameMetaInfo, boolean runTracking) {
        if (this.state == DetectorBase.State.running) {
            Image fd = frame.getImage();
            // getImage can be null, and then the frame is skipped without calling the listener.
            if (fd != null) {
                InputImage image = InputImage.fromMediaImage(fd, frame.getImageInfo().getRotationDegrees());
                Task<List<Face>> result = this.detector.process(image);
                // A failed or interrupted detection is swallowed, so the listener gets no result
                // for that frame.
                try {
                    // Blocks this thread until detection finishes; Tasks.await throws
                    // IllegalStateException if called on the main thread.
                    Tasks.await(result);
                    List<Face> faces = result.getResult();
                    // Each face is converted by a FaceMapper built from this InputImage, while the
                    // tracker below still gets the raw Face list.
                    List face = faces.stream().map(new FaceMapper(image)).collect(Collectors.toList());
                    if (runTracking) {
                        SlotTable slotTable = SlotTable.instance;
                        if (slotTable != null) {
                            DetectorSdk tracker = (DetectorSdk) slotTable.state;
                            if (tracker != null) {
                                // Posting needs both the SlotTable singleton and its state to be
                                // present; otherwise tracking is skipped for this frame without
                                // notice.
                                tracker.post(new FrameInput(frame, () -> { }, faces, frameMetaInfo.frameId, frameMetaInfo.timestamp));
                            }
                        }
                    }
                    DetectorBase.ResultListener resultListener = this.listener;
                    Bitmap bitmap = ImageProxyBitmaps.toBitmap(frame);
                    DetectorBase.DetectionResult detectionResult = new DetectorBase.DetectionResult();
                    detectionResult.frameInfo = frameMetaInfo;
                    detectionResult.bitmap = bitmap;
                    resultListener.onResult(face, detectionResult);
                } catch (ExecutionException | InterruptedException ignored) {
                }
            }
        }
    }
}
