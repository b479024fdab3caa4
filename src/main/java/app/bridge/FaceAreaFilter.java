/*
 * Keeps a face only when its width times height, divided by the image's width times height, is
 * greater than 0.06. This drops faces that are small relative to the frame.
 */
package app.bridge;

import java.util.function.Predicate;

import face.FaceBounds;

public final class FaceAreaFilter implements Predicate {
    public final int imageWidth;
    public final int imageHeight;

    public FaceAreaFilter(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    @Override
    public final boolean test(Object o) {
        FaceBounds faceBounds = (FaceBounds)o;
        return faceBounds.width * faceBounds.height / (this.imageWidth * this.imageHeight) > 0.06D;
    }
}
