/*
 * Wraps one shared face-authentication engine and its preflight checklist behind a single
 * instance. The needed call order is install, then initialize, which sets runtimeInitialized, then
 * prepare, which waits for the runtime and runs configureEngine; the engine's initialize then
 * delivers the checklist and sets prepared. start preflights the engine the first time and later
 * asserts an engine usage, while stop and restart deassert it. Most public methods check for a
 * missing engine, usage or checklist and report through throwException, which only passes a
 * Throwable to the consumer from setOnReceiveError and never throws. The static dzRuntime and
 * runtimeInitialized are shared state, and onPrepared, onReady and startEngine poll on the main
 * looper every 200 ms until their condition holds.
 */
package jp.co.melnoria.dzsdk.wrapper;

import app.bridge.AndroidRuntimeImpl;
import app.bridge.AppReactApplication;
import app.bridge.DZAuthEngineImpl;
import app.cache2.SlotTable;
import license.LicenseValidator;
import app.camera.RunnableWrapper;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;

import java.util.Arrays;
import java.util.function.Consumer;

import jp.co.melnoria.dzsdk.ResourceIds;
import jp.co.melnoria.dzsdk.api.DZAuthEngine;
import jp.co.melnoria.dzsdk.api.DZAuthenticationResultCallback;
import jp.co.melnoria.dzsdk.api.DZEnginePreflightChecklist;
import jp.co.melnoria.dzsdk.api.onboarding.OnboardingConfig;
import jp.co.melnoria.dzsdk.api.onboarding.flow.AuthTemplateCollectionFlowFlavor;
import jp.co.melnoria.dzsdk.api.onboarding.flow.FullOnboardingFlowFlavor;
import jp.co.melnoria.dzsdk.api.onboarding.permission.PermissionRequestConfig;
import jp.co.melnoria.dzsdk.api.onboarding.style.OnboardingStyles;

public class SingleUserAuthDZSDK {
    private static final String TAG = SingleUserAuthDZSDK.class.getCanonicalName();
    /**
     * These are passed as info to throwException together with the calling method's name, so the
     * error consumer can tell which guard failed.
     */
    static final String ERROR_MESSAGE_NOT_PREPARED = "This function must be used after calling prepare().";
    static final String ERROR_MESSAGE_ENGINE_NOT_STARTED = "This function must be used after calling start().";
    static final String ERROR_MESSAGE_ENGINE_NOT_READY = "Please try again after a while.";

    /**
     * Null until install runs, and created only by the first install call.
     */
    private static SingleUserAuthDZSDK instance;
    /**
     * Replaced on every install call. initialize, prepare, onReady, eraseAllDataAndReset and the
     * alert builders all read it, so install must come first.
     */
    static AndroidRuntimeImpl dzRuntime;
    /**
     * Set to true only in markRuntimeInitialized, after the runtime's initialize succeeds, and
     * never reset. onReady polls it.
     */
    private static boolean runtimeInitialized;

    private AndroidRuntimeImpl mDZRuntime;

    /**
     * Turns true only in storePreflightChecklist. It gates onPrepared and makes later prepare
     * calls return at once.
     */
    private boolean prepared = false;

    /**
     * Assigned in configureEngine. While it is null, start, stop and restart report NOT_PREPARED.
     */
    private DZAuthEngine engine;

    /**
     * Created in initEngineUsageAndStart. Whether it is asserted, together with engine.isSpinning,
     * decides whether stop and restart do anything.
     */
    private DZAuthEngine.EngineUsage engineUsage;

    /**
     * Comes from the engine's initialize. While it is null, most public methods report
     * NOT_PREPARED and return false or nothing.
     */
    DZEnginePreflightChecklist mPreflightChecklist;

    /**
     * Holds the last permission-denied dialog, so a second one is not opened while it is still
     * showing.
     */
    private AlertDialog dialog;

    /**
     * Read at the moment each result arrives. While it is null, authentication results are
     * dropped.
     */
    private DZAuthenticationResultCallback mDZAuthenticationResultCallback;

    /**
     * The only output of throwException. While it is null, guard failures pass silently.
     */
    Consumer<Throwable> mContError;



    /**
     * Returns null until install has been called.
     */
    public static SingleUserAuthDZSDK getInstance() {
        return instance;
    }

