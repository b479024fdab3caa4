// Stand-in for ML Kit (com.google.mlkit:face-detection / object-detection, not served): on-device
// detection is not rebuilt; answers are computed from the image by the stand-in detectors below.
package com.google.mlkit.vision.face;

import android.graphics.PointF;
import android.graphics.Rect;

public class Face {
    private final Rect boundingBox;
    private final Integer trackingId;

    public Face(Rect boundingBox, Integer trackingId) {
        this.boundingBox = boundingBox;
        this.trackingId = trackingId;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public Integer getTrackingId() {
        return trackingId;
    }

    /** The stand-in finds frontal faces only: no pitch, no yaw. */
    public float getHeadEulerAngleX() {
        return 0f;
    }

    public float getHeadEulerAngleY() {
        return 0f;
    }

    /** Landmarks where they sit on a frontal face, in proportion to its box. */
    public FaceLandmark getLandmark(int type) {
        // Landmarks are given whatever the landmark mode; ML Kit returns null unless landmarks
        // were requested.
        switch (type) {
            case FaceLandmark.LEFT_EYE: return at(type, 0.3f, 0.35f);
            case FaceLandmark.RIGHT_EYE: return at(type, 0.7f, 0.35f);
            case FaceLandmark.NOSE_BASE: return at(type, 0.5f, 0.6f);
            case FaceLandmark.MOUTH_BOTTOM: return at(type, 0.5f, 0.85f);
            default: return null;
        }
    }

    private FaceLandmark at(int type, float x, float y) {
        return new FaceLandmark(type, new PointF(boundingBox.left + x * boundingBox.width(), boundingBox.top + y * boundingBox.height()));
    }
}
