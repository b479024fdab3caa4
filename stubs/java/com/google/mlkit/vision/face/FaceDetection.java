// Stand-in for ML Kit (com.google.mlkit:face-detection / object-detection, not served): on-device
// detection is not rebuilt; answers are computed from the image by the stand-in detectors below.
package com.google.mlkit.vision.face;

public class FaceDetection {
    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
