/*
 * Attaches camera preview views to the runtime's face-tracking camera manager through one shared
 * instance. addPreviewView defers set-up until the runtime reports it is initialized. It then
 * creates a holder with a dummy analysis usage and a preview usage, and asserts the analysis usage
 * once face tracking starts. The returned handle shares an AtomicBoolean and an AtomicReference
 * with those deferred callbacks. Disposal before or during set-up therefore stops the remaining
 * steps, and disposal afterwards deasserts through the holder.
 */
package jp.co.melnoria.dzsdk.api;

import app.bridge.AndroidRuntimeImpl;
import app.camera.CameraSensoryManager;
import app.camera.FrameMetaInfo;

import android.app.Activity;

import androidx.camera.core.ImageProxy;
import androidx.camera.view.PreviewView;


import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

public class DZCameraPreview {
  private static final String TAG = "DZCameraPreview";
  
  private static DZCameraPreview instance;
  
  private final AtomicInteger previewViewIdCounter = new AtomicInteger(0);
  
  private DZCameraPreview() {}
  
  public static void analyzePreviewFrame(FrameMetaInfo info, ImageProxy proxy) {
    analyzeFrameImpl(info, proxy);
  }
  
  public DisposablePreview addPreviewView(PreviewView previewView, Activity activity) {
    // getAndIncrement gives each call on this instance a distinct id (0, 1, 2 and so on), which
    // also makes each usage tag unique, such as DZCameraPreview0.
    int previewViewId = this.previewViewIdCounter.getAndIncrement();
    String tag = "DZCameraPreview" + previewViewId;
    AtomicBoolean disposed = new AtomicBoolean(false);
    AtomicReference<DZCameraPreview$1PreviewUsageHolder> originatorRef = new AtomicReference<DZCameraPreview$1PreviewUsageHolder>();
    AndroidRuntimeImpl.getInstance2().onInitialized(() -> {
          // Checked here because dispose may run before the runtime finishes initializing, while
          // originatorRef is still null; nothing is then set up.
          if (disposed.get())
            return; 
          DZCameraPreview$1PreviewUsageHolder originator = new DZCameraPreview$1PreviewUsageHolder(this, tag);
          CameraSensoryManager sensory = (CameraSensoryManager)AndroidRuntimeImpl.getInstance2().sensoryRegistry.getSensoryManager();
          CameraPreviewFrameConsumer frameConsumer = new CameraPreviewFrameConsumer();
          CameraSensoryManager.FaceTrackingUsage faceTracking = sensory.faceTracking;
          originator.dummyAnalysisUsage = faceTracking.createAnalysisUsage("camera-preview-dummy-analysis", frameConsumer, null);
          originator.previewUsage = faceTracking.new PreviewUsage(tag, previewView, activity);
          // Published before face tracking starts, so a later dispose finds the holder and
          // deasserts its usages.
          originatorRef.set(originator);
          PreviewStopTask stopTask = new PreviewStopTask(originator, tag);
          faceTracking.runWhenStarted(() -> {
                // Checked again because dispose may come between set-up and the start of face
                // tracking.
                if (disposed.get())
                  return; 
                originator.dummyAnalysisUsage.assertUsageThen(stopTask, stopTask, (Consumer<Throwable>) error -> {});
              },  null);
        });
    return new DisposablePreview() {
        public int getPreviewViewId() {
          return previewViewId;
        }
        
        public void disposePreview() {
          disposed.set(true);
          DZCameraPreview$1PreviewUsageHolder originator = originatorRef.get();
          // Null when dispose runs before set-up; the disposed flag then stops the deferred set-up
          // from creating usages.
          if (originator != null)
            originator.deassertAll(); 
        }
      };
  }
  
  private static void logErrorImpl(String usageTag, Throwable err) {}
  
  public static void logError(String usageTag, Throwable err) {
    logErrorImpl(usageTag, err);
  }
  
  private static void logWarningImpl(String usageTag) {}
  
  public static void logWarning(String usageTag) {
    logWarningImpl(usageTag);
  }
  
  private static void analyzeFrameImpl(FrameMetaInfo info, ImageProxy proxy) {}
  
  public static void logInfo(String usageTag) {
    logInfoImpl(usageTag);
  }
  
  private static void logInfoImpl(String usageTag) {}
  
  private static void startUsageImpl(DZCameraPreview$1PreviewUsageHolder holder, String usageTag) {
    holder.previewUsage.assertUsageThen(() -> logInfo(usageTag), () -> logWarning(usageTag), error -> logError(usageTag, error));
  }
  
  public static void startPreviewUsage(DZCameraPreview$1PreviewUsageHolder holder, String usageTag) {
    startUsageImpl(holder, usageTag);
  }
  
  /**
   * Synchronized so concurrent first calls create only one instance.
   */
  public static synchronized DZCameraPreview getInstance() {
    if (instance == null)
      instance = new DZCameraPreview(); 
    return instance;
  }
  
  public interface DisposablePreview {
    int getPreviewViewId();
    
    void disposePreview();
  }
}
