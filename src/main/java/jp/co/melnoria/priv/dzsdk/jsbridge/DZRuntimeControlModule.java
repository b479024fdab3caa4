/*
 * Exposes a React Native module that lets JavaScript drive the native runtime. It covers acquiring
 * and releasing the engine's sensory (camera) usage, signalling in-app screens, device-credential
 * checks, completing onboarding and face registration, and marking initialization done. Calls in
 * the other direction go through static helpers that emit named device events;
 * invokeNativeInterfaceMethod tags each request with a callback id that JavaScript answers through
 * invokeNativeInterfaceMethodCallback. Most results are delivered by resolving or rejecting the
 * Promise passed in from JavaScript, often from callbacks run later on the runtime scheduler or
 * the UI thread. Two static flags are shared by every instance: one records whether the engine is
 * running, the other whether the auth engine is mocked, which makes acquire and release skip the
 * sensory usage.
 */
package jp.co.melnoria.priv.dzsdk.jsbridge;


import app.camera.CameraSensoryManager;
import camera.Argument;






import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.logging.Logger;

import jp.co.melnoria.dzsdk.R;
import jp.co.melnoria.priv.dzsdk.ui.onboarding.OnboardingActivity;

import app.bridge.AndroidRuntimeImpl;
import app.bridge.AppReactApplication;
import app.bridge.ChainedResultConsumer;
import app.bridge.ControlModuleConsumer;
import app.bridge.DZAuthEngineImpl;
import app.bridge.NativeCallbackRunnable;
import app.bridge.RegistrationResultConsumer;
import app.bridge.StateUpdateConsumer;

import veldatia.Veldatia;



public class DZRuntimeControlModule extends ReactContextBaseJavaModule
{
    private static final Logger log = Logger.getLogger(DZRuntimeControlModule.class.getName());

    /**
     * Shared by all instances so each module instance gets a distinct id, which
     * createSensoryGroupUsage builds into the group name.
     */
    private static final AtomicInteger instanceCounter = new AtomicInteger();
    private final int instanceId = instanceCounter.getAndIncrement();

    /**
     * Set from JavaScript by markDzsdkNativeIntfInitializationCompletion; volatile so threads
     * calling isDzsdkNativeIntfInitializationCompleted see the write.
     */
    private volatile boolean dzsdkNativeIntfInitializationCompleted = false;

    /**
     * Null until createSensoryGroupUsage runs after runtime initialization, then reused by every
     * later acquire and release on this instance.
     */
    private Veldatia.Usage neoseqEngineSensoryGroupUsage;

    /**
     * Supplies the sensory registry, scheduler, current activity and runtime callback used
     * throughout the module.
     */
    private final AndroidRuntimeImpl dzruntime;

    public DZRuntimeControlModule(AndroidRuntimeImpl dzruntime)
    {
        super();
        this.dzruntime = dzruntime;
    }

    /**
     * Static, so it reflects the last acquire or release from any instance. It becomes true when
     * an acquire starts asserting usage or runs in mocked mode, and false after a successful
     * release or a mocked release.
     */
    private static boolean isNeoseqEngineRunning = false;

    public static boolean isNeoseqEngineRunning()    { return isNeoseqEngineRunning; }

    /**
     * There is no method that clears this once setAuthEngineIsMocked has run.
     */
    private static boolean authEngineIsMocked = false;

    public static void setAuthEngineIsMocked()   { authEngineIsMocked = true; }

    public static boolean authEngineIsMocked()   { return authEngineIsMocked; }

    /**
     * JavaScript listeners subscribe to the string passed to each constant, not to the constant's
     * name.
     */
    public static enum ModuleEvent {
        ResumedFromBackground("onResumedFromBackground"),
        NativeInterfaceMethodInvocation("onNativeInterfaceMethodInvocation"),
        MakingNeoseqEngineMockable("onMakingNeoseqEngineMockable"),
        MockedNeoseqEngineSetIsUserAuthenticated("onMockedNeoseqEngineSetIsUserAuthenticated"),
        MockedNeoseqEngineDeliverAuthenticationResultNow("onMockedNeoseqEngineDeliverAuthenticationResultNow"),
        MayStepEngineTimer("onMayStepEngineTimerEvent"),
        PushInternalNeoseqEngineParameters("onPushInternalNeoseqEngineParameters")
        ;

