/*
 * Installs one process-wide runtime that links the app's Android lifecycle to a React Native host
 * and to the camera, motion, network and input sensors. install() builds it, and its constructor
 * hooks the process and activity lifecycle callbacks. Those callbacks forward events to the
 * registered ActivityListeners, track the resumed activity, and hand the first window and the
 * React context to the Initializer. initialize() starts one background thread that loads native
 * code, creates the React context, builds the camera manager and the sensors on the main thread,
 * starts a headless JS task, and then tells every queued caller the outcome. NativeBridge sends
 * numbered calls to the JS native interface, and CameraUsageCallbacks starts and stops the sensors
 * as the shared usage starts and stops.
 */
package app.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import com.facebook.react.ReactInstanceEventListener;
import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.DynamicFromObject;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.appregistry.AppRegistry;
import com.facebook.react.soloader.OpenSourceMergedSoMapping;
import com.facebook.soloader.SoLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import jp.co.melnoria.dzsdk.api.DZAndroidRuntime;
import jp.co.melnoria.dzsdk.api.DZAuthEngine;
import jp.co.melnoria.dzsdk.api.DZGlobalPreflightChecklist;
import jp.co.melnoria.dzsdk.api.ExclusiveCameraUsageLock;
import jp.co.melnoria.dzsdk.wrapper.FlaggedConsumer;
import jp.co.melnoria.dzsdk.wrapper.ForwardingConsumer;
import jp.co.melnoria.dzsdk.wrapper.OnboardingConsumer;
import jp.co.melnoria.priv.dzsdk.jsbridge.DZDeviceUsageDetectorModule;
import jp.co.melnoria.priv.dzsdk.jsbridge.DZRuntimeControlModule;
import jp.co.melnoria.priv.dzsdk.util.dlib.DlibUtils;

import hub.NetworkHub;
import lifecycle.ActivityListener;
import license.LicenseManager;
import app.camera.CameraSensoryManager;
import app.camera.ExclusiveLockReleaser;
import app.camera.FaceTrackerUsage;
import app.camera.FilterPredicate;
import app.camera.ThrowableForwarder;
import app.camera.ThrowableForwarderAlt;
import camera.CameraModule;
import inputmonitor.InputMonitors;
import inputmonitor.KeyboardVisibilityMonitor;
import inputmonitor.UserActivityMonitor;
import motion.DeviceMotionSensor;
import motion.MotionSensorManager;
import motion.StepMotionSensor;
import runtime.RuntimeHost;
import veldatia.SetStateErrorConsumer;
import veldatia.SetStateRunnable;
import veldatia.Veldatia;
import veldatia.Defaults;
import network.NetworkMonitor;

/**
 * Exactly one instance is published through the static field by install(); every other accessor
 * reads that field, so the constructor's lifecycle hooks and the Initializer all act on the same
 * runtime.
 */
public final class AndroidRuntimeImpl implements DZAndroidRuntime {
    /**
     * Volatile so a runtime published by install() on one thread is seen fully by getInstance() on
     * another.
     */
    public static volatile AndroidRuntimeImpl instance;
    /**
     * Filled in by setupSensors on the main thread; null until the initializer thread gets that
     * far.
     */
    public InputMonitors sensorFlags;
    public CameraModule cameraModule;
    public MotionSensorManager motionSensors;
    public NetworkHub networkHub;
    public FaceTrackerUsage faceTracker;
    /**
     * Set on each activity resume and cleared on each pause, so it is null whenever no activity is
     * in the resumed state.
     */
    public Activity currentActivity;
    public final PreflightChecklist preflight = new PreflightChecklist();
    public final CameraSensoryManager.FaceTrackingEngine engineType;
    /**
     * Backed by a ConcurrentHashMap, so listeners can be added while lifecycle callbacks are
     * iterating without a ConcurrentModificationException.
     */
    public final Set<ActivityListener> activityListeners;
    /**
     * Actions waiting for the next activity resume; onActivityResumed swaps in a fresh list and
     * runs the old one.
     */
    public final AtomicReference<List<Consumer<Activity>>> pendingActivityActions;
    public final AtomicInteger rootTagCounter;
    /**
     * Raw map keyed by service class; setupComponents stores the CameraSensoryManager here and
     * NativeBridge.getSensoryManager reads it back.
     */
    public final ConcurrentHashMap registeredServices;
    public final NativeBridge sensoryRegistry;
    public final Placeholder placeholder;
    public final Application application;
    /**
     * Five-thread pool that runs queued activity actions, initialization callbacks and the 200 ms
     * polling in runWhenInitialized.
     */
    public final ScheduledExecutorService scheduler;
    public final RuntimeHost runtimeHost;
    public final AppReactApplication reactBridge;
    public final RuntimeExecutors executors;
    /**
     * Created last in the constructor because its fields copy application, reactBridge and
     * executors from this runtime, which must already be assigned.
     */
    public final Initializer initializer;

