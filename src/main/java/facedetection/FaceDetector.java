package facedetection;

import android.graphics.Bitmap;

import java.util.List;

import app.camera.FrameMetaInfo;

/**
 * Finds faces in camera frames and tells a listener.
 */
public interface FaceDetector
{
    /**
     * Implemented by callers that want the faces found in each frame.
     */
    interface Listener
    {
        /**
         * Gets the faces found and the frame they came from; the list is untyped, so callers cast
         * its items.
         */
        void onFacesDetected(List faces, Frame frame);
    }

    /** A frame as the detector saw it. */
    final class Frame
    {
        public final FrameMetaInfo meta;
        public final Bitmap bitmap;

        public Frame(FrameMetaInfo meta, Bitmap bitmap)
        {
            this.meta = meta;
            this.bitmap = bitmap;
        }
    }
}
