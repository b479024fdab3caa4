package face;

/**
 * A face's box in image pixels: its top-left corner and its size.
 */
public final class FaceBounds
{
    public final FacePoint origin;
    public final double width;
    public final double height;

    /**
     * width and height run right and down from origin. The right edge is origin.x + width.
     */
    public FaceBounds(FacePoint origin, double width, double height)
    {
        this.origin = origin;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString()
    {
        return "FaceBounds(origin=" + origin + ", width=" + width + ", height=" + height + ")";
    }
}