    /**
     * The first call creates the instance and later calls return that same object. The static
     * runtime, however, is reinstalled on every call.
     */
    public static SingleUserAuthDZSDK install(Application application) {
        dzRuntime = AndroidRuntimeImpl.install(application);

        if (instance == null) {
            instance = new SingleUserAuthDZSDK(dzRuntime);
        }

        return instance;
    }
    /**
     * The constructor only stores the runtime. initialize and prepare still use the static
     * dzRuntime, so install must have run first.
     */
    public SingleUserAuthDZSDK(AndroidRuntimeImpl dzRuntime) {
        mDZRuntime = dzRuntime;
    }

    /**
     * On success, runtimeInitialized is set before didInitialize runs, so code inside
     * didInitialize already passes onReady. Errors go to didFailWithError unchanged.
     */
    public void initialize(Runnable didInitialize, Consumer<Throwable> didFailWithError) {
        dzRuntime.initialize(() -> markRuntimeInitialized(didInitialize), error -> acceptInitializeError(didFailWithError, error));
    }

    /**
     * Passes a null override, so configureEngine builds the default configuration; no advanced
     * configurations are given.
     */
    public synchronized void prepare() {
        prepare(null);
    }

    /**
     * prepared only becomes true later, when the checklist arrives. A second call made before then
     * passes this check and queues another configureEngine.
     */
    public synchronized void prepare(DZAuthEngine.Configuration overrideConfiguration, DZAuthEngine.AdvancedConfiguration... advancedConfigurations) {
        if (prepared)
            return;

        prepared = false;



        // When called with no advanced configurations, the varargs arrive as an empty array, not
        // null. configureEngine tests them by length.
        dzRuntime.onInitialized(() -> configureEngine(overrideConfiguration, advancedConfigurations));
    }

    /**
     * The flag is set before the callback runs, so the callback and anything it starts see the
     * runtime as ready.
     */
    private static void markRuntimeInitialized(Runnable warmupFailure) {
        SingleUserAuthDZSDK.runtimeInitialized = true;
        warmupFailure.run();
    }

    /**
     * If already prepared, the runnable runs at once on the caller's thread. Otherwise the check
     * repeats on the main thread for as long as prepared stays false, with no limit.
     */
    public void onPrepared(Runnable runnable) {
        if (prepared) {
            runnable.run();
        }
        else {
            // Not prepared yet: check again in 200 ms
            new Handler(Looper.getMainLooper()).postDelayed(() -> onPrepared(runnable), 200);
        }
    }

    /**
     * Reached through the static invokeRunOnPrepared entry point.
     */
    private void runOnPrepared(Runnable runnable) {
        onPrepared(runnable);
    }

    private static void acceptInitializeError(Consumer didFailWithError, Throwable e) {
        didFailWithError.accept(e);
    }

    /**
     * Once the runtime is ready, the persisted license flag decides whether
     * LicenseValidator.validate is called first. The runnable runs afterwards in both cases, and
     * no result of validate is read.
     */
    public static void onReady(Runnable runnable) {
        if (SingleUserAuthDZSDK.runtimeInitialized) {
            AndroidRuntimeImpl.PreflightChecklist preflight = SingleUserAuthDZSDK.dzRuntime.preflight;

            // Reads preferences through LicenseValidator's static context, which must already be
            // set. A missing "License Status" key counts as false, which triggers validation.
            SharedPreferences prefs = LicenseValidator.context.getSharedPreferences("DZSDK", Context.MODE_PRIVATE);
            boolean isActivated = prefs.getBoolean("License Status", false);

            if (!isActivated) {
                // Walks from the runtime's owner to the React host, so that validate receives the
                // current React context.
                AppReactApplication bridge = SingleUserAuthDZSDK.dzRuntime.sensoryRegistry.owner.reactBridge;
                ReactNativeHost host = bridge != null ? bridge.getReactNativeHost() : null;
                ReactInstanceManager manager = host.getReactInstanceManager();
                // React may not have created a context yet; whatever this call returns goes to
                // validate unchanged.
                ReactContext context = manager.getCurrentReactContext();

                LicenseValidator.validate(context);
            }

            runnable.run();
        } else {
            // Runtime not initialized yet: check again in 200 ms
            new Handler(Looper.getMainLooper()).postDelayed(new RunnableDispatcher(runnable, 1), 200);
        }
    }