        public final String eventName;

        private ModuleEvent(String eventName)   { this.eventName = eventName; }

        /**
         * sendEvent emits toString(), so this must keep returning eventName.
         */
        @Override
        public final String toString()  { return eventName; }
    }

    /**
     * JavaScript looks the module up by this name; bridgingModuleInfo also reports it as both name
     * and synopsis.
     */
    private static final String ModuleName = "DZRuntimeControlModule";

    @Override
    public String getName() { return ModuleName; }

    /**
     * Emits through React Native's device event emitter, which delivers params to the JavaScript
     * listeners registered for the event's name.
     */
    public static void sendEvent(ReactContext reactContext, ModuleEvent event, Object params)
    {
        reactContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
            .emit(event.toString(), params);
    }

    /**
     * Asks JavaScript to run methodName. cbId names the pending native handler; JavaScript answers
     * through invokeNativeInterfaceMethodCallback with that id as the first array element.
     */
    public static void invokeNativeInterfaceMethod(ReactContext reactContext,
                                                   String methodName, int cbId)
    {
        WritableMap params = new WritableNativeMap();
        params.putString("method", methodName);
        params.putInt("cbid", cbId);

        sendEvent(reactContext, ModuleEvent.NativeInterfaceMethodInvocation, params);
    }

    public static void invokeNativeInterfaceMethod(ReactContext reactContext,
                                                   String methodName, int cbId,
                                                   Dynamic arg)
    {
        WritableMap params = new WritableNativeMap();
        params.putString("method", methodName);
        params.putInt("cbid", cbId);

        // Copies the value under "arg" according to its runtime type. Number always goes through
        // asDouble, so an integer 3 reaches JavaScript as 3.0.
        switch (arg.getType())
        {
        case Null: params.putNull("arg"); break;
        case Boolean: params.putBoolean("arg", arg.asBoolean()); break;
        case Number: params.putDouble("arg", arg.asDouble()); break;
        case String: params.putString("arg", arg.asString()); break;
        case Map: params.putMap("arg", arg.asMap()); break;
        case Array: params.putArray("arg", arg.asArray()); break;
        }

        sendEvent(reactContext, ModuleEvent.NativeInterfaceMethodInvocation, params);
    }

    /**
     * Static, so it needs no instance state; resolves a map of platform, class name, module name
     * and a fixed version string.
     */
    @ReactMethod
    public static void bridgingModuleInfo(Promise promise)
    {
        WritableMap params = Arguments.createMap();
        params.putString("platform", "android");
        params.putString("moduleIdentity",
                         DZRuntimeControlModule.class.getCanonicalName());
        params.putString("moduleName", ModuleName);
        params.putString("moduleSynopsis", ModuleName);
        params.putString("moduleVersion", "20220628001");

        promise.resolve(params);
    }

    /**
     * Expects arr[0] to be the id sent with invokeNativeInterfaceMethod. The whole array and the
     * promise go to NativeCallbackRunnable on the runtime scheduler, so the answer is processed on
     * that executor rather than on the calling thread.
     */
    @ReactMethod
    public void invokeNativeInterfaceMethodCallback(ReadableArray arr, Promise promise)
    {
        AndroidRuntimeImpl.NativeBridge sensoryRegistry
            = dzruntime.sensoryRegistry;

        int callbackId = arr.getInt(0);
        sensoryRegistry.owner.scheduler.submit(
                new NativeCallbackRunnable(sensoryRegistry,
                                           callbackId,
                                           promise,
                                           arr));
    }

    /**
     * React Native's event emitter calls these hooks. Listener bookkeeping lives in JavaScript, so
     * both are empty.
     */
    @ReactMethod
    public void addListener(String eventName) {}

