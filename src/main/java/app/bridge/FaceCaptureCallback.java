/*
 * Listens for face detections during direct capture, drops frames that arrive within 100 of the
 * last handled one, and on every fifth handled frame registers that frame's bitmap with its
 * detected faces through the owning checklist's registerFaceDirectly. It then stops the analysis
 * usage the checklist stored in pendingCapture. All counters and flags live in the owner and are
 * shared with captureAndRegisterFace.
 */
package app.bridge;

import android.graphics.Bitmap;

import java.util.List;
import java.util.stream.Collectors;

import app.camera.CameraSensoryManager;
import app.camera.FrameMetaInfo;
import face.FaceBounds;
import facedetection.FaceDetector;
import jp.co.melnoria.dzsdk.api.DZEnginePreflightChecklist;
import jp.co.melnoria.dzsdk.wrapper.OnboardingConsumer;

    public final class FaceCaptureCallback implements FaceDetector.Listener {

        public final DZAuthEngineImpl.PreflightChecklistImpl owner;
        public final DZEnginePreflightChecklist.DirectFaceRegistrationCallback callback;
        public FaceCaptureCallback(
                DZAuthEngineImpl.PreflightChecklistImpl owner,
                DZEnginePreflightChecklist.DirectFaceRegistrationCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public void onFacesDetected(List faces, FaceDetector.Frame frame) {
            FrameMetaInfo meta = frame.meta;
            // Skip frames closer than 100 ms to the last handled one
            if ((meta.timestamp - this.owner.lastFrameTime.get() ) > 100L) {
                this.owner.lastFrameTime.set(meta.timestamp);
                // Register only after more than 4 handled detections
                if (++this.owner.frameCount > 4) {

                    Bitmap photo = frame.bitmap;
                    if ( photo != null ) {
                        List<FaceBounds> detectionResult;
                        detectionResult = (List<FaceBounds>) faces.stream().collect(Collectors.toList());
                        Bitmap[] photos = new Bitmap[]{photo};
                        owner.registerFaceDirectly(this.callback, detectionResult, photos);
                    }

                    this.owner.frameCount = 0;
                    CameraSensoryManager.FaceTrackingUsage.AnalysisUsage u = this.owner.pendingCapture.get();
                    // Deasserts only a usage that is still asserted, then marks captureInProgress.
                    if (u != null && u.asserted) {
                        Runnable prepareGuideRatio = () -> { };
                        OnboardingConsumer onError = new OnboardingConsumer(1);
                        u.deassertUsage(prepareGuideRatio,onError);
                        this.owner.captureInProgress.set(true);
                    }

                }

            }
        }

    }
