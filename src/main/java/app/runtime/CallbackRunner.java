/*
 * Runs one of nineteen numbered actions, or a default action, on an untyped target, chosen by the
 * integer kind fixed at construction. Each case casts target to the type it expects, so a
 * mismatched pair fails with ClassCastException only when run() executes. Case 1 reads an
 * installation entry under a class-wide monitor and a cross-process lock, calls the network
 * outside both, then writes back under the same locks. Case 4 makes a blocking HTTP request and
 * posts the cache clear to the activity's handler. NetworkStateModule schedules kind 0 to re-read
 * capabilities after a delay.
 */
package app.runtime;

import installations.CrossProcessLock;
import installations.InstallationException;
import installations.InstallationRunner;

import installations.listeners.StateListener;

import installations.storage.PersistedInstallation;
import installations.storage.PersistedInstallationEntry;

import views.ViewController;

import base.BaseActivity;
import base.CacheClearTask;

import loading.ItemLoader;
import loading.Payload;

import playback.PlaybackState;

import coordination.ChunkHolder;
import coordination.StateCoordinator;

import events.ChunkEvent;

import rendering.FilamentHolder;

import app.bridge.AndroidRuntimeImpl;

import tasks.ExecutorHolder;
import tasks.TaskDispatcher;
import tasks.TaskQueue;
import tasks.TaskWorker;

import netinfo.NetworkInfoProvider;

import support.ErrorReporter;

import appcore.FirebaseApp;

import motion.DeviceMotionSensor;
import motion.MotionSensorManager;
import motion.StepMotionSensor;

import android.app.Application;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.activity.i_2;
import androidx.camera.core.impl.CameraStateRegistry;
import androidx.fragment.app.L_2;

import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.modules.debug.FpsDebugFrameCallback;
import com.google.android.exoplayer2.ui.b_2;
import com.google.android.filament.Engine;
import com.google.android.filament.EntityManager;
import com.google.android.filament.IndexBuffer;
import com.google.android.filament.VertexBuffer;
import com.google.android.material.textfield.TextInputLayout;
import com.google.ar.sceneform.rendering.EngineInstance;
import com.google.ar.sceneform.rendering.M_2;
import com.oblador.keychain.KeychainModule;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

import jp.co.melnoria.dzsdk.api.DZCameraPreview;
import jp.co.melnoria.priv.dzsdk.jsbridge.DZRuntimeControlModule;
import jp.co.melnoria.priv.dzsdk.jsbridge.uicomp.UiComponent;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.soltara.tixpluslib.di.handler.FaceAuthHandlerImpl;

/**
 * Runnable that performs one of several actions on {@code target}; {@code kind} selects the action.
 */
public final class CallbackRunner implements Runnable {
    /**
     * Selects the branch in run(); any value outside 0 to 18, negatives included, falls to the
     * default branch.
     */
    public final int kind;
    /**
     * Must have the runtime type the chosen branch casts to, since run() casts without checking.
     */
    public final Object target;

