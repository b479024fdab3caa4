/*
 * Adapts DZCameraPreview.analyzePreviewFrame to an untyped two-argument callback by casting each
 * argument to FrameMetaInfo and ImageProxy.
 */
package jp.co.melnoria.dzsdk.api;

import app.camera.FrameMetaInfo;

import androidx.camera.core.ImageProxy;

import java.util.function.BiConsumer;

public final class CameraPreviewFrameConsumer implements BiConsumer {
  @Override
  public final void accept(Object frameMetaInfo, Object imageProxy) {
    DZCameraPreview.analyzePreviewFrame((FrameMetaInfo)frameMetaInfo, (ImageProxy)imageProxy);
  }
}
