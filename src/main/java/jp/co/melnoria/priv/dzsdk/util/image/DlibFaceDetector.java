/*
 * Wraps native dlib face detection, turning the flat array it returns into FaceBounds with an
 * origin, width and height.
 */
package jp.co.melnoria.priv.dzsdk.util.image;

import java.util.ArrayList;
import java.util.logging.Logger;

import face.FaceBounds;
import face.FacePoint;

public class DlibFaceDetector {

    private static final Logger logger = Logger.getLogger(DlibFaceDetector.class.getName());

    private static native double[] detectFacesInFrameN(final int[] pixels, int width, int height);

    public static ArrayList<FaceBounds> detectFaces(int width, int height, int[] pixels) {
        // Callers pass width, height, pixels, while the native call takes pixels first.
        final var points = detectFacesInFrameN(pixels, width, height);
        // the native side returns x, y, width, height per face
        final int numFaces = points.length / 4;
        final var bounds = new ArrayList<FaceBounds>();
        for (int i = 0; i < numFaces; i++) {
            final var index = i * 4;
            final double x = points[index];
            final double y = points[index + 1];
            final double w = points[index + 2];
            final double h = points[index + 3];
            bounds.add(new FaceBounds(new FacePoint(x, y), w, h));
        }
        return bounds;
    }
}