    public AndroidRuntimeImpl(Application application) {
        Defaults defaults = Defaults.instance;
        // The tracking engine is fixed here and no setter is shown.
        this.engineType = CameraSensoryManager.FaceTrackingEngine.MEDIA_PIPE;
        this.activityListeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
        this.pendingActivityActions = new AtomicReference<>(new ArrayList<>());
        this.rootTagCounter = new AtomicInteger(3201);
        this.registeredServices = new ConcurrentHashMap<>();
        this.sensoryRegistry = new NativeBridge();
        this.placeholder = new Placeholder();
        this.application = application;
        ThreadGroup threadGroup = new ThreadGroup("DZRuntime-Executor");
        AtomicInteger threadCount = new AtomicInteger();
        // The shared AtomicInteger is handed to the thread factory so each pool thread in the
        // group can be given a distinct count.
        this.scheduler = Executors.newScheduledThreadPool(5, new NamedThreadFactory(threadGroup, threadCount));
        this.runtimeHost = new RuntimeHost(this);
        this.reactBridge = new AppReactApplication(application, runtimeHost);
        this.executors = new RuntimeExecutors(application);
        this.initializer = new Initializer();
        // Both observers below are added to the process-wide lifecycle, so they react to the whole
        // app entering the foreground or background, not to single activities.
        androidx.lifecycle.Lifecycle processLifecycle = androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle();
        processLifecycle.addObserver(new androidx.lifecycle.DefaultLifecycleObserver() {
            @Override
            public final void onStart(androidx.lifecycle.LifecycleOwner owner) {
                // Every listener hears the return to the foreground, whether or not initialization
                // has finished.
                forEachListener(AndroidRuntimeImpl.this, (Consumer<ActivityListener>) ActivityListener::onResumingFromBackground);
                // The JS event is sent only once initialization is complete, because before then
                // there may be no React context to receive it.
                if (AndroidRuntimeImpl.this.isInitialized()) {
                    DZRuntimeControlModule.sendEvent(AndroidRuntimeImpl.this.reactBridge.getReactNativeHost().getReactInstanceManager()
                            .getCurrentReactContext(), DZRuntimeControlModule.ModuleEvent.ResumedFromBackground, null);
                }
            }

            @Override
            public final void onStop(androidx.lifecycle.LifecycleOwner owner) {
                // Pausing the React host on a process stop keeps React's host state in step with
                // the app going to the background; the null check covers the time before a context
                // exists.
                ReactContext currentReactContext = AndroidRuntimeImpl.this.reactBridge.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
                if (currentReactContext != null) {
                    currentReactContext.onHostPause();
                }
                forEachListener(AndroidRuntimeImpl.this, new LifecycleDispatcher());
            }
        });
        // Each activity callback wraps its arguments in a small consumer object and hands it to
        // every listener; the number passed to the wrapper selects which listener callback it
        // calls.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public final void onActivityCreated(Activity activity, Bundle bundle) {
                // The first created activity that has a window supplies the window used by
                // setupSensors; later activities are ignored because the field is already set.
                Window window = activity.getWindow();
                if (window != null) {
                    Initializer initializer = AndroidRuntimeImpl.this.initializer;
                    if (initializer.window == null) {
                        initializer.window = window;
                        // Releases the initializer thread, which blocks on windowLatch before
                        // building the input monitors.
                        initializer.windowLatch.countDown();
                    }
                }
                forEachListener(AndroidRuntimeImpl.this, new FlaggedConsumer(activity, bundle, 3));
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
                LifecycleDispatcher lifecycleDispatcher = new LifecycleDispatcher(activity, 2);
                forEachListener(AndroidRuntimeImpl.this, lifecycleDispatcher);
            }

            @Override
            public final void onActivityPaused(Activity activity) {
                // Clearing on pause means that when setupSensors runs, the keyboard monitor gets
                // null if no activity is in the resumed state.
                AndroidRuntimeImpl.this.currentActivity = null;
                AndroidRuntimeImpl.this.activityListeners.forEach(new ActivityLifecycleConsumer(activity, 0));
            }

            @Override
            public final void onActivityPostCreated(Activity activity, Bundle bundle) {
                AuthenticationCallbackConsumer authenticationCallbackConsumer = new AuthenticationCallbackConsumer(activity, bundle);
                forEachListener(AndroidRuntimeImpl.this, authenticationCallbackConsumer);
            }

            @Override
            public final void onActivityPostDestroyed(Activity activity) {
                forEachListener(AndroidRuntimeImpl.this, new LifecycleDispatcher(activity, 1));
            }

            @Override
            public final void onActivityPostPaused(Activity activity) {
                LifecycleDispatcher lifecycleDispatcher = new LifecycleDispatcher(activity, 3);
                forEachListener(AndroidRuntimeImpl.this, lifecycleDispatcher);
            }

            @Override
            public final void onActivityPostResumed(Activity activity) {
                FlaggedConsumer flaggedConsumer = new FlaggedConsumer(activity);
                forEachListener(AndroidRuntimeImpl.this, flaggedConsumer);
            }

            @Override
            public final void onActivityPostSaveInstanceState(Activity activity, Bundle bundle) {
                forEachListener(AndroidRuntimeImpl.this, new LifecycleDispatcher(activity, 1));
            }

            @Override
            public final void onActivityPostStarted(Activity activity) {
                forEachListener(AndroidRuntimeImpl.this, new LifecycleDispatcher(activity, 1));
            }

            @Override
            public final void onActivityPostStopped(Activity activity) {
                forEachListener(AndroidRuntimeImpl.this, new LifecycleDispatcher(activity, 1));
            }

            @Override
            public final void onActivityPreCreated(Activity activity, Bundle bundle) {
                ActivityLifecycleConsumer activityLifecycleConsumer = new ActivityLifecycleConsumer(activity, bundle);
                forEachListener(AndroidRuntimeImpl.this, activityLifecycleConsumer);
            }

