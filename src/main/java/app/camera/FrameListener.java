/*
 * Receives camera frames with their metadata and passes them to the engine's processor and then to
 * each registered listener. Frames that arrive sooner than the configured interval after the last
 * accepted frame are dropped.
 */
package app.camera;

import androidx.camera.core.ImageProxy;

import java.util.function.BiConsumer;

public final class FrameListener implements BiConsumer {
    public final CameraController.FaceTracking.FaceTrackingEngine engine;

    public FrameListener(CameraController.FaceTracking.FaceTrackingEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        FrameMetaInfo metaInfo = (FrameMetaInfo) obj;
        ImageProxy image = (ImageProxy) obj2;
        CameraController.FaceTracking.FaceTrackingEngine listener = this.engine;
        long timestamp = metaInfo.timestamp;
        // Skip frames that arrive faster than the configured interval.
        if (timestamp - listener.lastFrameTimestamp >= listener.this$1.this$0.frameIntervalMillis) {
            listener.lastFrameTimestamp = timestamp;
            // The image is registered under its frame id before the processor or any listener sees
            // it.
            tracking.FrameRegistry.INSTANCE.register(image, metaInfo.frameId);
            listener.frameProcessor.process(image, metaInfo, true);
            for (BiConsumer<FrameMetaInfo, ImageProxy> consumer : listener.frameListeners) {
                consumer.accept(metaInfo, image);
            }
        }
    }
}