    @ReactMethod
    public void removeListeners(Integer count) {}

    private static void resolveSensoryAcquireTrue(Promise promise)
    {
        promise.resolve(Boolean.valueOf(true));
    }

    private static void resolveSensoryAcquireFalse(Promise promise)
    {
        promise.resolve(Boolean.valueOf(false));
    }

    /**
     * Marks the engine running before asserting. A successful assertion resolves true, the second
     * outcome resolves false, and an error passed to the third callback rejects.
     */
    private static void runAcquireSensoryUsage(Veldatia.Usage usage, Promise promise)
    {
        isNeoseqEngineRunning = true;

        usage.assertUsageThen(() -> resolveSensoryAcquireTrue(promise),
                              () -> resolveSensoryAcquireFalse(promise),
                              promise::reject);
    }

    /**
     * Runs the assertion through the camera sensory manager's request instead of calling it
     * directly.
     */
    public void runAcquireSensoryUsageInstance(Promise promise, Veldatia.Usage usage) {
        CameraSensoryManager manager
                = (CameraSensoryManager) dzruntime.sensoryRegistry.getSensoryManager();
        manager.request(() -> runAcquireSensoryUsage(usage, promise));
    }

    /**
     * Passes the cached usage to consumer straight away. Otherwise creation is registered with
     * dzruntime.onInitialized, so a call made before initialization completes through that hook.
     */
    private void withNeoseqEngineSensoryGroupUsage(Consumer<Veldatia.Usage> consumer)
    {
        if (neoseqEngineSensoryGroupUsage != null)
        {
            consumer.accept(neoseqEngineSensoryGroupUsage);
            return;
        }
        dzruntime.onInitialized(() -> createSensoryGroupUsage(consumer));

    }

    // Creates this module instance's sensory group usage once the runtime is initialized.
    private void createSensoryGroupUsage(Consumer<Veldatia.Usage> consumer)
    {
        AndroidRuntimeImpl.CameraUsageCallbacks sensoryGroups = dzruntime.sensoryRegistry.usageCallbacks;
        // Per-instance name: instance 0 gives "NeoseqEngineSensoryGroup.RCT0", so two module
        // instances never share a group.
        String groupName = "NeoseqEngineSensoryGroup.RCT" + instanceId;
        // Checked again because several calls queued before initialization each reach this method;
        // only the first creates the usage and the rest reuse it.
        if (neoseqEngineSensoryGroupUsage == null)
        {
            neoseqEngineSensoryGroupUsage = sensoryGroups.new SpinUsage(groupName);
        }
        consumer.accept(neoseqEngineSensoryGroupUsage);
    }

    /**
     * In mocked mode it resolves false and sets the running flag without any sensory work.
     * Otherwise ControlModuleConsumer receives the group usage, together with the promise and the
     * constant 1.
     */
    @ReactMethod
    public void acquireNeoseqEngineSensoryUsage(Promise promise)
    {
        if (authEngineIsMocked)
        {
            isNeoseqEngineRunning = true;
            resolveSensoryAcquireFalse(promise);
            return;
        }
        withNeoseqEngineSensoryGroupUsage(new ControlModuleConsumer(this, promise, 1));
    }

    private static void resolveReleaseTrue(Promise promise)
    {
        promise.resolve(Boolean.valueOf(true));
    }

    /**
     * Reached only after the usage was deasserted successfully. It clears the running flag, then
     * resolves true through the camera sensory manager's request.
     */
    private void runReleaseNeoseqEngine(Promise promise) 
    {
        isNeoseqEngineRunning = false;

        CameraSensoryManager manager
            = (CameraSensoryManager) dzruntime.sensoryRegistry.getSensoryManager();
        manager.request(() -> resolveReleaseTrue(promise));
    }

    public static void resolveReleaseFalse(Promise promise)
    {
        promise.resolve(Boolean.valueOf(false));
    }

