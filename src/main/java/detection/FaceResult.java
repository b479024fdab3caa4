package detection;

/**
 * A spoofing detector's verdict on one frame, with the boxes and messages it is based on (JSON text).
 */
public final class FaceResult
{
    public final boolean spoofingDetected;
    public final long timestamp;
    public final String faces;
    public final String faceBoundingBoxes;
    public final String objectBoundingBoxes;

    /**
     * faces and both box fields stay unparsed JSON text. timestamp ties the verdict to its frame.
     */
    public FaceResult(boolean spoofingDetected, long timestamp, String faces, String faceBoundingBoxes, String objectBoundingBoxes)
    {
        this.spoofingDetected = spoofingDetected;
        this.timestamp = timestamp;
        this.faces = faces;
        this.faceBoundingBoxes = faceBoundingBoxes;
        this.objectBoundingBoxes = objectBoundingBoxes;
    }
}
