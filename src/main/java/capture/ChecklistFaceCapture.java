package capture;

import android.graphics.Bitmap;

import androidx.camera.core.ImageProxy;

import app.camera.FrameMetaInfo;
import facedetection.FaceDetector;
import jp.co.melnoria.priv.dzsdk.util.image.DlibFaceDetector;

/**
 * The face capture of the preflight checklist: finds the faces in each frame with the dlib
 * detector and hands them, with the frame, to its listener.
 */
public final class ChecklistFaceCapture extends FaceCapture
{
    @Override
    public void initialize()
    {
        // Only moves the state; no detector setup happens here.
        state = State.initialized;
    }

    @Override
    public void processFrame(ImageProxy image, FrameMetaInfo meta, boolean mirrored)
    {
        Bitmap bitmap = image.toBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel. A 640x480 frame takes 307,200 ints, about 1.2 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // listener must be set first. Frames are processed whatever state holds.
        listener.onFacesDetected(DlibFaceDetector.detectFaces(width, height, pixels), new FaceDetector.Frame(meta, bitmap));
    }
}
