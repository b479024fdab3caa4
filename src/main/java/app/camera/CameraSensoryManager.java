/*
 * Owns the camera through one face-tracking state machine: starting it opens CameraDevice and
 * stopping it closes it. startEngine first makes the machine ready, then starts it spinning, and
 * only after that runs its callback; runWhenStarted only makes it ready. Preview and analysis
 * usages act on CameraDevice when they are asserted and deasserted, binding a PreviewView or
 * adding a frame analyzer. Work passed to request or post, and each analysis consumer that has no
 * executor of its own, runs on the one session thread in submission order.
 */
package app.camera;

import android.app.Activity;

import androidx.camera.core.ImageProxy;
import androidx.camera.view.PreviewView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import app.bridge.AndroidRuntimeImpl;
import app.bridge.RuntimeExecutors;
import dzcamera.CameraDevice;
import jp.co.melnoria.dzsdk.api.ExclusiveCameraUsageLock;
import veldatia.SetStateErrorConsumer;
import veldatia.SetStateRunnable;
import veldatia.Veldatia;

/**
 * The DZ runtime's camera: one face-tracking Veldatia that opens the camera while any of its usages
 * (a preview, a frame analysis, the runtime's face tracker) is asserted, and the exclusive lock.
 */
public final class CameraSensoryManager
{
    public static Activity foregroundActivity;

    public enum FaceTrackingEngine { MEDIA_PIPE }

    public final AndroidRuntimeImpl runtime;
    public final FaceTrackingUsage faceTracking = new FaceTrackingUsage();
    /**
     * faceTracking must stay declared above this line: field initialisers run in order, and
     * List.of throws NullPointerException on a null element. The ArrayList copy lets more
     * spinnables be added later.
     */
    public final List<Veldatia> spinnables = new ArrayList<>(List.of(faceTracking));
    public final ArrayDeque<Runnable> lockQueue = new ArrayDeque<>();
    public ExclusiveCameraUsageLock lockHolder;
    /**
     * A single-thread executor: submitted work runs one task at a time, in submission order, on
     * one background thread.
     */
    public final ExecutorHolder session = new ExecutorHolder(Executors.newSingleThreadExecutor());

    public CameraSensoryManager(AndroidRuntimeImpl runtime)
    {
        this.runtime = runtime;
    }

    /** Brings every spinnable to Ready. */
    public void prepareForUsage()
    {
        // Both callbacks do nothing, so neither the success nor the failure of a spinnable reaches
        // the caller.
        for (Veldatia spinnable : spinnables) {
            spinnable.prepare(() -> { }, error -> { });
        }
    }

    /** Runs the work on the camera session's thread. */
    public void request(Runnable work)
    {
        // The Future that submit returns is dropped, so an exception thrown by the work stays
        // inside it and reaches no caller.
        session.executor.submit(work);
    }

    public void post(Runnable work)
    {
        session.executor.submit(work);
    }

    /** Starts the camera, then runs the work. */
    public void startEngine(Runnable then)
    {
        // Spinning starts only from makeReady's success callback, so the camera is opened after
        // the usage is ready; a failure at either step goes to a handler that does nothing.
        faceTracking.makeReady(() -> faceTracking.startSpinning(then, error -> { }), error -> { });
    }

    public static final class FaceTrackingHub
    {
        public static final class Tracker
        {
            /**
             * Copy-on-write: an iteration sees a snapshot, so registrations may be added or
             * removed while another thread iterates, without ConcurrentModificationException.
             */
            public final List<Registration> usages = new CopyOnWriteArrayList<>();

            /** A consumer of tracked faces: frames go to it only while it is enabled. */
            public static final class Registration
            {
                public volatile boolean enabled;
                public RuntimeExecutors executors;
            }
        }
    }

    public final class FaceTrackingUsage extends Veldatia.VeldatiaBase
    {
        public final FaceTrackingHub.Tracker tracker = new FaceTrackingHub.Tracker();

        @Override
        public void onReady(SetStateRunnable onSuccess, SetStateErrorConsumer onFailure)
        {
            onSuccess.run();
        }

        @Override
        public void onStart(SetStateRunnable onSpinning, SetStateErrorConsumer onFailure)
        {
            // The device is opened before onSpinning is reported, so work that follows a
            // successful start finds it open.
            CameraDevice.open();
            onSpinning.run();
        }

        @Override
        public void onStop(SetStateRunnable putToSleep, SetStateErrorConsumer onFailure)
        {
            CameraDevice.close();
            putToSleep.run();
        }

        /** Runs the work once the camera is ready (at once when it already is). */
        public void runWhenStarted(Runnable work, Consumer<Throwable> onError)
        {
            // Any state other than Init counts as started here, and the work then runs on the
            // calling thread.
            if (state != State.Init) {
                work.run();
                return;
            }
            makeReady(work, onError != null ? onError : error -> { });
        }

        public AnalysisUsage createAnalysisUsage(String name, BiConsumer consumer, Executor executor)
        {
            return new AnalysisUsage(name, consumer, executor);
        }

        /** A usage that receives each analysed frame (its meta info and image) on its executor. */
        public class AnalysisUsage extends SpinUsage
        {
            public final BiConsumer consumer;
            public final Executor executor;

            private final AtomicBoolean analysing = new AtomicBoolean();
            private final AtomicInteger frameIds = new AtomicInteger();
            /** Hands a frame on unless the last one is still being analysed (only the latest is kept). */
            private final Consumer<ImageProxy> analyzer = this::analyze;

            private void analyze(ImageProxy frame)
            {
                // Only one frame is analysed at a time. If frames 2 and 3 arrive while frame 1 is
                // still with the consumer, both are closed at once and dropped; the first frame to
                // arrive after frame 1 finishes is handed on.
                if (!analysing.compareAndSet(false, true)) {
                    frame.close();
                    return;
                }
                executor.execute(() -> {
                    try {
                        // frameIds counts delivered frames only, so in that example the next
                        // delivered frame gets id 2 although it is the camera's fourth. The image
                        // is closed in finally after accept returns, so the consumer may use it
                        // only during accept; the flag is cleared last, so frames arriving before
                        // the close are dropped.
                        consumer.accept(new FrameMetaInfo(frameIds.incrementAndGet(), frame.getWidth(), frame.getHeight(),
                                frame.getImageInfo().getRotationDegrees(), frame.getImageInfo().getTimestamp()), frame);
                    } finally {
                        frame.close();
                        analysing.set(false);
                    }
                });
            }

            public AnalysisUsage(String name, BiConsumer consumer, Executor executor)
            {
                super(name);
                this.consumer = consumer;
                // Without an executor the consumer runs on the session thread and shares its order
                // with request and post.
                this.executor = executor != null ? executor : session.executor;
            }

            @Override
            public void onAsserted()
            {
                // The stored analyzer field is passed, so onDeasserted removes the very instance
                // added here; a fresh this::analyze would be a different object.
                CameraDevice.addAnalyzer(analyzer);
            }

            @Override
            public void onDeasserted()
            {
                CameraDevice.removeAnalyzer(analyzer);
            }
        }

        /** A usage that shows the camera's picture in a view. */
        public class PreviewUsage extends SpinUsage
        {
            public final PreviewView previewView;
            public final Activity activity;

            public PreviewUsage(String name, PreviewView previewView, Activity activity)
            {
                super(name);
                this.previewView = previewView;
                this.activity = activity;
            }

            @Override
            public void onAsserted()
            {
                CameraDevice.bindPreview(previewView);
            }

            @Override
            public void onDeasserted()
            {
                CameraDevice.unbindPreview(previewView);
            }
        }
    }
}
