/*
 * Wraps a small task and up to two objects in one Runnable. The kind code passed last to the
 * constructor picks the task. Each kind casts target and argument to the types its task needs, so
 * a mismatched pair fails with ClassCastException only when run is called. The tasks include
 * queueing camera work, completing a Task, delivering media events, refreshing a list, applying
 * thread settings and arming a one-shot preview frame.
 */
package app.camera;

import android.hardware.Camera;
import android.os.StrictMode;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiCommonErrorRunnable;

import audio.AudioEventDispatcher;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import decode.Decoder;

import decoder.DecoderStats;

import dispatch.Dispatcher;

import errors.ErrorReporter;

import jp.co.melnoria.priv.dzsdk.jsbridge.DZRuntimeControlModule;

import message.Envelope;

import app.blog.feed.MovieListFragment;

import preview.CameraSession;
import preview.PreviewController;

import veldatia.NotifyListenersRunnable;
import veldatia.Veldatia;

import threading.ThreadSettings;

import util.DeviceInfo;

import video.VideoEventDispatcher;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Kind 0 queues the argument on the camera manager instead of running it here.
            case 0:
                ((CameraSensoryManager) this.target).enqueue((Runnable) this.argument);
                return;
            case 1:
                // The task source always completes: the value the target returns becomes its
                // result, and any Exception thrown instead becomes its failure.
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                com.google.firebase.messaging.a_2 sharedState = FirebaseMessaging.m;
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                firebaseMessaging.getClass();
                try {
                    taskCompletionSource.setResult(firebaseMessaging.a());
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            case 2:
                VideoEventDispatcher videoDispatcher = (VideoEventDispatcher) this.target;
                videoDispatcher.getClass();
                int i = DeviceInfo.apiLevel;
                videoDispatcher.listener.outer.eventSink.onVideoError((Exception) this.argument);
                return;
            case 3:
                Dispatcher dispatcher = (Dispatcher) this.target;
                Envelope envelope = (Envelope) this.argument;
                // Holding the index monitor keeps the key check, the delivery attempt and the
                // pending add together. tryDeliver runs only when the key is indexed, and any
                // envelope that is not delivered stays in pending.
                synchronized (dispatcher.index) {
                    if (!dispatcher.index.containsKey(envelope.key()) || !dispatcher.tryDeliver(envelope)) {
                        dispatcher.pending.add(envelope);
                    }
                }
                return;
            case 4:
                MovieListFragment movieListFragment = (MovieListFragment) this.target;
                // The adapter is refreshed only when the fragment is ready, is showing data and is
                // attached. A null adapter skips both the refresh and the follow-up.
                if (movieListFragment.readyToShow && movieListFragment.dataShown && movieListFragment.attached) {
                    RecyclerView.Adapter adapter = movieListFragment.adapter3;
                    if (adapter == null) {
                        return;
                    }
                    adapter.notifyDataSetChanged();
                    RecyclerView recyclerView = (RecyclerView) this.argument;
                    // post defers the follow-up to the view's message queue, so it runs after this
                    // call returns rather than inside it.
                    recyclerView.post(new ApiCommonErrorRunnable(movieListFragment, recyclerView, 1));
                    return;
                }
                return;
            case 5:
                AudioEventDispatcher audioDispatcher = (AudioEventDispatcher) this.target;
                audioDispatcher.getClass();
                int i2 = DeviceInfo.apiLevel;
                audioDispatcher.listener.outer.eventSink.onAudioStats((DecoderStats) this.argument);
                return;
            case 6:
                ReactInstanceManager.d((ReactApplicationContext) this.argument, (ReactInstanceManager) this.target);
                return;
            // The reporter is flushed before the listeners are notified.
            case 7:
                ((ErrorReporter) this.target).flush();
                ((NotifyListenersRunnable) this.argument).run();
                return;
            case 8:
                DZRuntimeControlModule.runAcquireSensoryUsage((Veldatia.Usage) this.target, (Promise) this.argument);
                return;
            case 9:
                // Priority and StrictMode policy are set on the thread running this task before
                // the wrapped runnable starts, so it runs under them. A null policy leaves the
                // thread's current policy in place.
                ThreadSettings threadSettings = (ThreadSettings) this.target;
                android.os.Process.setThreadPriority(threadSettings.priority);
                StrictMode.ThreadPolicy threadPolicy = threadSettings.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.argument).run();
                return;
            // Any kind other than 0 to 9 arms the preview. The decoder callback is stored on the
            // session's preview callback, which is then installed for the next frame. Nothing
            // happens unless a camera exists and preview is running.
            default:
                CameraSession session = ((PreviewController) this.target).session;
                Camera camera = session.camera;
                if (camera != null && session.previewing) {
                    CameraSession.PreviewCallback previewCallback = session.previewCallback;
                    previewCallback.handler = (Decoder.Callback) this.argument;
                    camera.setOneShotPreviewCallback(previewCallback);
                    return;
                }
                return;
        }
    }
}
