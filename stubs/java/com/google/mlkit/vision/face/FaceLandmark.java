// Stand-in for ML Kit (com.google.mlkit:face-detection / object-detection, not served): on-device
// detection is not rebuilt; answers are computed from the image by the stand-in detectors.
package com.google.mlkit.vision.face;

import android.graphics.PointF;

public class FaceLandmark {
    public static final int MOUTH_BOTTOM = 0;
    public static final int LEFT_EYE = 4;
    public static final int NOSE_BASE = 6;
    public static final int RIGHT_EYE = 10;

    private final int type;
    private final PointF position;

    FaceLandmark(int type, PointF position) {
        this.type = type;
        this.position = position;
    }

    public int getLandmarkType() {
        return type;
    }

    public PointF getPosition() {
        return position;
    }
}
