/*
 * Processes one captured camera frame once its pixels are available. It selects faces with
 * FaceDetectionTask and converts them into payload entries with FaceListAppender. It then emits an
 * onCameraFrameCaptured event, caches the frame by id and schedules its expiry. Frame id,
 * timestamp and camera facing are fixed at construction; width, height and pixels arrive with the
 * callback.
 */
package app.bridge;

import android.app.Application;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.camera.PermissionResultCallback;
import faces.FaceListAppender;
import frames.FrameCache;
import frames.FrameExpiryTask;
import jp.co.melnoria.priv.dzsdk.jsbridge.DZDefaultEventEmitterModule;

public final class FrameDetectionCallback implements PermissionResultCallback {
    public final AndroidRuntimeImpl.RuntimeExecutors owner;
    public final List faces;
    public final ArrayList mlkitFaces;
    public final int frameId;
    public final long timestamp;
    public final boolean isFrontCamera;

    public FrameDetectionCallback(AndroidRuntimeImpl.RuntimeExecutors execs, List faceList, ArrayList mlkitFaceList, int frameId, long timestamp, boolean isFront) {
        this.owner = execs;
        this.faces = faceList;
        this.mlkitFaces = mlkitFaceList;
        this.frameId = frameId;
        this.timestamp = timestamp;
        this.isFrontCamera = isFront;
    }

    @Override
    public final void onPermissionResult(final int width, final int height, final int[] pixels) {
        AndroidRuntimeImpl.RuntimeExecutors execs = this.owner;

        FaceDetectionTask task = new FaceDetectionTask(faces, pixels, width, height, mlkitFaces);
        // Detection runs synchronously on the calling thread; first names which detector produced
        // the faces.
        Pair faceResult = task.detectFaces();
        List faceList = (List) faceResult.second;
        String facePayload = (String) faceResult.first;
        Application app = execs.application;
        ArrayList facesPayload = new ArrayList();
        FaceListAppender appender = new FaceListAppender(facesPayload, pixels, width, height, app);
        faceList.forEach(appender);

        boolean isFront = this.isFrontCamera;
        int frameId = this.frameId;
        long timestamp = this.timestamp;
        // The event carries the raw mlkitFaces list and the converted face payloads, along with
        // the detector label.
        DZDefaultEventEmitterModule.sendEvent("onCameraFrameCaptured",
                FrameCache.buildFramePayload(frameId, timestamp, width, height, this.mlkitFaces, isFront, facesPayload, facePayload));
        // The cached entry holds the same pixel array and face payloads, keyed by frameId.
        FrameCache.entries.put(frameId, new FrameCache.CachedFrame(frameId, timestamp, width, height, pixels, facesPayload));
        FrameExpiryTask expiryTask = new FrameExpiryTask(frameId);
        // A FrameExpiryTask for this frame id is scheduled 10,000 ms later on FrameCache's
        // scheduler.
        FrameCache.scheduler.schedule(expiryTask, 10000L, TimeUnit.MILLISECONDS);
    }
}
