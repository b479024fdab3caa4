/*
 * An immutable coordinate pair; toString gives the form FaceBounds embeds, such as
 * FacePoint(x=1.0, y=2.0).
 */
package face;

/**
 * A point in image pixels.
 */
public final class FacePoint
{
    public final double x;
    public final double y;

    public FacePoint(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString()
    {
        return "FacePoint(x=" + x + ", y=" + y + ")";
    }
}
