/*
 * Wraps an ML Kit face detector and fans each result out to registered callbacks. post submits an
 * image asynchronously; on success every listener is applied to the same face list in the order
 * added, while a failure is only logged and reaches no listener. The listener list is state shared
 * by setListener, clearListener and the success callback.
 */
package jp.co.melnoria.dzsdk.spoofing_detect;

import java.util.logging.Logger;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

class MLKitFaceDetector {
    FaceDetectorOptions options;
    FaceDetector detector;

    private List<Function<List<Face>, Void>> listeners;

    public MLKitFaceDetector() {
        listeners = new ArrayList<>();
        // Fast mode with all landmarks and classification; faces smaller than 0.30 of the image
        // are ignored, and tracking gives faces ids that persist across consecutive images.
        options =
                new FaceDetectorOptions.Builder()
                        .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                        .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                        .setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
                        .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                        .setMinFaceSize(0.30f)
                        .enableTracking()
                        .build();
        detector = FaceDetection.getClient(options);
    }

    public void clearListener() {
        listeners.clear();
    }

    public void post(InputImage image) {
        Task<List<Face>> taskDetectFaces = detector.process(image);

        taskDetectFaces.addOnSuccessListener(faces -> {
            listeners.forEach(l -> l.apply(faces));
        })
                .addOnFailureListener(e -> Logger.getLogger(MLKitFaceDetector.class.getName()).warning("face detection failed: " + e));  //異常処理
    }

    /**
     * Appends rather than replaces, so adding the same function twice makes it run twice per
     * result until clearListener.
     */
    public void setListener(Function<List<Face>, Void> listener) {
        listeners.add(listener);
    }
}
