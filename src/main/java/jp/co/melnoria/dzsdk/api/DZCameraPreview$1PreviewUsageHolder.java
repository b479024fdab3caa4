/*
 * Keeps, for one preview view, the dummy analysis usage and the preview usage created in
 * DZCameraPreview.addPreviewView, and releases them when the preview is disposed.
 */
package jp.co.melnoria.dzsdk.api;

import app.camera.CameraSensoryManager;

import java.util.function.Consumer;

class DZCameraPreview$1PreviewUsageHolder {
  CameraSensoryManager.FaceTrackingUsage.AnalysisUsage dummyAnalysisUsage;
  
  CameraSensoryManager.FaceTrackingUsage.PreviewUsage previewUsage;
  
  final DZCameraPreview cameraPreview;
  
  final String usageName;
  
  public DZCameraPreview$1PreviewUsageHolder(DZCameraPreview cameraPreview, String usageName) {
    this.cameraPreview = cameraPreview;
    this.usageName = usageName;
  }
  
  public static void deassertPreviewUsage(DZCameraPreview$1PreviewUsageHolder holder, String usageName) {
    holder.deassertPreviewUsageImpl(usageName);
  }
  
  private void deassertPreviewUsageImpl(String usageName) {
    // All three outcomes are ignored, so a failed deassert is not reported.
    this.previewUsage.deassertUsageThen(() -> {}, () -> {}, (Consumer<Throwable>) error -> {});
  }
  
  public void deassertAll() {
    if (this.previewUsage == null)
      return; 
    PreviewUsageTask task = new PreviewUsageTask(this, this.usageName);
    // The same task is given for both completion callbacks and is run from the failure callback
    // too.
    this.dummyAnalysisUsage.deassertUsageThen(task, task, (Consumer<Throwable>) error -> task.run());
  }
}
