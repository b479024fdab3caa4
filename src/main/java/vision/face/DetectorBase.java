package vision.face;

import android.graphics.Bitmap;

import java.util.List;

import app.camera.FrameMetaInfo;

/**
 * A frame detector's state and the listener that gets the faces found in each frame.
 */
public abstract class DetectorBase
{
    public enum State { beforeInitialize, initializing, initialized, running, paused }

    public interface ResultListener
    {
        /**
         * faces is a raw List. result carries the frame the faces came from.
         */
        void onResult(List faces, DetectionResult result);
    }

    /** The frame the faces were found in. */
    public static final class DetectionResult
    {
        public FrameMetaInfo frameInfo;
        public Bitmap bitmap;
    }

    /**
     * Volatile, so a state set on one thread is seen by others without locking.
     */
    public volatile State state = State.beforeInitialize;
    public ResultListener listener;
}