    private static void runWhenReady(Runnable runnable) {
        SingleUserAuthDZSDK.onReady(runnable);
    }

    /**
     * Delegates with a null request code.
     */
    public void startOnBoarding(Runnable startedRunnable, Runnable cancelledRunnable, Consumer<Throwable> failedConsumer) {
        startOnBoarding(startedRunnable, cancelledRunnable, failedConsumer, null);
    }

    /**
     * preCheckPreflightChecklist only reports problems and never aborts; the onboarding call
     * below is skipped only when the checklist is null.
     */
    public void startOnBoarding(Runnable startedRunnable,Runnable cancelledRunnable, Consumer<Throwable> failedConsumer, Integer requestCode) {
        // When the checklist is null, this reports NOT_PREPARED under the name "startOnBoarding".
        // The null test below then returns.
        preCheckPreflightChecklist();
        if (mPreflightChecklist == null)
            return;

        mPreflightChecklist.startOnBoarding(startedRunnable, cancelledRunnable, failedConsumer, requestCode);
    }

    public void startSeamlessFaceRegistration(Runnable succededRunnable, Runnable onCancelRunnable, Consumer<Throwable> onFailConsumer) {
        startSeamlessFaceRegistration(succededRunnable, onCancelRunnable, onFailConsumer, null);
    }
    /**
     * Unlike startOnBoarding, this skips the license and camera pre-check and goes straight to the
     * checklist.
     */
    public void startSeamlessFaceRegistration(Runnable succededRunnable, Runnable onCancelRunnable, Consumer<Throwable> onFailConsumer, Integer requestCode) {
        if (mPreflightChecklist == null) {
            throwException("startSeamlessFaceRegistration", ERROR_MESSAGE_NOT_PREPARED);
            return;
        }

        mPreflightChecklist.startSeamlessFaceRegistration(succededRunnable,onCancelRunnable,onFailConsumer,requestCode);
    }

    /**
     * Delegates with a null request code, which the overload takes before the two configs.
     */
    public void startOnboardingSkipInformative(Runnable startedRunnable,Runnable cancelledRunnable, Consumer<Throwable> failedConsumer, PermissionRequestConfig permissionRequestConfig, OnboardingStyles onboardingStyles) {
        startOnboardingSkipInformative(startedRunnable, cancelledRunnable, failedConsumer, null, permissionRequestConfig, onboardingStyles);
    }

    /**
     * As with startOnBoarding, only a null checklist stops this method after the pre-check.
     */
    public void startOnboardingSkipInformative(Runnable startedRunnable,Runnable cancelledRunnable, Consumer<Throwable> failedConsumer, Integer requestCode, PermissionRequestConfig permissionRequestConfig, OnboardingStyles onboardingStyles) {
        // Same pre-check as startOnBoarding, so any NOT_PREPARED report here is also labelled
        // "startOnBoarding".
        preCheckPreflightChecklist();
        if (mPreflightChecklist == null)
            return;


        // Settings not given here keep the OnboardingConfig builder's defaults.
        OnboardingConfig.Builder onboardingConfigBuilder = new OnboardingConfig.Builder()
                .skipInformativeScreens(true)
                .fullOnboardingFlowFlavor(new OnboardingConsumer(0));

        // With a null permission config, the template-collection flavor is left as built.
        // Otherwise its kind is set to SneakyDzsdk4 and the config seeds its permission builder.
        if (permissionRequestConfig != null) {
            onboardingConfigBuilder.authTemplateCollectionFlowFlavor(builder -> applyPermissionRequestConfig(permissionRequestConfig, builder));
        }

        if (onboardingStyles != null) {
            // The caller's styles seed a new builder instead of being passed directly.
            onboardingConfigBuilder.stylesBuilder(new OnboardingStyles.Builder(onboardingStyles));
        }

        OnboardingConfig onboardingConfig = onboardingConfigBuilder.build();

        mPreflightChecklist.startCustomOnboarding(startedRunnable, cancelledRunnable,failedConsumer,requestCode, onboardingConfig);
    }

    /**
     * Reached only through invokeApplyDzpassExperimentalKind; it sets the full-onboarding kind on
     * the builder it is given.
     */
    private static void applyDzpassExperimentalKind(FullOnboardingFlowFlavor.Builder builder) {
        builder.kind(FullOnboardingFlowFlavor.Kind.DzpassExperimental);
    }

