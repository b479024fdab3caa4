/*
 * Fragment that shows the camera preview for face registration and ties camera usages to its
 * lifecycle. onCreate reads the React view id, onCreateView builds the PreviewView, and
 * onViewCreated creates one analysis usage and one preview usage when camera permission is
 * granted. onStart hands the camera a task that asserts both usages and starts the frame analyzer,
 * then resets the shared capture controller. onDestroyView deasserts both usages, and their
 * completion tasks dispose them and clear the fields.
 */
package jp.co.melnoria.priv.dzsdk.jsbridge.uicomp;

import app.camera.CameraSensoryManager;
import capture.CaptureState;
import app.bridge.AndroidRuntimeImpl;
import veldatia.Veldatia.VeldatiaBase.SpinUsage;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Logger;

import jp.co.melnoria.priv.dzsdk.util.dlib.DlibUtils;

public class UiComponent extends Fragment {
    /**
     * Shared with frameAnalyzer, which is built from this same instance, and read by the React
     * module through frameAnalyzer.state.
     */
    public final FaceCaptureController state = new FaceCaptureController();
    public static final Logger logger = Logger.getLogger(UiComponent.class
            .getName());
    /**
     * Zero unless the fragment arguments carry reactNativeViewId; also copied into the controller
     * as parentId.
     */
    public int reactViewId;

    public PreviewView previewView;
    public CameraSensoryManager.FaceTrackingUsage.PreviewUsage previewUsage;

    final public FaceRegistrationCameraFrameAnalyzer frameAnalyzer = new FaceRegistrationCameraFrameAnalyzer(state);
    public CameraSensoryManager.FaceTrackingUsage.AnalysisUsage frameAnalysisUsage;
    /**
     * Set by onStart and cleared by onPause; the task from onStart asserts usages only while it is
     * true.
     */
    public boolean resumed = false;

    public final void logMessage(String message) {
        // The view id is written into the format itself, so for view id 5, identity hash 0x1a2b
        // and message "ready" the result is "@1a2b (reactNativeViewId=5): ready".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder
                .append("@%x (reactNativeViewId=");
        stringBuilder.append(reactViewId);
        stringBuilder.append("): %s");
        String format = stringBuilder.toString();
        // The formatted message is built but not logged.
        format = String.format(format, System.identityHashCode(this), message);
    }

    /** Removes a released usage from the camera, then runs the usage's next operation. */
    static void dispose(SpinUsage usage, Runnable done) {
        CameraSensoryManager camera = (CameraSensoryManager) AndroidRuntimeImpl.getInstance2().sensoryRegistry.getSensoryManager();
        // The removal happens under the usages collection's lock, so it does not interleave with
        // other code that locks the same collection.
        synchronized (camera.faceTracking.usages) {
            camera.faceTracking.usages.remove(usage);
        }
        done.run();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments reactViewId stays 0 and the controller's parentId is not set here.
        if (getArguments() != null) {
            reactViewId = getArguments().getInt("reactNativeViewId");
            this.state.parentId = reactViewId;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
            Bundle savedInstanceState) {
        previewView = new PreviewView(getContext());
        // FILL_CENTER scales the preview to fill the view, cropping whichever edges overflow.
        previewView.setScaleType(PreviewView.ScaleType.FILL_CENTER);
        return previewView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        resumed = true;

        AndroidRuntimeImpl dzRuntime = AndroidRuntimeImpl.getInstance2();
        if (dzRuntime != null && dzRuntime.isInitialized()) {
            CameraSensoryManager cameraComponent = (CameraSensoryManager) dzRuntime
                    .sensoryRegistry.getSensoryManager();

            // Fragments run onViewCreated before onStart, so usages created there already exist
            // when this task is handed to the camera component through post.
            cameraComponent.post(new UsageReleaseTask(this, 0));
        }

        // Each start resets capture: the state returns to BeforeBegin and pendingDirections
        // becomes a fresh copy, so consuming it leaves directions intact. Stored faces and frames
        // are emptied too, which also empties what the React module can read.
        this.state.state = CaptureState.BeforeBegin;
        this.state.pendingDirections = new ArrayList<>(this.state.directions);
        this.state.collectedFaces.clear();
        this.state.bitmaps.clear();

        // The change is emitted first, then onFrame is called with no faces and no bitmap.
        this.state.emitStateChanged();
        this.state.onFrame(null, null, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Each usage is deasserted only if it exists. Its success task disposes it and clears the
        // field; cancellation and failure only log, leaving the field set.
        if (frameAnalysisUsage != null) {
            SpinUsage spinUsage = frameAnalysisUsage;
            spinUsage.deassertUsageThen(new FrameAnalysisReleaseTask(this, 0),
                    () -> logMessage("frameAnalysisUsage.deassertUsage cancelled"),
                    error -> logMessage("frameAnalysisUsage.deassertUsage failed: " + error));
        }
        if (this.previewUsage != null) {
            SpinUsage spinUsage = this.previewUsage;
            spinUsage.deassertUsageThen(new UsageReleaseTask(this, 1),
                    () -> logMessage("previewUsage.deassertUsage cancelled"),
                    error -> logMessage("previewUsage.deassertUsage failed: " + error));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AndroidRuntimeImpl dzRuntime = AndroidRuntimeImpl.getInstance2();

        // Without an initialized runtime no usages are created, and onStart skips posting its task
        // in that case too.
        if (dzRuntime == null || !dzRuntime.isInitialized()) {
            logger.warning("onViewCreated: initialized DZRuntime not found");
            return;
        }
        logger.info("onViewCreated: initialized DZRuntime found");

        try {
            // IOException and runtime failures from model loading are caught, so the camera usages
            // are still created when the models fail to load.
            DlibUtils.initModels(getContext());
        } catch (IOException | RuntimeException e) {
        }

        var cameraComponent = (CameraSensoryManager) AndroidRuntimeImpl.getInstance2()
                .sensoryRegistry.getSensoryManager();

        Activity activity = getActivity();
        if (activity != null) {
            // Without camera permission neither usage is created, and the task from onStart then
            // finds both fields null and does nothing.
            boolean permissionGranted = activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            if (permissionGranted) {
                // The null checks keep one usage of each kind; released usages were cleared, so a
                // recreated view gets new ones for its preview view.
                if (frameAnalysisUsage == null) {
                    frameAnalysisUsage = cameraComponent.faceTracking
                            .createAnalysisUsage("RegistrationCameraFragment",
                                    new PreviewAnalyzeConsumer(this), cameraComponent.session.executor);
                }
                if (this.previewUsage == null) {
                    this.previewUsage = cameraComponent.faceTracking.new PreviewUsage(
                            "RegistrationCameraFragment", this.previewView, getActivity());
                }
            }
        }
    }
}
