// Stand-in for ML Kit (com.google.mlkit:face-detection / object-detection, not served): on-device
// detection is not rebuilt; answers are computed from the image by the stand-in detectors below.
// Faces are the connected skin-coloured regions that the face SDK's native-library stand-in finds,
// as wide as minFaceSize of the image at least; with tracking, each face keeps the id of the face it
// overlaps in the previous image.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

import dlibstub.DlibNative;

public class FaceDetector {
    private final FaceDetectorOptions options;
    private List<Face> previous = new ArrayList<>();
    private int nextTrackingId;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public synchronized Task<List<Face>> process(InputImage image) {
        double[] boxes = DlibNative.detectFacesInFrameN(image.pixels(), image.getWidth(), image.getHeight());
        List<Face> faces = new ArrayList<>();
        for (int i = 0; i < boxes.length; i += 4) {
            if (boxes[i + 2] < options.minFaceSize * image.getWidth()) continue;
            Rect box = new Rect((int) boxes[i], (int) boxes[i + 1], (int) (boxes[i] + boxes[i + 2]), (int) (boxes[i + 1] + boxes[i + 3]));
            faces.add(new Face(box, options.trackingEnabled ? trackingIdFor(box) : null));
        }
        previous = faces;
        // Returned already complete here; ML Kit's task completes later, once detection has run.
        return Tasks.forResult(faces);
    }

    private int trackingIdFor(Rect box) {
        for (Face face : previous) {
            if (Rect.intersects(face.getBoundingBox(), box)) return face.getTrackingId();
        }
        return nextTrackingId++;
    }

    public void close() {
    }
}
