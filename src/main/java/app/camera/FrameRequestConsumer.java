/*
 * Consumer that takes a PixelRequest and submits a PixelBufferConsumer built from the same size,
 * detection frame, frame and shared pixel reference. In the spoofing path it receives the
 * submitter created for a detection run.
 */
package app.camera;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

public final class FrameRequestConsumer implements Consumer {
    /**
     * Passed on unchanged so the pixel consumer can cache the copied array in it and reuse it.
     */
    public final AtomicReference pixelsRef;
    public final preview.FrameStore.Frame frame;
    public final CameraController.DetectionFrame detectionFrame;
    public final int width;
    public final int height;

    public FrameRequestConsumer(int width, int height, CameraController.DetectionFrame detectionFrame,
            preview.FrameStore.Frame frame, AtomicReference pixelsRef) {
        this.pixelsRef = pixelsRef;
        this.frame = frame;
        this.detectionFrame = detectionFrame;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void accept(Object obj) {
        PixelRequest request = (PixelRequest) obj;
        request.submit(new PixelBufferConsumer(width, height, detectionFrame, frame, pixelsRef));
    }
}
