// Stand-in for ML Kit (com.google.mlkit:face-detection / object-detection, not served): on-device
// detection is not rebuilt; answers are computed from the image by the stand-in detectors below.
package com.google.mlkit.vision.objects;

import android.graphics.Rect;

public class DetectedObject {
    private final Rect boundingBox;
    private final Integer trackingId;

    public DetectedObject(Rect boundingBox, Integer trackingId) {
        this.boundingBox = boundingBox;
        this.trackingId = trackingId;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public Integer getTrackingId() {
        return trackingId;
    }
}