    private static void applyPermissionRequestConfig(PermissionRequestConfig permissionRequestConfig, AuthTemplateCollectionFlowFlavor.Builder builder) {
        builder.kind(AuthTemplateCollectionFlowFlavor.Kind.SneakyDzsdk4)
                .permissionRequestConfigBuilder(new PermissionRequestConfig.Builder(permissionRequestConfig));
    }

    /**
     * Passes null as the middle argument. If no bitmaps are given, the checklist receives an empty
     * array.
     */
    public void registerFaceDirectly(DZEnginePreflightChecklist.DirectFaceRegistrationCallback callback, Bitmap... imageBitmapList) {
        if (mPreflightChecklist == null) {
            throwException("registerFaceDirectly", ERROR_MESSAGE_NOT_PREPARED);
            return;
        }

        mPreflightChecklist.registerFaceDirectly(callback, null, imageBitmapList);
    }


    /**
     * Only a missing engine or usage is reported, as NOT_PREPARED. With both present but the
     * engine not started, the method returns without calling finished or failed.
     */
    public void restart(Runnable finished, Consumer<Throwable> failed) {
        if (engine != null && engineUsage != null) {
            if (engineUsage.asserted() && engine.isSpinning()) {
                // Deasserts with mode 1 callback objects, where start uses mode 0 objects for its
                // preflight.
                engineUsage.deassertUsage(new SwitchableRunnable(this, finished, failed, 1), new SwitchableConsumer(failed, 1));
            }
            return;
        }
        throwException("restart", ERROR_MESSAGE_NOT_PREPARED);
    }

    private static void runRestart(Runnable didRestart) {
        didRestart.run();
    }

    private static void notifyRestartError(Consumer didFailWithError, Throwable e) {
        e.getMessage();
        didFailWithError.accept(e);
    }

    /**
     * Reasserts usage only when the engine reports ready. In any other state, neither callback
     * runs.
     */
    private void restartEngineUsage(Runnable didRestart, Consumer didFailWithError) {
        if (engine.isReady()) {
            engineUsage.assertUsage(new RunnableWrapper(didRestart, 1), new ForwardingConsumer(didFailWithError));
        }
    }

    private static void reportRestartError(Consumer<Throwable> didFailWithError, Throwable e) {
        e.getMessage();
        didFailWithError.accept(e);
    }

    /**
     * The first start goes through the engine preflight; once a usage exists, later starts, such
     * as after stop, go straight to startEngine.
     */
    public void start(Runnable finished, Consumer<Throwable> failed) {
        if (engine != null) {
            // Example: with permissions granted, a face registered and no license registered, a
            // license alert shows on the UI thread and neither finished nor failed runs. If
            // permissions are missing, this branch is skipped and start goes on.
            if (mPreflightChecklist != null && mPreflightChecklist.checkRequiredPermissions() && mPreflightChecklist.checkFaceRegistered() && !mPreflightChecklist.checkLicenseRegistered()) {
                UiThreadUtil.runOnUiThread(SingleUserAuthDZSDK::showLicenseAlertOnStart);
                return;
            }

            if (engineUsage == null) {
                // No usage exists yet, so the preflight receives mode 0 callback objects that hold
                // this instance and both callbacks.
                engine.preflight(new SwitchableRunnable(this, finished, failed, 0), new SwitchableConsumer(failed, 0));
            }
            else {
                startEngine(finished, failed);
            }
        }
        else {
            throwException("start", ERROR_MESSAGE_NOT_PREPARED);
        }
    }

    private void callStartEngine(Runnable success, Consumer error) {
        startEngine(success, error);
    }

    private static void runStartedRunnable(Runnable success) {
        success.run();
    }

    private static void reportStartEngineError(Consumer error, Throwable e) {
        e.getMessage();
        error.accept(e);
    }

    private static void reportStartError(Consumer error, Throwable e) {
        error.accept(e);
    }

