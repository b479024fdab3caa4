/*
 * Runnable that stores a DZCameraPreview$1PreviewUsageHolder and a tag at construction and, when
 * run, passes both unchanged to the static
 * DZCameraPreview$1PreviewUsageHolder.deassertPreviewUsage.
 */
package jp.co.melnoria.dzsdk.api;

public final class PreviewUsageTask implements Runnable {
  public final DZCameraPreview$1PreviewUsageHolder usageHolder;
  public final String tag;

  public PreviewUsageTask(DZCameraPreview$1PreviewUsageHolder usageHolder, String tag) {
    this.usageHolder = usageHolder;
    this.tag = tag;
  }

  @Override
  public final void run() {
    DZCameraPreview$1PreviewUsageHolder.deassertPreviewUsage(this.usageHolder, this.tag);
  }
}
