/*
 * Runnable that stores a DZCameraPreview$1PreviewUsageHolder and a tag at construction and, when
 * run, passes both unchanged to DZCameraPreview.startPreviewUsage.
 */
package jp.co.melnoria.dzsdk.api;

public final class PreviewStopTask implements Runnable {
  public final DZCameraPreview$1PreviewUsageHolder usageHolder;
  public final String tag;

  public PreviewStopTask(DZCameraPreview$1PreviewUsageHolder usageHolder, String tag) {
    this.usageHolder = usageHolder;
    this.tag = tag;
  }

  @Override
  public final void run() {
    DZCameraPreview.startPreviewUsage(this.usageHolder, this.tag);
  }
}