    /**
     * The caller supplies only a failure consumer, so successful stopping is not reported back.
     */
    public void stop(Consumer<Throwable> failed) {
        if (engine != null) {
            // A missing usage and a usage that is not asserted or not spinning both report
            // ENGINE_NOT_STARTED.
            if (engineUsage != null) {
                if (engineUsage.asserted() && engine.isSpinning()) {
                    engineUsage.deassertUsage(new SingleUserAuthRunnable(), error -> notifyStopError(failed, error));
                }
                else {
                    throwException("stop", ERROR_MESSAGE_ENGINE_NOT_STARTED);
                }
            }
            else {
                throwException("stop", ERROR_MESSAGE_ENGINE_NOT_STARTED);
            }
        }
        else {
            throwException("stop", ERROR_MESSAGE_NOT_PREPARED);
        }
    }

    /**
     * Does nothing. invokeStopNoOp forwards here.
     */
    private static void stopNoOp() {

    }

    private static void notifyStopError(Consumer failed, Throwable e) {
        e.getMessage();
        failed.accept(e);
    }

    /**
     * Returns false both when not prepared and when the check fails; only the error consumer shows
     * which case occurred.
     */
    public boolean checkEverything() {
        if (mPreflightChecklist == null) {
            throwException("checkEverything", ERROR_MESSAGE_NOT_PREPARED);
            return false;
        }

        return mPreflightChecklist.checkEverything();
    }

    public boolean checkRequiredPermissions() {
        if (mPreflightChecklist == null) {
            throwException("checkRequiredPermissions", ERROR_MESSAGE_NOT_PREPARED);
            return false;
        }

        return mPreflightChecklist.checkRequiredPermissions();
    }

    public void requestRequiredPermissions(Activity activity) {
        if (mPreflightChecklist == null) {
            throwException("requestRequiredPermissions", ERROR_MESSAGE_NOT_PREPARED);
            return;
        }
        // When PermissionCompat.shouldShowRationale is true for the camera, a settings alert is
        // shown instead of a new request.
        if (compat.PermissionCompat.shouldShowRationale(activity, Manifest.permission.CAMERA)) {
            showRequiredPermissionDeniedAlert(activity);
            return;
        }
        mPreflightChecklist.requestRequiredPermissions(activity);
    }

    private void showPermissionDeniedAlertFor(Activity activity) {
        // A new alert is built only when none is showing.
        if (dialog != null && dialog.isShowing())
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(ResourceIds.string.alert_message_permission_not_allowed);
        // The dialog is not cancelable, so back presses and outside taps do not close it; OK opens
        // this app's settings page.
        builder.setPositiveButton(ResourceIds.string.alert_btn_ok, (dialogInterface, which) -> openAppSettings(activity, dialogInterface, which))
                .setCancelable(false);
        dialog = builder.create();
        dialog.show();
    }