    public CallbackRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {  // refresh the network capabilities and report the new state
                {
                    // getNetworkCapabilities can throw SecurityException; the catch then skips
                    // both the update and the report, so the earlier capabilities stay stored and
                    // nothing is dispatched.
                    NetworkStateModule module = (NetworkStateModule) target;
                    try {
                      module.capabilities = module.connectivityManager.getNetworkCapabilities(module.network);
                      module.reportNetworkState();
                    } catch (SecurityException unused) {}
                    break;
                }
            }
            case 1: {
                {
                    InstallationRunner runner = (InstallationRunner) target;
                    // The class-wide monitor orders storage access within this process, and
                    // CrossProcessLock orders it against other processes; both are held only
                    // around the read and the write, never around the network calls between them.
                    Object monitor = InstallationRunner.lock;
                    PersistedInstallationEntry entry;
                    synchronized (monitor) {
                        FirebaseApp firebaseApp = runner.firebaseApp;
                        firebaseApp.ensureInitialized();
                        CrossProcessLock lock = CrossProcessLock.acquire(firebaseApp.context);
                        try {
                            entry = runner.persistedInstallation.readEntry();
                        } finally {
                            // acquire may return null, in which case the read still happens with
                            // only the in-process monitor held.
                            if (lock != null) {
                                lock.release();
                            }
                        }
                    }
                    PersistedInstallationEntry updatedEntry;
                    try {
                        // Any status other than REGISTER_ERROR or UNREGISTERED takes the token
                        // path and returns early, writing and notifying nothing, when
                        // statusChecker.check rejects the entry; those two statuses go through
                        // registerInstallation instead.
                        if (entry.getRegistrationStatus() != PersistedInstallation.RegistrationStatus.REGISTER_ERROR
                                && entry.getRegistrationStatus() != PersistedInstallation.RegistrationStatus.UNREGISTERED) {
                            if (!runner.statusChecker.check(entry)) {
                                return;
                            }
                            updatedEntry = runner.fetchAuthToken(entry);
                        } else {
                            updatedEntry = runner.registerInstallation(entry);
                        }
                    } catch (InstallationException e) {
                        // An InstallationException from either path goes to handleException and
                        // the stored entry is left as read.
                        runner.handleException(e);
                        return;
                    }
                    synchronized (monitor) {
                        FirebaseApp firebaseApp2 = runner.firebaseApp;
                        firebaseApp2.ensureInitialized();
                        CrossProcessLock lock = CrossProcessLock.acquire(firebaseApp2.context);
                        try {
                            // The updated entry is written even when its status is REGISTER_ERROR;
                            // that error is reported only after the write.
                            runner.persistedInstallation.writeEntry(updatedEntry);
                        } finally {
                            if (lock != null) {
                                lock.release();
                            }
                        }
                    }
                    synchronized (runner) {
                        // Listeners fire only when the token text changed; TextUtils.equals treats
                        // two nulls as equal, so null before and after notifies no one.
                        if (runner.listeners.size() != 0 && !TextUtils.equals(entry.authToken, updatedEntry.authToken)) {
                            for (StateListener listener : runner.listeners) {
                                listener.onChanged();
                            }
                        }
                    }
                    // Only a REGISTERED result replaces cachedToken; any other status keeps the
                    // previous value.
                    if (updatedEntry.getRegistrationStatus() == PersistedInstallation.RegistrationStatus.REGISTERED) {
                        String str = updatedEntry.authToken;
                        synchronized (runner) {
                            runner.cachedToken = str;
                        }
                    }
                    if (updatedEntry.getRegistrationStatus() == PersistedInstallation.RegistrationStatus.REGISTER_ERROR) {
                        runner.handleException(new InstallationException());
                    } else {
                        PersistedInstallation.RegistrationStatus migrationStatus = updatedEntry.migrationStatus;
                        // A successful call whose migrationStatus is NOT_GENERATED or
                        // ATTEMPT_MIGRATION is reported as an IOException asking for a retry
                        // instead of finishing registration.
                        if (migrationStatus != PersistedInstallation.RegistrationStatus.NOT_GENERATED && migrationStatus != PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION) {
                            runner.finishRegistration(updatedEntry);
                        } else {
                            runner.handleException(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                        }
                    }
                    break;
                }
            }
            case 2: {
                ((ViewController) target).setVisible(true);
                break;
            }
            case 3: {
                ((TextInputLayout) target).d.requestLayout();
                break;
            }
            case 4: {  // reads the remote cache-clear counter and clears the image cache when it grew
                {
                    int version = BaseActivity.version;
                    MainActivity activity = (MainActivity) target;
                    Integer num = null;
                    // Blocking request with 5000 ms connect and read timeouts; any exception, a
                    // non-200 response, an empty body (readLine returns null) or a non-numeric
                    // first line leaves num null and skips the check.
                    try {
                        HttpURLConnection httpUrlConnection = (HttpURLConnection) new URL("https://storage.example/prod/public/app/app_s3_cache_clear.txt").openConnection();
                        httpUrlConnection.setRequestMethod("GET");
                        httpUrlConnection.setConnectTimeout(5000);
                        httpUrlConnection.setReadTimeout(5000);
                        if (httpUrlConnection.getResponseCode() == 200) {
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpUrlConnection.getInputStream()));
                            String readLine = bufferedReader.readLine();
                            bufferedReader.close();
                            // Only the first line is read and trimmed, so a body of " 7 " followed
                            // by more lines gives 7.
                            num = Integer.parseInt(readLine.trim());
                        }
                    } catch (Exception unused) {
                    }
                    if (num != null) {
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("ArtistApp", 0);
                        // The stored counter defaults to 0, so on first run any positive remote
                        // value triggers a clear. Example: stored 3 and remote 4 posts
                        // CacheClearTask with 4 and these preferences; remote 3 or less posts
                        // nothing.
                        int storedIncrement = sharedPreferences.getInt("IMAGE_CACHE_INCREMENT", 0);
                        if (num.intValue() > storedIncrement) {
                            activity.handler.post(new CacheClearTask(activity, sharedPreferences, num, 0));
                        }
                    }
                    break;
                }
            }
            case 5: {
                ((b_2) target).f(false);
                break;
            }
            case 6: {
                {
                    StateCoordinator coordinator = (StateCoordinator) target;
                    // The builder is submitted with code 1028 before the listener records are
                    // flushed below.
                    ChunkHolder.ChunkBuilder builder = coordinator.createChunkBuilder();
                    coordinator.submitBuilder(builder, 1028, new ChunkEvent(builder));
                    ItemLoader loader = coordinator.loader;
                    CopyOnWriteArraySet<ItemLoader.ListenerRecord> listeners = loader.listeners;
                    // Every record is marked done, but only attached ones load their source and
                    // dispatch the payload to their receiver. The CopyOnWriteArraySet iterates a
                    // snapshot, so records added meanwhile are not visited yet are removed by
                    // clear(), and loaded is then set true.
                    for (ItemLoader.ListenerRecord record : listeners) {
                        record.done = true;
                        if (record.attached) {
                            Payload payload = record.source.load();
                            PlaybackState.Commands receiver = record.receiver;
                            loader.dispatcher.dispatch(receiver, payload);
                        }
                    }
                    listeners.clear();
                    loader.loaded = true;
                    break;
                }
            }
            case 7: {
                i_2.a((i_2) target);
                break;
            }
            case 8: {
                ((CameraStateRegistry.OnOpenAvailableListener) target).onOpenAvailable();
                break;
            }
            case 9: {
                L_2.c(4, (ArrayList) target);
                break;
            }
            case 10: {
                CatalystInstanceImpl.c((CatalystInstanceImpl) target);
                break;
            }
            case 11: {
                FpsDebugFrameCallback.a((FpsDebugFrameCallback) target);
                break;
            }
            case 12: {
                {
                    // FilamentHolder.ensureLoaded runs before the shared engine is fetched; both
                    // destroy calls are skipped when the engine is no longer valid.
                    FilamentHolder.ensureLoaded();
                    Engine engine = (Engine) EngineInstance.a().b;
                    if (engine.isValid()) {
                      engine.getLightManager().destroy(0);
                      EntityManager.get().destroy(0);
                    }
                    break;
                }
            }
            case 13: {  // releases the renderable's vertex and index buffers
                {
                    M_2 renderable = (M_2) target;
                    FilamentHolder.ensureLoaded();
                    Engine engine = (Engine) EngineInstance.a().b;
                    // Each buffer is destroyed only if present and its field is nulled afterwards,
                    // so a second run on the same renderable destroys nothing.
                    if (engine.isValid()) {
                      VertexBuffer vertexBuffer = renderable.k;
                      if (vertexBuffer != null) {
                        engine.destroyVertexBuffer(vertexBuffer);
                        renderable.k = null;
                      }
                      IndexBuffer indexBuffer = renderable.j;
                      if (indexBuffer != null) {
                        engine.destroyIndexBuffer(indexBuffer);
                        renderable.j = null;
                      }
                    }
                    break;
                }
            }
            case 14: {
                KeychainModule.a((KeychainModule) target);
                break;
            }
            case 15: {
                DZCameraPreview.logWarning((String) target);
                break;
            }
            case 16: {
                Logger logger = UiComponent.logger;
                ((UiComponent) target).logMessage("previewUsage.deassertUsage cancelled");
                break;
            }
            case 17: {
                FaceAuthHandlerImpl.notifyAuthSuccess((FaceAuthHandlerImpl) target);
                break;
            }
            case 18: {  // sets up the runtime's executor, motion sensors and network components
                {
                    AndroidRuntimeImpl.Initializer initializer = (AndroidRuntimeImpl.Initializer) target;
                    // Must run on the UI thread with reactContext and androidApplication both set;
                    // otherwise it throws IllegalStateException before anything is created.
                    UiThreadUtil.assertOnUiThread();
                    if (initializer.reactContext == null) {
                      throw new IllegalStateException("fatal: DZRuntimeInitializer - this.reactContext == null");
                    }
                    Application application = initializer.androidApplication;
                    if (application == null) {
                      throw new IllegalStateException("fatal: DZRuntimeInitializer - this.androidApplication == null");
                    }
                    " - ".concat("starts..");
                    AndroidRuntimeImpl runtime = initializer.outer;
                    // A one-thread pool is shared by the TaskDispatcher and the TaskWorker
                    // registered in the new TaskQueue, so their tasks run one at a time in
                    // submission order; the holder keeping that pool is stored as cameraModule.
                    ExecutorHolder executorHolder = new ExecutorHolder();
                    ExecutorService service = Executors.newFixedThreadPool(1);
                    executorHolder.service = service;
                    new TaskDispatcher(application, service);
                    TaskQueue taskQueue = new TaskQueue();
                    TaskWorker taskWorker = new TaskWorker(service);
                    taskQueue.workers.add(taskWorker);
                    runtime.cameraModule = executorHolder;
                    AndroidRuntimeImpl runtime2 = initializer.outer;
                    // MotionSensorManager is created once per process and reused by later runs. If
                    // the system SensorManager is null the manager is still stored with no sensors
                    // set, and later runs do not rebuild it.
                    MotionSensorManager motionSensorManager = MotionSensorManager.instance;
                    if (motionSensorManager == null) {
                        motionSensorManager = new MotionSensorManager();
                        SensorManager sensorManager = (SensorManager) application.getSystemService("sensor");
                        if (sensorManager == null) {
                            MotionSensorManager.logger.info("MotionSensorManager construction failed. SensorManager is null");
                        } else {
                            motionSensorManager.stepSensor = new StepMotionSensor(sensorManager);
                            motionSensorManager.stationarySensor = new DeviceMotionSensor(sensorManager, motionSensorManager, application);
                        }
                        MotionSensorManager.instance = motionSensorManager;
                    }
                    runtime2.motionSensors = motionSensorManager;
                    AndroidRuntimeImpl runtime3 = initializer.outer;
                    // A new ErrorReporter carrying a NetworkInfoProvider over the connectivity and
                    // Wi-Fi services becomes networkHub, replacing any earlier one on each run.
                    ErrorReporter networkComponents = new ErrorReporter((byte) 0, 9);
                    ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService("connectivity");
                    WifiManager wifiManager = (WifiManager) application.getSystemService("wifi");
                    networkComponents.networkInfoProvider = new NetworkInfoProvider(connectivityManager, wifiManager);
                    runtime3.networkHub = networkComponents;
                    " - ".concat("finished");
                    break;
                }
            }
            default: {
                // Resolves the Promise through resolveReleaseFalse for every unmatched kind.
                DZRuntimeControlModule.resolveReleaseFalse((Promise) target);
            }
                break;
        }
    }
}
