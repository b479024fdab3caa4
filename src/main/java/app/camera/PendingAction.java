/*
 * Runnable that sends an untyped receiver and three arguments to one of six actions picked by
 * kind. These are asserting a session usage, releasing an analysis usage, or forwarding to a video
 * capture, dev support, date picker or media load-event call. The release path (kind 1) does the
 * most work: it removes the usage from the shared active set and, when no usage is left, unbinds
 * an image analysis before the release task runs; otherwise the task runs at once.
 */
package app.camera;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.VideoCapture;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.devsupport.DevSupportManagerBase;
import com.reactcommunity.rndatetimepicker.DatePickerModule;

import java.io.File;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class PendingAction implements Runnable {
    /**
     * 0 is the session assert, 1 the analysis usage release, 2 video capture, 3 bundle loading, 4
     * the date picker, and any other value the load event.
     */
    public final int kind;
    public final Object receiver;
    public final Object firstArgument;
    public final Object secondArgument;
    public final Object thirdArgument;

    public PendingAction(Object receiver, Object firstArgument, Object secondArgument, Object thirdArgument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.thirdArgument = thirdArgument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CameraController.FaceTracking.Session) this.receiver).assertUsage((Runnable) this.firstArgument,
                        (Consumer) this.secondArgument, (veldatia.AuthEngineHandle) this.thirdArgument);
                return;
            case 1:
                {
                    CameraController.FaceTracking.AnalysisUsage usage = (CameraController.FaceTracking.AnalysisUsage) this.receiver;
                    Runnable inner = (Runnable) this.firstArgument;
                    Consumer onFail = (Consumer) this.secondArgument;
                    veldatia.AuthEngineHandle errorReporter = (veldatia.AuthEngineHandle) this.thirdArgument;
                    // The removal locks the shared activeUsages set, which other usages also
                    // change.
                    synchronized (usage.this$1.activeUsages) {
                        usage.this$1.activeUsages.remove(usage.usageKey);
                    }
                    CameraController.FaceTracking faceTrackingUsage = usage.this$1;
                    // The release task is built first because every branch below hands it on,
                    // either running it directly or passing it, wrapped, to unbindAnalysis.
                    UsageReleaseTask callback = new UsageReleaseTask(usage, inner, onFail, errorReporter);
                    // Unbind the remaining analysis only once no usage is active.
                    if (faceTrackingUsage.activeUsages.isEmpty()) {
                        // The imageAnalysis field is checked first; the analyzers map is searched
                        // only when that field is null.
                        ImageAnalysis analysis = faceTrackingUsage.imageAnalysis;
                        if (analysis != null) {
                            ((veldatia.DefaultTracer) faceTrackingUsage.tracer()).trace("DEBUG 01.0", new Object[0]);
                            faceTrackingUsage.unbindAnalysis(analysis, new DeferredTask(faceTrackingUsage, callback, 0), onFail);
                        } else {
                            // StreamFilter(0) selects an entry; the matching analysis is unbound,
                            // and the Optional is also given to UnbindRunnable mode 1 along with
                            // the release task.
                            Optional analyzers = faceTrackingUsage.analyzers.entrySet().stream().filter(new StreamFilter(0))
                                    .findAny();
                            if (analyzers.isPresent()) {
                                ((veldatia.DefaultTracer) faceTrackingUsage.tracer()).trace("DEBUG 01.1", new Object[0]);
                                faceTrackingUsage.unbindAnalysis((ImageAnalysis) ((Map.Entry) analyzers.get()).getValue(),
                                        new UnbindRunnable(faceTrackingUsage, analyzers, callback, 1), onFail);
                            } else {
                                ((veldatia.DefaultTracer) faceTrackingUsage.tracer()).trace("DEBUG 01.2", new Object[0]);
                                // Nothing is bound, so the release finishes right away.
                                callback.run();
                            }
                        }
                    } else {
                        // Other usages still need the analysis, so it stays bound and only this
                        // usage's release runs.
                        callback.run();
                    }
                    return;
                }
            case 2:
                VideoCapture.c((VideoCapture) this.receiver, (VideoCapture.OutputFileOptions) this.firstArgument,
                        (Executor) this.secondArgument, (VideoCapture.OnVideoSavedCallback) this.thirdArgument);
                return;
            case 3:
                DevSupportManagerBase.n((DevSupportManagerBase) this.receiver, (String) this.firstArgument,
                        (File) this.secondArgument, (DevSupportManagerBase.CallbackWithBundleLoader) this.thirdArgument);
                return;
            case 4:
                DatePickerModule.a((DatePickerModule) this.receiver, (androidx.fragment.app.A_2) this.firstArgument,
                        (ReadableMap) this.secondArgument, (Promise) this.thirdArgument);
                return;
            default:
                // The dispatcher supplies the window index and media period id, and the listener
                // receives them together with the load info and the media data.
                source.MediaSourceEventListener.EventDispatcher dispatcher =
                        (source.MediaSourceEventListener.EventDispatcher) this.receiver;
                ((source.MediaSourceEventListener) this.firstArgument).onLoadEvent(dispatcher.windowIndex,
                        dispatcher.mediaPeriodId, (source.LoadEventInfo) this.secondArgument,
                        (source.MediaLoadData) this.thirdArgument);
                return;
        }
    }
}