    private static void openAppSettings(Activity activity, DialogInterface dialog, int which) {
        // The "package:" URI makes settings open on this app's details screen.
        Intent settingsIntent = new Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));

        activity.startActivity(settingsIntent);
    }

    /**
     * The alert is built on the UI thread, so the call hops there first.
     */
    private void showRequiredPermissionDeniedAlert(Activity activity) {
        UiThreadUtil.runOnUiThread(() -> showPermissionDeniedAlertFor(activity));
    }

    /**
     * The time limit is passed through unchanged. Returns false and reports when not prepared.
     */
    public boolean executeLocalAuthentication(int timeLimit_10ms) {
        if (mPreflightChecklist == null) {
            throwException("executeLocalAuthentication", ERROR_MESSAGE_NOT_PREPARED);
            return false;
        }

        return mPreflightChecklist.executeLocalAuthentication(timeLimit_10ms);
    }

    public boolean checkLicenseRegistered() {
        if (mPreflightChecklist == null) {
            throwException("checkLicenseRegistered", ERROR_MESSAGE_NOT_PREPARED);
            return false;
        }

        return mPreflightChecklist.checkLicenseRegistered();
    }

    /**
     * No prepared check: this needs only dzRuntime from install. The engine, usage, checklist and
     * prepared fields here are left as they are.
     */
    public void eraseAllDataAndReset() {
        AndroidRuntimeImpl.PreflightChecklist preflight = SingleUserAuthDZSDK.dzRuntime.preflight;
        preflight.eraseAllDataAndReset();
    }

    public boolean checkFaceRegistered() {
        if (mPreflightChecklist == null) {
            throwException("checkFaceRegistered", ERROR_MESSAGE_NOT_PREPARED);
            return false;
        }

        return mPreflightChecklist.checkFaceRegistered();
    }

    public void startFaceRegistration(Consumer<String[]> succeeded, Consumer<String[]> progress, Runnable onCancelled, Consumer<Throwable> failed, Integer requestCode) {
        if (mPreflightChecklist == null) {
            throwException("startFaceRegistration", ERROR_MESSAGE_NOT_PREPARED);
            return;
        }

        mPreflightChecklist.startFaceRegistration(succeeded,progress,onCancelled,failed,requestCode);
    }

    /**
     * Same guard as the other checklist calls: it reports NOT_PREPARED and returns while the
     * checklist is null.
     */
    public void captureAndRegisterFace(DZEnginePreflightChecklist.DirectFaceRegistrationCallback callback) {
        if (mPreflightChecklist == null) {
            throwException("captureAndRegisterFace", ERROR_MESSAGE_NOT_PREPARED);
            return;
        }

        mPreflightChecklist.captureAndRegisterFace(callback);
    }

    /**
     * Each call makes a new SlotTable holding the detector and replaces the global
     * SlotTable.instance. It then points the detector's results at a new SpoofingResultListener.
     */
    public void setSpoofingDetectSDK(detection.DetectorSdk detectSdkIntegrator) {
        SlotTable slotTable = new SlotTable(8, false);
        slotTable.state = detectSdkIntegrator;
        SlotTable.instance = slotTable;

        listeners.SpoofingResultListener listener = new listeners.SpoofingResultListener();
        detectSdkIntegrator.setResultListener(listener);
    }

    public void setOnReceiveError(Consumer<Throwable> consumer) {
        mContError = consumer;
    }

    /**
     * Despite its name, it never throws. It builds a Throwable from the caller name, ": " and the
     * info, and hands it to mContError; if none is set, nothing happens.
     */
    public void throwException(String from, String info) {
        Consumer<Throwable> consumer = mContError;
        if (consumer != null) {
            consumer.accept(new Throwable(util.HashMath.concat(from, ": ", info)));
        }
    }

    public void unsetOnReceiveError() {
        mContError = null;
    }

    /**
     * Can be set or cleared at any time, because the usage's result lambda reads this field on
     * each delivery.
     */
    public void setOnReceiveAuthenticationResult(DZAuthenticationResultCallback callback) {
        mDZAuthenticationResultCallback = callback;
    }

    public void unsetOnReceiveAuthenticationResult() {
        mDZAuthenticationResultCallback = null;
    }


    /**
     * Applies at most one remedy and returns. Its callers cannot tell which one applied, and they
     * continue unless the checklist is null.
     */
    private void preCheckPreflightChecklist() {
        if (mPreflightChecklist == null) {
            throwException("startOnBoarding", ERROR_MESSAGE_NOT_PREPARED);
            return;
        };

        // Checked first: when permissions are granted and a face is registered, a missing license
        // shows the license alert.
        if (mPreflightChecklist.checkRequiredPermissions() && mPreflightChecklist.checkFaceRegistered() && !mPreflightChecklist.checkLicenseRegistered()) {
            UiThreadUtil.runOnUiThread(SingleUserAuthDZSDK::showLicenseNotRegisteredAlert);
            return;
        };

        // With a face registered but no camera permission, this shows the settings alert or
        // requests CAMERA with request code 1 on the owner's current activity. With no face
        // registered, nothing happens here.
        if (!mPreflightChecklist.checkRequiredPermissions() && mPreflightChecklist.checkFaceRegistered()) {
            Activity activity = SingleUserAuthDZSDK.dzRuntime.sensoryRegistry.owner.currentActivity;
            if (compat.PermissionCompat.shouldShowRationale(activity, Manifest.permission.CAMERA)) {
                showRequiredPermissionDeniedAlert(activity);
                return;
            } else {
                activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                return;
            }
        };
    }

    /**
     * Reports NOT_PREPARED without an engine and ENGINE_NOT_STARTED without a usage, under the
     * name "start".
     */
    private void startEngine(Runnable successful, Consumer<Throwable> failed) {
        if (engine == null) {
            throwException("start", ERROR_MESSAGE_NOT_PREPARED);
            return;
        }

        if (engineUsage == null) {
            throwException("start", ERROR_MESSAGE_ENGINE_NOT_STARTED);
            return;
        }

        // When the engine is changing state, the same callbacks are retried, so they may later run
        // on the main thread.
        if (engine.isTransitioning()) {
            // Engine is changing state: try again in 200 ms
            new Handler(Looper.getMainLooper()).postDelayed(() -> startEngine(successful, failed), 200);
            return;
        }

        // A ready, idle engine gets its usage asserted. Ready but spinning, or not ready at all,
        // both report ENGINE_NOT_READY, and neither callback runs.
        if (engine.isReady()) {
            if (!engine.isSpinning()) {
                // Mode 0 makes RunnableDispatcher run successful directly once the usage is
                // asserted.
                engineUsage.assertUsage(new RunnableDispatcher(successful, 0), error -> reportStartEngineError(failed, error));
                return;
            }

            throwException("start", ERROR_MESSAGE_ENGINE_NOT_READY);
            return;
        }

        throwException("start", ERROR_MESSAGE_ENGINE_NOT_READY);
    }

    private void initEngineUsageAndStart(Runnable successful, Consumer failed) {
        // Calling this again replaces the usage. The result lambda reads
        // mDZAuthenticationResultCallback on each delivery rather than capturing it.
        engineUsage = engine.createEngineUsage(null,
                (result, error) -> {
                    if (mDZAuthenticationResultCallback != null) {
                        mDZAuthenticationResultCallback.authenticationResultDelivered(result, error);
                    }
                });
        startEngine(successful, failed);
    }

    /**
     * Shows a non-cancelable license alert on the owner's current activity, where OK only
     * dismisses it. It must run on the UI thread, as its caller in start ensures.
     */
    private static void showLicenseAlertOnStart() {
        Activity activity = SingleUserAuthDZSDK.dzRuntime.sensoryRegistry.owner.currentActivity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(ResourceIds.string.alert_message_license_not_registered);
        builder.setPositiveButton(
                        ResourceIds.string.alert_btn_ok,
                        null)
                .setCancelable(false);
        builder.create().show();
    }

    /**
     * Shows the same alert as showLicenseAlertOnStart; the onboarding pre-check posts it to the UI
     * thread.
     */
    private static void showLicenseNotRegisteredAlert() {
        Activity activity = dzRuntime.sensoryRegistry.owner.currentActivity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(ResourceIds.string.alert_message_license_not_registered);
        builder.setPositiveButton(
                        ResourceIds.string.alert_btn_ok,
                        null)
                .setCancelable(false);
        builder.create().show();
    }

    /**
     * The engine comes from DZAuthEngineImpl's shared holder rather than being built here.
     */
    private void configureEngine(DZAuthEngine.Configuration overrideConfiguration, DZAuthEngine.AdvancedConfiguration[] advanceConfigurations) {
        DZAuthEngine.MainlineV0410Variant.staticParameterBuilder()
                .useDefaultAuxiliaryAuthentications()
                .build();

        DZAuthEngineImpl authEngine = DZAuthEngineImpl.instanceHolder.engine;

        // engine is set before the checklist arrives, so start can pass its null check while the
        // checklist is still missing.
        engine = authEngine;

        // A null override selects the default MainlineV0410Variant configuration.
        authEngine.configure(overrideConfiguration == null ? DZAuthEngine.MainlineV0410Variant.configurationBuilder().build() : overrideConfiguration);

        // An empty array skips advanced setup. Unsupported entries are caught here, so initialize
        // still runs.
        if (advanceConfigurations.length > 0) {
            try {
                engine.configureAdvanced(advanceConfigurations);
            }
            catch (DZAuthEngine.UnsupportedAdvancedDZAuthEngineConfigurations e) {
                e.getMessage();
                Arrays.asList(e.getUnsupportedConfigurations()).toString();
            }
        }

        // On success, the checklist is stored and prepared is set. Failures go to
        // FlaggedConsumer(0).
        engine.initialize(this::storePreflightChecklist, new FlaggedConsumer(0));
    }

    private static void logPrepareError(Throwable e) {
        e.getMessage();
    }

    /**
     * The checklist is assigned before prepared turns true, so callbacks queued by onPrepared find
     * it set.
     */
    private void storePreflightChecklist(DZEnginePreflightChecklist preflightChecklist) {
        mPreflightChecklist = preflightChecklist;

        prepared = true;
    }



    /**
     * True only when all four conditions hold, the same state that stop and restart require before
     * deasserting.
     */
    public boolean isEngineStarted() {
        return engine != null && engineUsage != null && engineUsage.asserted() && engine.isSpinning();
    }

    // Static entry points used by the callback objects created in this class.

    public static void invokeStartEngine(SingleUserAuthDZSDK dzsdk, Runnable runnable, Consumer consumer) {
        // Goes straight to startEngine, so the engine and usage must already exist or a report is
        // raised.
        dzsdk.callStartEngine(runnable, consumer);
    }

    public static void invokeStopNoOp() {
        stopNoOp();
    }

    public static void invokeReportStartEngineError(Consumer consumer, Throwable e) {
        reportStartEngineError(consumer, e);
    }

    /**
     * RunnableDispatcher calls this for every mode except 0, which keeps onReady's polling going.
     */
    public static void invokeRunWhenReady(Runnable runnable) {
        runWhenReady(runnable);
    }

    public static void invokeApplyDzpassExperimentalKind(FullOnboardingFlowFlavor.Builder builder) {
        applyDzpassExperimentalKind(builder);
    }

    public static void invokeRunRestart(Runnable runnable) {
        runRestart(runnable);
    }

    public static void invokeShowLicenseNotRegisteredAlert() {
        showLicenseNotRegisteredAlert();
    }

    public static void invokeAcceptInitializeError(Consumer consumer, Throwable e) {
        acceptInitializeError(consumer, e);
    }

    public static void invokeInitEngineUsageAndStart(SingleUserAuthDZSDK dzsdk, Runnable runnable, Consumer consumer) {
        // Creates the engine usage and then continues into startEngine.
        dzsdk.initEngineUsageAndStart(runnable, consumer);
    }

    public static void invokeShowLicenseAlertOnStart() {
        showLicenseAlertOnStart();
    }

    public static void invokeShowPermissionDeniedAlertFor(SingleUserAuthDZSDK dzsdk, Activity activity) {
        dzsdk.showPermissionDeniedAlertFor(activity);
    }

    public static void invokeMarkRuntimeInitialized(Runnable runnable) {
        markRuntimeInitialized(runnable);
    }

    public static void invokeReportRestartError(Consumer consumer, Throwable e) {
        reportRestartError(consumer, e);
    }

    public static void invokeReportStartError(Consumer consumer, Throwable e) {
        reportStartError(consumer, e);
    }

    public static void invokeNotifyRestartError(Consumer consumer, Throwable e) {
        notifyRestartError(consumer, e);
    }

    public static void invokeApplyPermissionRequestConfig(PermissionRequestConfig config, AuthTemplateCollectionFlowFlavor.Builder builder) {
        applyPermissionRequestConfig(config, builder);
    }

    public static void invokeStorePreflightChecklist(SingleUserAuthDZSDK dzsdk, DZEnginePreflightChecklist checklist) {
        dzsdk.storePreflightChecklist(checklist);
    }

    public static void invokeOpenAppSettings(Activity activity, DialogInterface dialog, int which) {
        openAppSettings(activity, dialog, which);
    }

    public static void invokeRunOnPrepared(SingleUserAuthDZSDK dzsdk, Runnable runnable) {
        dzsdk.runOnPrepared(runnable);
    }

    public static void invokeNotifyStopError(Consumer consumer, Throwable e) {
        notifyStopError(consumer, e);
    }

    public static void invokeConfigureEngine(SingleUserAuthDZSDK dzsdk, DZAuthEngine.Configuration configuration, DZAuthEngine.AdvancedConfiguration[] configurations) {
        dzsdk.configureEngine(configuration, configurations);
    }

    public static void invokeLogPrepareError(Throwable e) {
        logPrepareError(e);
    }

    /**
     * RunnableDispatcher calls this for mode 0, after the usage has been asserted.
     */
    public static void invokeRunStartedRunnable(Runnable runnable) {
        runStartedRunnable(runnable);
    }

    public static void invokeRestartEngineUsage(SingleUserAuthDZSDK dzsdk, Runnable runnable, Consumer consumer) {
        // restartEngineUsage does nothing unless engine.isReady() is true.
        dzsdk.restartEngineUsage(runnable, consumer);
    }

}
