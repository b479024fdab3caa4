// Stand-in for ML Kit (com.google.mlkit:face-detection / object-detection, not served): on-device
// detection is not rebuilt; answers are computed from the image by the stand-in detectors below.
package com.google.mlkit.vision.objects;

import com.google.mlkit.vision.objects.defaults.ObjectDetectorOptions;

public class ObjectDetection {
    public static ObjectDetector getClient(ObjectDetectorOptions options) {
        return new ObjectDetector(options);
    }
}
