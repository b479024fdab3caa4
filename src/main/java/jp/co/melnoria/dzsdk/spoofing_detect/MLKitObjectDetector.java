/*
 * Runs ML Kit object detection on single images and reports through callbacks passed with each
 * call, keeping no listener state.
 */
package jp.co.melnoria.dzsdk.spoofing_detect;


import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.objects.DetectedObject;
import com.google.mlkit.vision.objects.ObjectDetection;
import com.google.mlkit.vision.objects.ObjectDetector;
import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions;

import java.util.List;
import java.util.function.Function;

class MLKitObjectDetector {

    ObjectDetectorOptions options;
    ObjectDetector objectDetector;

    public MLKitObjectDetector() {
        // Single-image mode treats each image on its own, and more than one object may be returned
        // per image.
        options =
                new ObjectDetectorOptions.Builder()
                        .setDetectorMode(ObjectDetectorOptions.SINGLE_IMAGE_MODE)
                        .enableMultipleObjects()
                        .build();

        objectDetector = ObjectDetection.getClient(options);
    }

    public void post(InputImage image, Function<List<DetectedObject>, Void> onSuccess, Runnable onFinish) {
        Task<List<DetectedObject>> op = objectDetector.process(image);

        // onSuccess runs only when detection succeeds, while onFinish runs after either outcome
        // and may be null; onSuccess must be non-null, since the method reference throws
        // NullPointerException at once on null.
        op.addOnSuccessListener(onSuccess::apply).addOnCompleteListener(res -> {
            if (onFinish != null) {
                onFinish.run();
            }
        });
    }
}
