/*
 * Drops camera frames that arrive too soon after the last processed frame and passes the rest,
 * with their frame id, to the shared frame buffer.
 */
package app.camera;

import androidx.camera.core.ImageProxy;

import java.util.function.BiConsumer;

import frames.FrameBuffer;

public final class FrameThrottleConsumer implements BiConsumer {
    public final CameraSensoryManager.FrameProcessor processor;

    public FrameThrottleConsumer(CameraSensoryManager.FrameProcessor frameProcessor) {
        this.processor = frameProcessor;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        FrameMetaInfo frameMetaInfo = (FrameMetaInfo) obj;
        ImageProxy imageProxy = (ImageProxy) obj2;
        CameraSensoryManager.FrameProcessor frameProcessor = this.processor;
        long j = frameMetaInfo.timestamp;
        // Frames arriving sooner than the configured interval are skipped.
        if (j - frameProcessor.lastFrameTime >= frameProcessor.outer.frameIntervalMs) {
            // The baseline moves only on a kept frame. With an interval of 100 and a last time of
            // 1000, a frame at 1050 is skipped, while one at 1100 is processed and becomes the new
            // baseline.
            frameProcessor.lastFrameTime = j;
            FrameBuffer.instance.process(imageProxy, frameMetaInfo.frameId);
            return;
        }
    }
}