    /**
     * On success the flow continues to runReleaseNeoseqEngine. The second outcome resolves false
     * and errors reject.
     */
    private void runReleaseSensoryUsage(Promise promise, Veldatia.Usage usage) 
    {

        usage.deassertUsageThen(() -> runReleaseNeoseqEngine(promise),
                () -> resolveReleaseFalse(promise),
                promise::reject);
    }

    /**
     * Mirrors acquire: in mocked mode it clears the running flag and resolves false at once.
     */
    @ReactMethod
    public void releaseNeoseqEngineSensoryUsage(Promise promise)
    {
        if (authEngineIsMocked)
        {
            isNeoseqEngineRunning = false;
            resolveReleaseFalse(promise);
            return;
        }
        withNeoseqEngineSensoryGroupUsage(usage -> runReleaseSensoryUsage(promise, usage));
    }

    /**
     * Rejects via withIapRuntimeControlInterface when the IAP runtime callback is not set yet;
     * otherwise the callback is told and the promise resolves.
     */
    @ReactMethod
    public void dismissIapIncomingUrlSplashScreen(Promise promise)
    {
        AndroidRuntimeImpl.RuntimeCallback callback = withIapRuntimeControlInterface(promise);
        if (callback != null)
        {
            // onPause is the only signal the runtime receives; the promise resolves null after it
            // returns.
            callback.onPause();
            resolveIapSplashDismissed(promise);
        }
    }

    private static void resolveIapSplashDismissed(Promise promise)
    {
        promise.resolve(null);
    }

    private static void resolveIapModalDismissed(Promise promise)
    {
        promise.resolve(null);
    }

    /**
     * Signals onReady to the runtime callback and resolves null. When no callback is set,
     * withIapRuntimeControlInterface has already rejected.
     */
    @ReactMethod
    public void dismissIapAppModalReactScreen(String lastScreenName, boolean swipable,
                                              Promise promise)
    {
        AndroidRuntimeImpl.RuntimeCallback callback = withIapRuntimeControlInterface(promise);
        if (callback != null)
        {
            callback.onReady();
            resolveIapModalDismissed(promise);
        }
    }

    /**
     * Always ends in rejection: either no runtime callback is set, or onError is signalled and the
     * promise is rejected with both names in the message.
     */
    @ReactMethod
    public void startIapAppModalReactScreen(String screenName, String componentName,
                                            Promise promise)
    {
        AndroidRuntimeImpl.RuntimeCallback callback = withIapRuntimeControlInterface(promise);
        if (callback != null)
        {
            callback.onError();
            // The runtime callback takes no screen or component name, so the screen cannot be started.
            promise.reject(new IllegalStateException("startIapAppModalReactScreen: cannot start modal screen "
                    + screenName + " (component " + componentName + ")"));
        }
    }

    private static void resolveIapSucceeded(Promise promise)
    {
        promise.resolve("succeeded");
    }

    private static void resolveIapCanceled(Promise promise)
    {
        promise.resolve("canceled");
    }

    /**
     * Resolves "succeeded" or "canceled" according to which onboarding outcome fires, and rejects
     * on error. The two trailing nulls go to launchOnboarding as they are.
     */
    @ReactMethod
    public void startIapOnBoarding(String productId, Promise promise)
    {
        DZAuthEngineImpl.PreflightChecklistImpl checklist
            = DZAuthEngineImpl.instanceHolder.engine.checklist;
        checklist.launchOnboarding(productId,
                                      () -> resolveIapSucceeded(promise),
                                      () -> resolveIapCanceled(promise),
                                      promise::reject,
                                      null, null);
    }

    @ReactMethod
    public void isPassCodeUseable(Promise promise)
    {
        Activity act = dzruntime.sensoryRegistry.owner.currentActivity;
        if (act == null || act.isFinishing()) { return; }

        KeyguardManager keyguardManager
            = (KeyguardManager) act.getSystemService(Context.KEYGUARD_SERVICE);
        // isDeviceSecure is true when a PIN, pattern or password protects the device.
        promise.resolve(keyguardManager.isDeviceSecure());
    }

