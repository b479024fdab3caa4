/*
 * Supplies a frame's bitmap pixels as an int array; PixelBufferConsumer uses it as the update
 * function of an AtomicReference, so once an array is stored there, later calls return it instead
 * of copying the bitmap again.
 */
package app.camera;

import android.graphics.Bitmap;

import java.util.function.UnaryOperator;

public final class BitmapPixelsReader implements UnaryOperator {
    public final preview.FrameStore.Frame frame;

    public BitmapPixelsReader(preview.FrameStore.Frame frame) {
        this.frame = frame;
    }

    // Reads the frame's pixels only when none were read yet.
    @Override
    public final Object apply(Object obj) {
        int[] iArr = (int[]) obj;
        if (iArr != null) {
            return iArr;
        }
        Bitmap bitmap = this.frame.bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One colour int per pixel, row after row, with a stride equal to the width; for example,
        // a 640x480 bitmap gives 307200 entries.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }
}
