package capture;

import androidx.camera.core.ImageProxy;

import app.camera.FrameMetaInfo;
import facedetection.FaceDetector;

/**
 * Captures faces from camera frames for its listener while it is running.
 */
public abstract class FaceCapture
{
    public enum State { beforeInitialize, initialized, running, paused, stopped }

    /**
     * volatile, so a change made on one thread is seen at once by the thread handling frames.
     */
    public volatile State state = State.beforeInitialize;
    public FaceDetector.Listener listener;

    public abstract void initialize();

    public abstract void processFrame(ImageProxy image, FrameMetaInfo meta, boolean mirrored);
}