    /**
     * Works only when the current activity is an OnboardingActivity that is not finishing. The
     * credential result comes back through the callbacks installed on it, which resolve true or
     * false.
     */
    @ReactMethod
    public void performAuthentication(Promise promise)
    {
        Activity current = dzruntime.sensoryRegistry.owner.currentActivity;
        OnboardingActivity act = current instanceof OnboardingActivity ? (OnboardingActivity) current : null;
        if (act == null || act.isFinishing())
        {
            promise.resolve(false);
            return;
        }

        KeyguardManager keyguardManager
            = (KeyguardManager) act.getSystemService(Context.KEYGUARD_SERVICE);
        // Without a secure lock screen there is no credential to confirm, so it resolves false at
        // once.
        if (keyguardManager == null || !keyguardManager.isDeviceSecure())
        {
            promise.resolve(false);
            return;
        }

        // Installed before launching, so a result that arrives right after startActivityForResult
        // already finds them.
        act.onCancelCallback = () -> resolveAuthenticationFalse(promise);
        act.onAcceptCallback = () -> resolveAuthenticationTrue(promise);

        keyguardManager = (KeyguardManager) act.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager == null)
        {
            promise.resolve(false);
            return;
        }

        // The title comes from the local_authentication_title string resource and the description
        // is empty.
        Intent intent = keyguardManager.createConfirmDeviceCredentialIntent
            (act.getString(R.string.local_authentication_title), "");
        try
        {
            act.startActivityForResult(intent, 9999);
        }
        catch (Exception e)
        {
            // If the credential screen cannot be started, resolves false so the promise is not
            // left pending.
            promise.resolve(false);
        }
    }

    private static void resolveAuthenticationTrue(Promise promise)
    {
        promise.resolve(true);
    }

    private static void resolveAuthenticationFalse(Promise promise)
    {
        promise.resolve(false);
    }

    /**
     * Runs on the interaction executor; converts the JavaScript array and hands it to the success
     * continuation.
     */
    private void deliverRegisteredFaces(DZAuthEngineImpl.FaceRegistrationContinuation cont,
                                        ReadableArray faceImages)
    {
        cont.contSuccess.accept(toStringArray(faceImages));
    }

    /**
     * Same conversion as deliverRegisteredFaces, but the array goes to the failure continuation.
     */
    private void deliverRegistrationFallback(DZAuthEngineImpl.FaceRegistrationContinuation cont,
                                             ReadableArray faceImages)
    {
        cont.contFailure.accept(toStringArray(faceImages));
    }

    /**
     * Finishes the activity on the UI thread, then submits at most one continuation to the
     * interaction executor so it does not run on the UI thread. The boolean, which
     * finishFromOnboardingScreen fills from quitting, picks contSuccess when false and
     * contCancellation when true; if the chosen one is null, nothing more runs.
     */
    private static void runFinishOnboarding(Activity onboardingActivity, boolean submit,
                                            DZAuthEngineImpl.OnboardingContinuation cont,
                                            ExecutorService interactionExecutor)
    {
        UiThreadUtil.runOnUiThread(() ->
        {
            onboardingActivity.finish();

            Runnable target;
            if (!submit && cont.contSuccess != null)        { target = cont.contSuccess; }
            else if (submit && cont.contCancellation != null) { target = cont.contCancellation; }
            else { return; }

            interactionExecutor.submit(target);
        });
    }

    /**
     * Ignored unless the current activity is an OnboardingActivity. getAndSet(null) claims the
     * continuation, so a second call only logs a warning.
     */
    @ReactMethod
    public void finishFromOnboardingScreen(boolean quitting)
    {
         AndroidRuntimeImpl.NativeBridge sensoryRegistry
                = dzruntime.sensoryRegistry;

        AndroidRuntimeImpl runtime = sensoryRegistry.owner;

        ExecutorService interactionExecutor
            = runtime.scheduler;

        Activity onboardingActivity = runtime.currentActivity;

        if (!(onboardingActivity instanceof OnboardingActivity)) { return; }

        DZAuthEngineImpl.OnboardingContinuation cont
            = sensoryRegistry.onboardingContinuation.getAndSet(null);
        if (cont == null)
        {
            log.warning("WARNING: finishFromOnboardingScreen(canceled=" + quitting
                        + ") facing null continuation");
            return;
        }

        // Built once; it is either run directly or handed to StateUpdateConsumer for the
        // isUserRegistered round trip.
        Runnable finisher = () -> runFinishOnboarding(onboardingActivity, quitting, cont, interactionExecutor);

        // When present, it carries the checklist as source and a command string as argument.
        if (cont.beforeOnboardingActivityFinish != null)
        {
            interactionExecutor.submit(() -> {
                Argument entityAndCommand = cont.beforeOnboardingActivityFinish;

                DZAuthEngineImpl.PreflightChecklistImpl entity
                    = (DZAuthEngineImpl.PreflightChecklistImpl) entityAndCommand.source;
                String command = (String) entityAndCommand.argument;

                // Asks the JS side whether the user is registered before finishing.
                StateUpdateConsumer onResult = new StateUpdateConsumer(entity, finisher, 2);
                RegistrationResultConsumer onRegistered
                    = new RegistrationResultConsumer(entity, command, cont.contError);
                AndroidRuntimeImpl.NativeBridge bridge = entity.sdkHandle;
                // Chains the two consumers under one id. The id is stored in bridge.callbacks
                // before JavaScript is asked, so a fast reply always finds its handler.
                ChainedResultConsumer pending = new ChainedResultConsumer(0, onRegistered, onResult);
                int callbackId = bridge.counter.getAndIncrement();
                bridge.callbacks.put(callbackId, pending);
                AppReactApplication application = bridge.owner.reactBridge;
                // The request targets the current React context of the application's host.
                invokeNativeInterfaceMethod((application != null ? application.getReactNativeHost() : null)
                        .getReactInstanceManager().getCurrentReactContext(), "isUserRegistered", callbackId);
            });
            return;
        }

        /* else */
        finisher.run();
    }

    /**
     * Same claim-once guard as finishFromOnboardingScreen, but it always makes the
     * isUserRegistered round trip with the fixed command "startFaceRegistration". It expects
     * cont.beforeOnboardingActivityFinish to be set, since its source is read without a check.
     */
    @ReactMethod
    public void finishFromAdditionalFaceRegistrationScreen(boolean quitting,
                                                           boolean submit,
                                                           ReadableArray registeredFaces)
    {

        AndroidRuntimeImpl.NativeBridge sensoryRegistry
                = dzruntime.sensoryRegistry;

        AndroidRuntimeImpl runtime = sensoryRegistry.owner;

        ExecutorService interactionExecutor
                = runtime.scheduler;

        Activity onboardingActivity = runtime.currentActivity;

        if (!(onboardingActivity instanceof OnboardingActivity)) { return; }

        DZAuthEngineImpl.FaceRegistrationContinuation cont
                = sensoryRegistry.faceRegistrationContinuation.getAndSet(null);
        if (cont == null)
        {
            log.warning("WARNING: finishFromAdditionalFaceRegistrationScreen(canceled=" + quitting
                        + ") facing null continuation");
            return;
        }

        Runnable finisher = () -> runFinishFaceRegistrationOnUi(onboardingActivity, quitting, submit, cont, interactionExecutor, registeredFaces);
        interactionExecutor.submit(() -> {
            DZAuthEngineImpl.PreflightChecklistImpl entity
                = (DZAuthEngineImpl.PreflightChecklistImpl) cont.beforeOnboardingActivityFinish.source;

            // Asks the JS side whether the user is registered before finishing.
            StateUpdateConsumer onResult = new StateUpdateConsumer(entity, finisher, 2);
            RegistrationResultConsumer onRegistered
                = new RegistrationResultConsumer(entity, "startFaceRegistration", cont.contError);
            AndroidRuntimeImpl.NativeBridge bridge = entity.sdkHandle;
            ChainedResultConsumer pending = new ChainedResultConsumer(0, onRegistered, onResult);
            int callbackId = bridge.counter.getAndIncrement();
            bridge.callbacks.put(callbackId, pending);
            AppReactApplication application = bridge.owner.reactBridge;
            invokeNativeInterfaceMethod((application != null ? application.getReactNativeHost() : null)
                    .getReactInstanceManager().getCurrentReactContext(), "isUserRegistered", callbackId);
        });
    }

    /**
     * Finishes the activity on the UI thread, then routes by the flags. Quitting submits
     * contCancellation. Otherwise submit=true sends the faces to contSuccess and submit=false
     * sends them to contFailure; for example quitting=false and submit=true runs
     * deliverRegisteredFaces. A null target submits nothing, and each continuation runs on the
     * interaction executor.
     */
    private void runFinishFaceRegistrationOnUi(Activity onboardingActivity,
                                               boolean quitting, boolean submit,
                                               DZAuthEngineImpl.FaceRegistrationContinuation cont,
                                               ExecutorService interactionExecutor,
                                               ReadableArray registeredFaces)
    {
        UiThreadUtil.runOnUiThread(() ->
        {
            onboardingActivity.finish();

            if (!quitting)
            {
                if (submit)
                {
                    if (cont.contSuccess != null)
                    {
                        interactionExecutor.submit(() -> deliverRegisteredFaces(cont, registeredFaces));
                    }
                }
                else if (cont.contFailure != null)
                {
                    interactionExecutor.submit(() -> deliverRegistrationFallback(cont, registeredFaces));
                }
            }
            else
            {
                Runnable cancellation = cont.contCancellation;
                if (cancellation != null)
                {
                    interactionExecutor.submit(cancellation);
                }
            }
        });
    }

    /**
     * FaceRegistrationCallback settles the promise with "succeeded" or "failed", or rejects, from
     * the checklist's capture outcome.
     */
    @ReactMethod
    public void captureAndRegisterFace(Promise promise) 
    {
        FaceRegistrationCallback callback = new FaceRegistrationCallback(promise);
        DZAuthEngineImpl.instanceHolder.engine.checklist.captureAndRegisterFace(callback);
    }

    /**
     * Called by JavaScript when its native-interface setup is done. Counting down readyLatch lets
     * threads waiting on that latch proceed.
     */
    @ReactMethod
    public void markDzsdkNativeIntfInitializationCompletion()
    {
        dzsdkNativeIntfInitializationCompleted = true;
        dzruntime.sensoryRegistry.owner.initializer.readyLatch.countDown();
    }

    public boolean isDzsdkNativeIntfInitializationCompleted()
    {
        return dzsdkNativeIntfInitializationCompleted;
    }

    /**
     * A null array gives null. Null elements stay null, so length and positions match the input:
     * ["a", null] becomes {"a", null}.
     */
    private String[] toStringArray(ReadableArray faceImages)
    {
        if (faceImages == null) return null;

        String[] stringArr = new String[faceImages.size()];
        for (int i = 0; i < faceImages.size(); ++i)
        {
            stringArr[i] = (faceImages.isNull(i) ? null : faceImages.getString(i));
        }

        return stringArr;
    }

    /**
     * Returns the runtime callback, or rejects the promise and returns null; callers must stop on
     * null and not settle the promise again.
     */
    private AndroidRuntimeImpl.RuntimeCallback withIapRuntimeControlInterface(Promise promise)
    {
        AndroidRuntimeImpl.RuntimeCallback result = dzruntime
                .sensoryRegistry.runtimeCallback.get();
        if (result == null)
        {
            promise.reject(new IllegalStateException("IntegratedIapRuntime is not yet initialized"));
            return null;
        }
        else
        {
            return result;
        }
    }

}
