package face;

/**
 * One face chip: where the face is, its feature vector and the chip image as PNG bytes.
 */
public final class FaceResult
{
    public final FaceBounds bounds;
    public final float[] featureVector;
    public final byte[] chipPng;

    /**
     * The arrays are stored, not copied, so later changes to them show here.
     */
    public FaceResult(FaceBounds bounds, float[] featureVector, byte[] chipPng)
    {
        this.bounds = bounds;
        this.featureVector = featureVector;
        this.chipPng = chipPng;
    }
}
