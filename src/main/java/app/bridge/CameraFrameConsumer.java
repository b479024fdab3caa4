/*
 * Drives a ChecklistFaceCapture stored on the owning checklist, one camera frame at a time. On the
 * first frame, or the first frame after a stop, it creates the capture, wires a
 * FaceCaptureCallback listener, initializes it, and moves it to running if initialization reached
 * initialized. Frames reach the capture only while it is running and the owner's shared
 * stopRequested flag is clear. A stop request marks the capture stopped, drops it from the owner
 * and clears the flag, so the next frame starts a fresh capture.
 */
package app.bridge;

import android.app.Activity;

import androidx.camera.core.ImageProxy;

import app.camera.FrameMetaInfo;

import capture.ChecklistFaceCapture;
import capture.FaceCapture;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiConsumer;

import jp.co.melnoria.dzsdk.api.DZEnginePreflightChecklist;

/**
 * フレーム到着ごとに顔キャプチャを進行するコンシューマ。
 * キャプチャが未作成なら作成・初期化し、running のときフレームを渡す。
 * 停止要求があれば stopped にして破棄する (checklistFaceCapture = null)。
 */
public final class CameraFrameConsumer implements BiConsumer<FrameMetaInfo, ImageProxy>
{
    public final DZAuthEngineImpl.PreflightChecklistImpl owner;
    public final DZEnginePreflightChecklist.DirectFaceRegistrationCallback callback;

    public CameraFrameConsumer(DZAuthEngineImpl.PreflightChecklistImpl owner, DZEnginePreflightChecklist.DirectFaceRegistrationCallback callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(FrameMetaInfo frameMetaInfo, ImageProxy imgpx)
    {
        FaceCapture.State running = FaceCapture.State.running;
        if (owner.checklistFaceCapture == null) {
            FaceCaptureCallback listener = new FaceCaptureCallback(owner, callback);
            ChecklistFaceCapture capture = new ChecklistFaceCapture();
            capture.state = FaceCapture.State.beforeInitialize;
            capture.listener = listener;
            owner.checklistFaceCapture = capture;
            capture.initialize();
            FaceCapture initializing = owner.checklistFaceCapture;
            // If initialize leaves any state other than initialized, the capture stays in that
            // state and no frame is processed until something else sets it to running.
            if (initializing.state == FaceCapture.State.initialized)
                initializing.state = running;
        }
        FaceCapture.State state = owner.checklistFaceCapture.state;
        AtomicBoolean stopRequested = owner.stopRequested;
        if (state == running && !stopRequested.get())
            owner.checklistFaceCapture.processFrame(imgpx, frameMetaInfo, false);
        // Checked again after processing, so a stop requested while processFrame runs takes effect
        // on this same frame.
        if (stopRequested.get()) {
            FaceCapture stopping = owner.checklistFaceCapture;
            // A running capture passes through paused before stopped; any other state goes
            // straight to stopped.
            if (stopping.state == running)
                stopping.state = FaceCapture.State.paused;
            stopping.state = FaceCapture.State.stopped;
            owner.checklistFaceCapture = null;
            // Clearing the flag lets the next frame build a new capture instead of stopping again
            // at once.
            stopRequested.set(false);
        }
    }
}
