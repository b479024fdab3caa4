package detection;

import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.face.Face;

import java.util.List;

/**
 * One camera frame for the spoofing detector: the image, the faces found in it, its rotation and
 * time, and what to run once the detector is done with it.
 */
public final class FrameInput implements DetectorInput
{
    public final ImageProxy frame;
    public final Runnable callback;
    public final List<Face> faces;
    public final int rotationDegrees;
    public final long timestamp;

    /**
     * rotationDegrees is 0, 90, 180 or 270, as ImageProxy reports it. callback runs once the
     * detector is done with the frame.
     */
    public FrameInput(ImageProxy frame, Runnable callback, List<Face> faces, int rotationDegrees, long timestamp)
    {
        this.frame = frame;
        this.callback = callback;
        this.faces = faces;
        this.rotationDegrees = rotationDegrees;
        this.timestamp = timestamp;
    }
}