            @Override
            public final void onActivityPreDestroyed(Activity activity) {
                forEachListener(AndroidRuntimeImpl.this, new LifecycleDispatcher(activity, 1));
            }

            @Override
            public final void onActivityPrePaused(Activity activity) {
                forEachListener(AndroidRuntimeImpl.this, new ActivityLifecycleConsumer(activity, 2));
            }

            @Override
            public final void onActivityPreResumed(Activity activity) {
                forEachListener(AndroidRuntimeImpl.this, new LifecycleDispatcher(activity, 1));
            }

            @Override
            public final void onActivityPreSaveInstanceState(Activity activity, Bundle bundle) {
                forEachListener(AndroidRuntimeImpl.this, new LifecycleDispatcher(activity, 1));
            }

            @Override
            public final void onActivityPreStarted(Activity activity) {
                forEachListener(AndroidRuntimeImpl.this, new OnboardingConsumer(activity, 2));
            }

            @Override
            public final void onActivityPreStopped(Activity activity) {
                AuthenticationCallbackConsumer authenticationCallbackConsumer = new AuthenticationCallbackConsumer(activity);
                forEachListener(AndroidRuntimeImpl.this, authenticationCallbackConsumer);
            }

            @Override
            public final void onActivityResumed(Activity activity) {
                AndroidRuntimeImpl.this.currentActivity = activity;
                // The React host is resumed with the activity just stored, so JS sees the resumed
                // activity as its host.
                ReactContext currentReactContext = AndroidRuntimeImpl.this.reactBridge.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
                if (currentReactContext != null) {
                    currentReactContext.onHostResume(AndroidRuntimeImpl.this.currentActivity);
                }
                AndroidRuntimeImpl.this.activityListeners.forEach(new ResultDispatchConsumer(this, activity, 0));
                AtomicReference<List<Consumer<Activity>>> atomicReference = AndroidRuntimeImpl.this.pendingActivityActions;
                // getAndSet swaps in an empty list in one atomic step, so each queued action is
                // taken exactly once and anything queued afterwards waits for the next resume.
                final List<Consumer<Activity>> queuedActions = atomicReference.getAndSet(new ArrayList<>());
                // The drained actions run on the scheduler, off the main thread, and each receives
                // the activity that triggered this resume.
                AndroidRuntimeImpl.this.scheduler.submit(() -> queuedActions.forEach(action -> action.accept(activity)));
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                forEachListener(AndroidRuntimeImpl.this, new FlaggedConsumer(activity, bundle, 1));
            }

            @Override
            public final void onActivityStarted(Activity activity) {
                AndroidRuntimeImpl.forEachListener(AndroidRuntimeImpl.this, new LifecycleDispatcher(activity, 1));
            }

