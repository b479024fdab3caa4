/*
 * Hands a frame's pixels and this consumer's width and height to a PixelReceiver. The bitmap is
 * read only when the shared reference holds no array yet, and the array read is stored there for
 * later reuse.
 */
package app.camera;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

public final class PixelBufferConsumer implements Consumer {
    public final AtomicReference pixelsRef;
    public final preview.FrameStore.Frame frame;
    public final int width;
    public final int height;

    public PixelBufferConsumer(int width, int height, CameraController.DetectionFrame detectionFrame,
            preview.FrameStore.Frame frame, AtomicReference pixelsRef) {
        this.pixelsRef = pixelsRef;
        this.frame = frame;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void accept(Object obj) {
        PixelReceiver receiver = (PixelReceiver) obj;
        BitmapPixelsReader reader = new BitmapPixelsReader(frame);
        // updateAndGet keeps an array that is already stored, or stores a freshly read one. The
        // receiver gets this consumer's width and height, not the bitmap's own size.
        int[] pixels = (int[]) pixelsRef.updateAndGet(reader);
        receiver.onPixels(width, height, pixels);
    }
}
