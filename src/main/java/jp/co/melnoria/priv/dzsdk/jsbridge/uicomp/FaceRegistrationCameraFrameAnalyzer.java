/*
 * Feeds camera frames to a face detector and hands the detected faces to a capture controller.
 * start builds the detector on its first call and wires a listener that filters each result and
 * forwards it to the controller. start also moves the detector into its running state. analyze
 * then passes each frame to the detector, but only after start has set the running flag. The
 * controller is shared with the owning fragment, which resets it, and with the React module, which
 * reads its stored frames and faces.
 */
package jp.co.melnoria.priv.dzsdk.jsbridge.uicomp;

import android.content.Context;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import app.camera.FrameMetaInfo;
import capture.CaptureState;
import vision.face.DetectorBase;
import vision.face.FaceDetectorWrapper;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

public final class FaceRegistrationCameraFrameAnalyzer implements ImageAnalysis.Analyzer {

    final public FaceCaptureController state;
    /**
     * Stays false until start runs, so analyze drops frames that arrive earlier; nothing in this
     * class sets it back to false.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Null until the first start; later starts reuse the same detector.
     */
    public FaceDetectorWrapper analyzer;

    public FaceRegistrationCameraFrameAnalyzer(FaceCaptureController state) {
        this.state = state;
    }

    public final void start(Context context, boolean isModelDownloaded) {
        if (analyzer == null) {
            // The listener is built only on the first start, so it keeps that call's
            // isModelDownloaded; later calls with a different value do not change what it passes
            // on.
            var listener = new DetectorBase.ResultListener() {
                    @Override
                    public final void onResult(List unfilteredFaces, DetectorBase.DetectionResult frame) {
                        // Keeps only faces for which NotFinishedPredicate returns true, that is,
                        // faces whose isWithinFrame() is false.
                        List faces = (List) unfilteredFaces
                                .stream()
                                .filter(new NotFinishedPredicate())
                                .collect(Collectors.toList());
                        // While the controller is in the Retake state it receives no frames.
                        if (state.state != CaptureState.Retake) {
                            state.onFrame(faces, frame.bitmap, false);
                        }
                        if (state.state != CaptureState.Retake) {
                            state.onFrame(faces, frame.bitmap, isModelDownloaded);
                        }
                    }
            };
            FaceDetectorWrapper detector = new FaceDetectorWrapper();
            detector.state = DetectorBase.State.beforeInitialize;
            detector.listener = listener;
            analyzer = detector;
            // Only a detector that reached initialized during initDetector is switched to running
            // here; any other state it ends in is left as is.
            detector.initDetector();
            if (analyzer.state == DetectorBase.State.initialized) {
                analyzer.state = DetectorBase.State.running;
            }
        }
        // A paused detector is switched back to running on each start.
        if (analyzer.state == DetectorBase.State.paused) {
            FaceDetectorWrapper analyzer = this.analyzer;
            if (analyzer.state == DetectorBase.State.paused) {
                analyzer.state = DetectorBase.State.running;
            }
        }

        running.set(true);
    }

    @Override
    public final void analyze(ImageProxy imageProxy) {
        if (running.get()) {
            // The current time in milliseconds serves as the frame id, so two frames within the
            // same millisecond share an id.
            long frameId = System.currentTimeMillis();
            var an = analyzer;
            if (an != null) {
                FrameMetaInfo meta = new FrameMetaInfo(0,
                        imageProxy.getWidth(), imageProxy.getHeight(),
                        imageProxy.getImageInfo().getRotationDegrees(),
                        frameId);
                an.detectFaces(imageProxy, meta, false);
            }
        }
    }
}