            @Override
            public final void onActivityStopped(Activity activity) {
                forEachListener(AndroidRuntimeImpl.this, new OnboardingConsumer(activity, 3));
            }
        });
        // Runs when the process lifecycle reaches its created state: it sets up SoLoader and
        // registers for the React context before the initializer thread asks React to create one.
        androidx.lifecycle.DefaultLifecycleObserver soLoaderObserver = new androidx.lifecycle.DefaultLifecycleObserver() {
            @Override
            public final void onCreate(androidx.lifecycle.LifecycleOwner owner) {
                try {
                    OpenSourceMergedSoMapping openSourceMergedSoMapping = OpenSourceMergedSoMapping.INSTANCE;
                    boolean soLoaderFlag = SoLoader.SYSTRACE_LIBRARY_LOADING;
                    synchronized (SoLoader.class) {
                        // The merged library mapping is set under the SoLoader class lock and
                        // before init so that later library loads go through it.
                        SoLoader.externalSoMapping = openSourceMergedSoMapping;
                    }
                    SoLoader.init(application, 0);
                } catch (IOException e) {
                    // A SoLoader failure is recorded as the initialization failure, so later
                    // initialize() and runWhenInitialized calls report this error instead of
                    // starting.
                    AndroidRuntimeImpl.this.initializer.notifyFailure(e);
                }
                // The listener is added unconditionally, even after a SoLoader failure, so a
                // context created later is still captured.
                AndroidRuntimeImpl.this.reactBridge.getReactNativeHost().getReactInstanceManager().addReactInstanceEventListener(new ReactInstanceEventListener() {
                    @Override
                    public final void onReactContextInitialized(ReactContext reactContext) {
                        AppReactApplication reactHostHolder = AndroidRuntimeImpl.this.reactBridge;
                        // Holding contextRef's lock while publishing the context, releasing
                        // contextLatch and running continuations keeps these steps atomic for
                        // other code that locks contextRef.
                        synchronized (reactHostHolder.contextRef) {
                            AndroidRuntimeImpl.this.reactBridge.contextRef.set(reactContext);
                            AndroidRuntimeImpl.this.initializer.reactContext = reactContext;
                            // Unblocks initializeAll, which waits here after calling
                            // createReactContextInBackground.
                            AndroidRuntimeImpl.this.initializer.contextLatch.countDown();
                            AndroidRuntimeImpl.this.reactBridge.executeInitContinuations(reactContext);
                        }
                    }
                });
            }
        };
        processLifecycle.addObserver(soLoaderObserver);
    }

    /**
     * Raw Consumer so that the various lifecycle wrapper types can be passed without casts; every
     * listener gets the same wrapper instance.
     */
    public static void forEachListener(AndroidRuntimeImpl runtime, Consumer consumer) {
        runtime.activityListeners.forEach(consumer);
    }

    public static AndroidRuntimeImpl getInstance() {
        return getInstance2();
    }

    /**
     * Throws IllegalStateException when install() has not run yet, rather than returning null.
     */
    public static AndroidRuntimeImpl getInstance2() {
        if (instance != null) {
            return instance;
        }
        throw new IllegalStateException("DZAndroidRuntime has not be installed to the application");
    }

    /**
     * A second call with the same Application is allowed and builds a new runtime that replaces
     * the published one, registering a fresh set of lifecycle callbacks; a different Application
     * is rejected.
     */
    public static AndroidRuntimeImpl install(Application application) {
        if (!(instance == null || instance.application == application)) {
            throw new IllegalStateException("DZAndroidRuntime can only be installed once");
        }
        AndroidRuntimeImpl androidRuntimeImpl = new AndroidRuntimeImpl(application);
        instance = androidRuntimeImpl;
        return androidRuntimeImpl;
    }

    /**
     * Callback type stored in NativeBridge.runtimeCallback.
     */
    public interface RuntimeCallback {
        void onError();

        void onPause();

        void onReady();
    }

    /**
     * Returns the single checklist created with the runtime.
     */
    @Override
    public final DZGlobalPreflightChecklist getGlobalPreflightChecklist() {
        return this.preflight;
    }

    /**
     * With enqueue set, the caller becomes the holder at once if the lock is free and its runnable
     * is requested immediately, or else the request is queued until the lock frees. Without
     * enqueue, the call fails fast: it throws if the readiness check fails or another holder
     * exists, and only then requests the runnable. A returned lock is always a new
     * ExclusiveLockReleaser bound to this manager.
     */
    @Override
    public final ExclusiveCameraUsageLock acquireExclusiveUsageLock(boolean enqueue, Runnable runnable, Consumer<Throwable> consumer) {
        // Throws NullPointerException if setupComponents has not registered the manager yet.
        final CameraSensoryManager cameraSensoryManager = this.sensoryRegistry.getSensoryManager();
        cameraSensoryManager.prepareForUsage();
        ExclusiveLockReleaser exclusiveCameraUsageLock = new ExclusiveLockReleaser(cameraSensoryManager);
        if (enqueue) {
            Runnable onLockAcquired = () -> cameraSensoryManager.request(runnable);
            // Checking and setting lockHolder under the lockQueue monitor keeps two callers from
            // both seeing a free lock.
            synchronized (cameraSensoryManager.lockQueue) {
                if (cameraSensoryManager.lockHolder == null) {
                    cameraSensoryManager.lockHolder = exclusiveCameraUsageLock;
                    onLockAcquired.run();
                } else {
                    cameraSensoryManager.lockQueue.add(onLockAcquired);
                }
            }
            return exclusiveCameraUsageLock;
        }
        // This check runs before the lock is assigned, so a failed check leaves the lock free.
        if (cameraSensoryManager.spinnables.stream().anyMatch(new FilterPredicate(0))) {
            // The consumer is told first and the exception is still thrown, so callers see the
            // failure both ways.
            IllegalStateException notReady = new IllegalStateException("CameraSensoryManager.acquireExclusiveUsageLock failed - there is a instance of DZVeldatia that is not ready.");
            if (consumer != null) {
                consumer.accept(notReady);
            }
            throw notReady;
        }
        // Unlike the enqueue path, a held lock is an error here rather than a reason to wait.
        synchronized (cameraSensoryManager.lockQueue) {
            if (cameraSensoryManager.lockHolder != null) {
                throw new IllegalStateException("ExclusiveUsageLock has been acquired.");
            }
            cameraSensoryManager.lockHolder = exclusiveCameraUsageLock;
        }
        // A null runnable only takes the lock without requesting any work.
        if (runnable != null) {
            cameraSensoryManager.request(runnable);
        }
        return exclusiveCameraUsageLock;
    }

    /**
     * Reads the flag under the Initializer's monitor, the same lock initializeAll holds when it
     * sets the flag.
     */
    @Override
    public final boolean isInitialized() {
        boolean initialized;
        Initializer initializer = this.initializer;
        synchronized (initializer) {
            initialized = initializer.initialized;
        }
        return initialized;
    }

    /**
     * All checks and the thread start happen under the Initializer's monitor, so concurrent
     * callers start at most one initializer thread and each either gets an immediate answer or is
     * queued.
     */
    @Override
    public final void initialize(Runnable runnable, Consumer<Throwable> consumer) {
        Initializer initializer = this.initializer;
        synchronized (initializer) {
            // Already initialized: the runnable runs on the scheduler, never on the calling
            // thread.
            if (initializer.initialized) {
                if (runnable != null) {
                    this.scheduler.submit(runnable);
                }
                return;
            }
            // A recorded failure is reported without retrying; the consumer gets the stored
            // throwable on the scheduler.
            Throwable th = initializer.failure;
            if (th != null) {
                if (consumer != null) {
                    this.scheduler.submit(() -> consumer.accept(initializer.failure));
                }
                return;
            }
            // Queued before the started check so that callers arriving while initialization is
            // under way are notified along with the first.
            initializer.pending.add(new ErrorAwareRunnableConsumer(runnable, consumer, 0));
            if (initializer.started) {
                return;
            }
            initializer.started = true;
            // Runs on its own thread because initializeAll blocks on latches and on main-thread
            // work.
            new Thread(initializer::initializeAll, "DZRuntime-Initializer").start();
        }
    }

    @Override
    public final void onInitialized(Long timeoutMs, Runnable runnable, Consumer<Throwable> consumer) {
        // A relative timeout in milliseconds becomes an absolute deadline; null means wait
        // indefinitely. For example, timeoutMs = 5000 gives a deadline 5 s after now.
        runWhenInitialized(timeoutMs == null ? null : Long.valueOf(System.currentTimeMillis() + timeoutMs.longValue()), runnable, consumer);
    }

    /**
     * The parameters are not used; every call returns the same shared engine.
     */
    @Override
    public final DZAuthEngine getAuthEngineInstanceForSingleUser(DZAuthEngine.StaticParameters staticParameters) {
        return DZAuthEngineImpl.instanceHolder.engine;
    }

    // Polls every 200 ms until the runtime is initialized, has failed, or the deadline has passed.
    public final void runWhenInitialized(Long deadline, Runnable runnable, Consumer<Throwable> consumer) {
        // When already initialized the runnable runs on the calling thread; after a retry it runs
        // on a scheduler thread.
        if (!isInitialized()) {
            Initializer initializer = this.initializer;
            // Failure is checked before the deadline, so a failed initialization is reported as
            // its own error even if the deadline has also passed.
            boolean failed = false;
            synchronized (initializer) {
                if (initializer.failure != null) {
                    failed = true;
                }
            }
            if (failed) {
                if (consumer != null) {
                    consumer.accept(this.initializer.failure);
                    return;
                }
                return;
            } else if (deadline == null || System.currentTimeMillis() <= deadline.longValue()) {
                // Each retry re-enters this method with the same absolute deadline, so the timeout
                // is not extended. For example, with a 500 ms timeout there are about three
                // retries before the timeout error.
                this.scheduler.schedule(() -> runWhenInitialized(deadline, runnable, consumer), 200, TimeUnit.MILLISECONDS);
                return;
            } else {
                if (consumer != null) {
                    consumer.accept(new RuntimeException("DZAndroidRuntime initialization timeout"));
                    return;
                }
                return;
            }
        }
        // A null runnable makes a successful wait a no-op.
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Shared state for the one initialization run; its latches link the lifecycle callbacks to the
     * initializer thread, and its flags are read by initialize() and runWhenInitialized.
     */
    public final class Initializer {
        /**
         * Written once by the first onActivityCreated that has a window.
         */
        public Window window;
        public ReactContext reactContext;
        /**
         * Set under this object's monitor in initialize() so that only one initializer thread is
         * started.
         */
        public volatile boolean started = false;
        public volatile boolean initialized = false;
        public volatile Throwable failure = null;
        public final AndroidRuntimeImpl runtime = AndroidRuntimeImpl.this;
        public final Application application = AndroidRuntimeImpl.this.application;
        public final AppReactApplication reactBridge = AndroidRuntimeImpl.this.reactBridge;
        public final RuntimeExecutors executors = AndroidRuntimeImpl.this.executors;
        /**
         * Released by onReactContextInitialized.
         */
        public final CountDownLatch contextLatch = new CountDownLatch(1);
        public final CountDownLatch windowLatch = new CountDownLatch(1);
        /**
         * initializeAll waits on this after starting the headless JS task; it is not released
         * anywhere in this class.
         */
        public final CountDownLatch readyLatch = new CountDownLatch(1);
        /**
         * Not final: notifyFailure sets it to null, so nothing may add to it after a failure;
         * initialize() checks failure before adding.
         */
        public ConcurrentLinkedQueue<Consumer<Throwable>> pending = new ConcurrentLinkedQueue<>();
        public final Handler mainHandler = new Handler(Looper.getMainLooper());

        /**
         * Synchronized with initialize(), so a caller is either queued before the copy and
         * notified here, or sees the failure and is answered directly.
         */
        public final synchronized void notifyFailure(Throwable th) {
            this.failure = th;
            ArrayList arrayList = new ArrayList<>(this.pending);
            this.pending = null;
            // Unlike success, failure callbacks run on the thread that reported the failure, not
            // on the scheduler.
            arrayList.forEach(pendingConsumer -> ((Consumer<Throwable>) pendingConsumer).accept(th));
        }

        /**
         * Posts the work to the main looper and blocks until it finishes; calling this on the main
         * thread would wait forever for a task queued behind itself.
         */
        public final void runOnMainThread(Runnable runnable) throws ExecutionException, InterruptedException {
            FutureTask futureTask = new FutureTask<>(Executors.callable(runnable));
            this.mainHandler.post(futureTask);
            // get() rethrows an exception from the work as ExecutionException, which reaches
            // initializeAll's catch and becomes the initialization failure.
            futureTask.get();
        }

        /**
         * The initializer thread: the native part, then the React context, the components and the
         * JS native interface, waiting for each; then every pending caller is told, on the scheduler.
         */
        public final void initializeAll() {
            try {
                doInitializeNative();
                // React requires context creation to start on the main thread; the result arrives
                // later through onReactContextInitialized.
                runOnMainThread(() -> reactBridge.getReactNativeHost().getReactInstanceManager().createReactContextInBackground());
                contextLatch.await();
                // The camera manager is registered only after the React context exists.
                runOnMainThread(this::setupComponents);
                // setupSensors needs the first activity window, so this waits until one activity
                // has been created with a window.
                this.windowLatch.await();
                runOnMainThread(this::setupSensors);
                // Runs on the initializer thread, since it only posts a task to the JS side.
                setupReactNative();
                readyLatch.await();
                ArrayList<Consumer<Throwable>> waiting;
                // Setting the flag and taking the queue under the monitor means a concurrent
                // initialize() either joins the queue before this copy or sees initialized and is
                // answered directly.
                synchronized (this) {
                    initialized = true;
                    waiting = new ArrayList<>(pending);
                    pending.clear();
                }
                // A null throwable tells each queued caller that initialization succeeded; each is
                // run on the scheduler.
                waiting.forEach(pendingConsumer -> scheduler.submit(() -> pendingConsumer.accept(null)));
            } catch (Throwable th) {
                // Catches every Throwable, including InterruptedException from the latches and
                // ExecutionException from main-thread steps, so all callers are told of any
                // failure.
                notifyFailure(th);
            }
        }

        /**
         * Order matters: the license is set up first, then the native library is loaded, and the
         * models are initialized once the library is loaded.
         */
        public final void doInitializeNative() throws IOException, RuntimeException {
            Application application = this.application;
            if (application == null) {
                throw new IllegalStateException("fatal: DZRuntimeInitializer - this.androidApplication == null");
            }
            LicenseManager.initLicense(application);
            SoLoader.loadLibrary("dzsdk_dlib");
            DlibUtils.initModels(application);
        }

        /**
         * Creates and registers the camera manager, then adds a disabled face-tracking
         * registration that uses the runtime's single-thread executor, and wraps it as the
         * runtime's face-tracker usage that CameraUsageCallbacks asserts and releases.
         */
        public final void setupComponents() {
            AndroidRuntimeImpl runtime = AndroidRuntimeImpl.this;
            CameraSensoryManager cameraSensoryManager = new CameraSensoryManager(runtime);
            runtime.registeredServices.put(CameraSensoryManager.class, cameraSensoryManager);
            // The lookup returns the manager just stored, and it throws if the put did not take
            // place.
            CameraSensoryManager registeredManager = runtime.sensoryRegistry.getSensoryManager();
            CameraSensoryManager.FaceTrackingHub.Tracker tracker = registeredManager.faceTracking.tracker;
            CameraSensoryManager.FaceTrackingHub.Tracker.Registration registration = new CameraSensoryManager.FaceTrackingHub.Tracker.Registration();
            // Starts disabled; asserting the usage through faceTracker is what activates tracking.
            registration.enabled = false;
            registration.executors = this.executors;
            tracker.usages.add(registration);
            runtime.faceTracker = new FaceTrackerUsage(registeredManager.faceTracking, "FaceTracker:DZRuntimeFaceTrackingUsage", registration);
        }

        /**
         * The sensors the engine starts while it spins: motion (one manager per process), network,
         * and the input monitors of the first window. Runs on the main thread.
         */
        public final void setupSensors() {
            AndroidRuntimeImpl runtime = AndroidRuntimeImpl.this;
            runtime.cameraModule = new CameraModule();
            // The motion manager is static, so a later runtime in the same process reuses the
            // existing one instead of building new sensors.
            MotionSensorManager motionSensorManager = MotionSensorManager.instance;
            if (motionSensorManager == null) {
                motionSensorManager = new MotionSensorManager();
                SensorManager sensorManager = (SensorManager) application.getSystemService(Context.SENSOR_SERVICE);
                // Without a SensorManager the step and stationary sensors are left unset.
                if (sensorManager != null) {
                    motionSensorManager.stepSensor = new StepMotionSensor(sensorManager);
                    motionSensorManager.stationarySensor = new DeviceMotionSensor(sensorManager, motionSensorManager, application);
                }
                MotionSensorManager.instance = motionSensorManager;
            }
            runtime.motionSensors = motionSensorManager;
            runtime.networkHub = new NetworkHub(new NetworkMonitor((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE)));
            InputMonitors inputMonitors = new InputMonitors();
            inputMonitors.executor = runtime.scheduler;
            // Uses the window captured by the first onActivityCreated; initializeAll waits on
            // windowLatch so it is set here.
            inputMonitors.focusMonitor = new UserActivityMonitor(application, this.window);
            // Gets whichever activity is resumed at this moment, which is null if none is.
            inputMonitors.keyboardMonitor = new KeyboardVisibilityMonitor(application, runtime.currentActivity);
            runtime.sensorFlags = inputMonitors;
        }

        /**
         * Starts the headless JS task that sets up the native interface, passing the device's
         * language and region as initial props.
         */
        public final void setupReactNative() throws InterruptedException {
            ReactContext reactContext = this.reactContext;
            // The context is set by onReactContextInitialized before contextLatch opens, so a null
            // here means that order was broken.
            if (reactContext == null) {
                throw new IllegalStateException("fatal: DZRuntimeInitializer - this.reactContext == null");
            }
            WritableNativeMap taskArgs = new WritableNativeMap();
            // Each getAndIncrement takes a new value: with the counter at 3201, the map gets 3201
            // and the task below is started with 3202, leaving the counter at 3203.
            taskArgs.putDouble("rootTag", AndroidRuntimeImpl.this.rootTagCounter.getAndIncrement());
            WritableMap initialProps = new WritableNativeMap();
            // Locale.getDefault() gives codes such as "en" and "US".
            initialProps.putString("preferredLanguageCode", Locale.getDefault().getLanguage());
            initialProps.putString("regionCode", Locale.getDefault().getCountry());
            taskArgs.putMap("initialProps", initialProps);
            reactContext.getJSModule(AppRegistry.class).startHeadlessTask(AndroidRuntimeImpl.this.rootTagCounter.getAndIncrement(), "InitializeDzsdkNativeInterface", taskArgs);
        }
    }

    public final class PreflightChecklist implements DZGlobalPreflightChecklist {
        @Override
        public final boolean checkLicenseRegistered() {
            // Reads a boolean from the "DZSDK" preferences, false when the entry is absent.
            return LicenseManager.appContext.getSharedPreferences("DZSDK", 0).getBoolean("License Status", false);
        }

        /**
         * Sends the clear request to the native interface and returns without waiting; on success
         * the auth engine's face state is marked not ready and then the runnable runs.
         */
        @Override
        public final void eraseAllDataAndReset(Runnable runnable) {
            DZAuthEngineImpl authEngine = DZAuthEngineImpl.instanceHolder.engine;
            // Errors from the clear call go to this consumer, and the runnable is not run.
            OnboardingConsumer errorConsumer = new OnboardingConsumer(1);
            NativeBridge bridge = AndroidRuntimeImpl.getInstance2().sensoryRegistry;
            bridge.invokeNative("clearRegisteredUserData", null, result -> {
                authEngine.faceState.ready = false;
                if (runnable != null) {
                    runnable.run();
                }
            }, errorConsumer);
        }
    }

    /**
     * Sends method calls to the JS native interface and owns the shared usage, callbacks and
     * continuations of the runtime.
     */
    public final class NativeBridge {
        public final AndroidRuntimeImpl owner = AndroidRuntimeImpl.this;
        public final AndroidRuntimeImpl runtime = AndroidRuntimeImpl.this;
        /**
         * Source of callback ids, starting at 0 and rising by one per call.
         */
        public final AtomicInteger counter = new AtomicInteger();
        /**
         * Holds one result consumer per outstanding call, keyed by the id sent along with that
         * call.
         */
        public final TreeMap<Integer, Consumer<Object>> callbacks = new TreeMap<>();
        public final CameraUsageCallbacks usageCallbacks = new CameraUsageCallbacks();
        /**
         * The single shared usage whose start and stop drive CameraUsageCallbacks.
         */
        public final Veldatia.Usage sensoryGroup = usageCallbacks.new SpinUsage("NeoseqEngineSensoryGroup.RuntimeShared");
        public final AtomicReference<DZAuthEngineImpl.OnboardingContinuation> onboardingContinuation = new AtomicReference<>();
        public final AtomicReference<DZAuthEngineImpl.FaceRegistrationContinuation> faceRegistrationContinuation = new AtomicReference<>();
        public final AtomicReference<RuntimeCallback> runtimeCallback = new AtomicReference<>();

        /**
         * Throws NullPointerException with the class name if setupComponents has not registered
         * the manager yet.
         */
        public final CameraSensoryManager getSensoryManager() {
            CameraSensoryManager sensoryManager = (CameraSensoryManager) AndroidRuntimeImpl.this.registeredServices.get(CameraSensoryManager.class);
            Objects.requireNonNull(sensoryManager, "requested sensory manager not registered yet: ".concat(CameraSensoryManager.class.getName()));
            return sensoryManager;
        }

        /**
         * Registers a combined result and error consumer under a new id, converts integral
         * arguments and sends the call with that id; it returns before any answer.
         */
        public final void invokeNative(String method, Object argument, Consumer<Dynamic> onResult, Consumer<Throwable> onError) {
            ResultDispatchConsumer resultDispatchConsumer = new ResultDispatchConsumer(onResult, onError, 1);
            int callbackId = this.counter.getAndIncrement();
            this.callbacks.put(Integer.valueOf(callbackId), resultDispatchConsumer);
            // Integer and Long arguments are widened to Double because JS numbers are doubles, so
            // 7 is sent as 7.0; other types pass unchanged.
            if (argument instanceof Integer) {
                argument = Double.valueOf(((Integer) argument).doubleValue());
            } else if (argument instanceof Long) {
                argument = Double.valueOf(((Long) argument).doubleValue());
            }
            // Uses whatever React context is current when the call is made.
            DZRuntimeControlModule.invokeNativeInterfaceMethod(AndroidRuntimeImpl.this.reactBridge.getReactNativeHost().getReactInstanceManager().getCurrentReactContext(), method, callbackId, new DynamicFromObject(argument));
        }

        // Blocks the calling thread until the native interface answers.
        public final Dynamic invokeNativeSync(String method, WritableMap argument) {
            try {
                // The holder collects either a value or an error from the two consumers below, and
                // the latch lets this thread wait for one of them.
                SyncResult syncResult = new SyncResult<>();
                CountDownLatch latch = syncResult.latch = new CountDownLatch(1);
                syncResult.done = false;
                if (!syncResult.done) {
                    Consumer<Dynamic> resultConsumer = value -> {
                        syncResult.value = value;
                        syncResult.done = true;
                        latch.countDown();
                    };
                    Consumer<Throwable> errorHandler = error -> {
                        syncResult.error = error;
                        syncResult.done = true;
                        latch.countDown();
                    };
                    // The error handler is wrapped with the method name before it is passed on.
                    invokeNative(method, argument, resultConsumer, new ForwardingConsumer(method, errorHandler));
                    latch.await();
                }
                // An error reported by the native side wins over any value and is rethrown to the
                // caller.
                Throwable error = syncResult.error;
                if (error != null) {
                    throw error;
                }
                return (Dynamic) syncResult.value;
            } catch (Throwable thrown) {
                // Any throwable, including checked ones and InterruptedException from the wait, is
                // rethrown unchanged without being declared.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast is unchecked, so the original throwable is thrown as it is; the return type
            // only lets callers write throw.
            throw (T) thrown;
        }
    }

    /**
     * Holds only a reference to the runtime.
     */
    public final class Placeholder {
        public final AndroidRuntimeImpl runtime = AndroidRuntimeImpl.this;
    }

    /**
     * One-shot holder used by invokeNativeSync to pass a result across threads.
     */
    public static final class SyncResult<T> {
        public CountDownLatch latch;
        /**
         * Volatile because the consumer that sets it may run on another thread than the waiter.
         */
        public volatile boolean done;
        public T value;
        public Throwable error;
    }

    /**
     * Lifecycle callbacks for the shared usage: each must end by running setState or passing an
     * error to setError so the usage can move on.
     */
    public final class CameraUsageCallbacks extends Veldatia.VeldatiaBase {
        /**
         * Guards startSensors and stopSensors so repeated start or stop calls register or
         * unregister only once.
         */
        public boolean registered = false;

        @Override
        public final void onReady(SetStateRunnable setState, SetStateErrorConsumer setError) {
            // Adds a resume listener each time onReady runs, then reports ready at once.
            AndroidRuntimeImpl.this.activityListeners.add(new ActivityResumeListener(this));
            setState.run();
        }

        @Override
        public final void onStart(SetStateRunnable setState, SetStateErrorConsumer setError) {
            // Sensors start before the face-tracker usage is asserted, and the usage reaches its
            // started state only once the assertion succeeds.
            startSensors();
            FaceTrackerUsage faceTrackerUsage = AndroidRuntimeImpl.this.faceTracker;
            // If the usage is already asserted, start completes at once without asking again.
            if (!faceTrackerUsage.asserted) {
                faceTrackerUsage.assertUsage(setState, new ThrowableForwarder(setError, 1));
                return;
            }
            setState.run();
        }

        @Override
        public final void onStop(SetStateRunnable setState, SetStateErrorConsumer setError) {
            stopSensors();
            FaceTrackerUsage faceTrackerUsage = AndroidRuntimeImpl.this.faceTracker;
            // Mirrors onStart: the state is set after deassertion, or at once if the usage is not
            // asserted.
            if (faceTrackerUsage.asserted) {
                faceTrackerUsage.deassertUsage(setState, new ThrowableForwarderAlt(setError, 2));
                return;
            }
            setState.run();
        }

        /**
         * Starts motion sensing, registers the network callback and enables both input monitors,
         * all of which setupSensors must have created beforehand.
         */
        public final synchronized void startSensors() {
            if (this.registered) {
                return;
            }
            AndroidRuntimeImpl.this.motionSensors.start();
            NetworkMonitor networkMonitor = (NetworkMonitor) AndroidRuntimeImpl.this.networkHub.monitor;
            networkMonitor.connectivityManager.registerNetworkCallback(networkMonitor.request, networkMonitor.callback);
            // getClass() throws NullPointerException when cameraModule is still null, so the start
            // stops here if setupSensors has not run.
            AndroidRuntimeImpl.this.cameraModule.getClass();
            InputMonitors inputMonitors = AndroidRuntimeImpl.this.sensorFlags;
            inputMonitors.focusMonitor.enabled = true;
            inputMonitors.keyboardMonitor.enabled = true;
            this.registered = true;
        }

        /**
         * Undoes startSensors in the same order, and also clears the touching-screen flag so the
         * JS side does not keep a stale touch state.
         */
        public final void stopSensors() {
            if (!this.registered) {
                return;
            }
            MotionSensorManager motionSensorManager = AndroidRuntimeImpl.this.motionSensors;
            StepMotionSensor stepMotionSensor = motionSensorManager.stepSensor;
            // The step listener is unregistered only when the detector or the counter is enabled.
            if (stepMotionSensor.detectorEnabled || stepMotionSensor.counterEnabled) {
                stepMotionSensor.sensorManager.unregisterListener(stepMotionSensor);
                StepMotionSensor.logger.info("StepMotionSensor stopped");
            }
            DeviceMotionSensor deviceMotionSensor = motionSensorManager.stationarySensor;
            // The stationary sensor's listener is unregistered unconditionally.
            deviceMotionSensor.sensorManager.unregisterListener(deviceMotionSensor);
            NetworkMonitor networkMonitor = (NetworkMonitor) AndroidRuntimeImpl.this.networkHub.monitor;
            networkMonitor.connectivityManager.unregisterNetworkCallback(networkMonitor.callback);
            AndroidRuntimeImpl.this.cameraModule.getClass();
            InputMonitors inputMonitors = AndroidRuntimeImpl.this.sensorFlags;
            inputMonitors.focusMonitor.enabled = false;
            DZDeviceUsageDetectorModule.setUserTouchingScreen(false);
            inputMonitors.keyboardMonitor.enabled = false;
            this.registered = false;
        }
    }
}
