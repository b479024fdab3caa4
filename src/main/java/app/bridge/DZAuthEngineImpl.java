/*
 * Exposes the authentication engine's public API over the shared Android runtime bridge, turning
 * configuration, initialization, preflight and lifecycle requests into native calls such as
 * "mayInitializeEngine", "mayStartEngine" and "mayStopEngine". One engine is built when the class
 * loads and kept in the static EngineHolder, which also launches the onboarding activity. Callers
 * must initialize, configure and pass preflight before an EngineUsageImpl can be asserted;
 * initialized, preflightDone and faceState are the shared flags those steps read.
 * PreflightChecklistImpl holds the license, face and permission checks and starts onboarding, face
 * registration and direct capture, handing callbacks to the bridge as continuation objects.
 */
package app.bridge;

import camera.Argument;
import app.camera.CameraSensoryManager;
import compat.PermissionCompat;
import auth.AuthThresholds;
import face.FaceBounds;
import license.LicenseManager;
import veldatia.SetStateErrorConsumer;
import veldatia.SetStateRunnable;
import veldatia.Veldatia;
import veldatia.Traceable;
import util.FeatureSettings;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import jp.co.melnoria.dzsdk.R;
import jp.co.melnoria.dzsdk.api.DZAuthEngine;
import jp.co.melnoria.dzsdk.api.DZAuthenticationResultCallback;
import jp.co.melnoria.dzsdk.api.DZEnginePreflightChecklist;
import jp.co.melnoria.dzsdk.api.onboarding.OnboardingConfig;
import jp.co.melnoria.dzsdk.wrapper.MultiUserAuthDZSDK;
import jp.co.melnoria.dzsdk.wrapper.OnboardingConsumer;
import jp.co.melnoria.priv.dzsdk.jsbridge.DZRuntimeControlModule;
import jp.co.melnoria.priv.dzsdk.ui.onboarding.OnboardingActivity;

public final class DZAuthEngineImpl extends Veldatia.VeldatiaBase
        implements DZAuthEngine, Traceable {
    /**
     * Built once in the static initializer below; onboarding and face-registration launches reach
     * the engine and its bridge through this holder rather than through an instance reference.
     */
    public static final DZAuthEngineImpl.EngineHolder instanceHolder;

    /**
     * Process-wide runtime; every native call and activity lookup here goes through it. Declared
     * before checklist so it is already set when PreflightChecklistImpl's field initializers read
     * it.
     */
    public final AndroidRuntimeImpl runtime = AndroidRuntimeImpl.getInstance();

    /**
     * Every usage made by createEngineUsage is recorded through a weak reference, so the set does
     * not keep a usage reachable; the concurrent backing map lets usages be created from several
     * threads.
     */
    public final Set<WeakReference<EngineUsageImpl>> usages2 = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /**
     * Created while the engine's own fields are initialized; its constructor reads runtime and the
     * sensory manager, so moving this above runtime would make that read see null.
     */
    public final DZAuthEngineImpl.PreflightChecklistImpl checklist = new PreflightChecklistImpl();

    /**
     * Cleared at the start of every initialize call and of every preflight that prepares the
     * engine; the assertUsage and isReady checks depend on it.
     */
    public boolean preflightDone = false;
    /**
     * When true, initialize reports success at once without asking the native side; preflight,
     * isReady and assertUsage all require it.
     */
    public boolean initialized = false;
    /**
     * Volatile cache of a positive isReady result, so a true value written on one thread is seen
     * on others.
     */
    public volatile boolean ready;

    /**
     * Stays null until configure succeeds; isConfigured and therefore preflight test it.
     */
    public DZAuthEngineImpl.ConfigurationV0410 configuration = null;

    /**
     * Face-registration flag read by checkFaceRegistered and isReady; clearRegisteredUserFace
     * refreshes it from the native side.
     */
    public final ReadyState faceState = new ReadyState();

    public static boolean registered;

    public static boolean debugEnabled;

    static {
        // Runs on class load, so instanceHolder.engine is set before any static member is used.
        EngineHolder holder = new EngineHolder();
        holder.engine = new DZAuthEngineImpl();
        instanceHolder = holder;
        new DZAuthEngineImpl();
    }

    public DZAuthEngineImpl() {
    }

    @Override
    public DZAuthEngine.Configuration getConfiguration() {
        return this.configuration;
    }

    @Override
    public void configure(Configuration configuration) {
        if (!(configuration instanceof DZAuthEngineImpl.ConfigurationV0410)) {
            throw new NullPointerException();
        }
        this.configuration = (DZAuthEngineImpl.ConfigurationV0410) configuration;
    }

    @Override
    public DZAuthEngine.HostApplicationEventFeeder getHostApplicationEventFeeder() {
        return new HostApplicationEventFeederImpl();
    }

    @Override
    public EngineUsage createEngineUsage(String label, DZAuthenticationResultCallback callback) {
        String usageLabel = label != null ? label : "EngineUsage";
        SpinUsage veldatiaUsage = new SpinUsage(usageLabel);
        EngineUsageImpl usage = new EngineUsageImpl(label, veldatiaUsage, callback);
        WeakReference<EngineUsageImpl> usageRef = new WeakReference<>(usage);
        usages2.add(usageRef);
        return usage;
    }

    @Override
    public StaticParameters getStaticParameters() {
        return null;
    }

    @Override
    public void configureAdvanced(AdvancedConfiguration[] advancedConfigurations)
            throws UnsupportedAdvancedDZAuthEngineConfigurations {
        ArrayList<AdvancedConfiguration> unsupported = new ArrayList<>();
        ArrayList<AuthThresholds> internalParams = new ArrayList<>();

        for (AdvancedConfiguration conf : advancedConfigurations) {
            if (conf instanceof AuthThresholds) {
                internalParams.add((AuthThresholds) conf);
            } else {
                unsupported.add(conf);
            }
        }

        if (!unsupported.isEmpty()) {
            throw new UnsupportedAdvancedDZAuthEngineConfigurations(unsupported.toArray());
        }

        for (AuthThresholds conf : internalParams) {
            // Checked per entry, so when the engine is spinning at the first entry nothing is
            // sent; if it starts spinning mid-loop, earlier entries have already been pushed.
            if (isSpinning()) {
                throw new UnsupportedAdvancedDZAuthEngineConfigurations(
                        "InternalNeoseqEngineParameters cannot be configured when engine is spinning",
                        new Object[]{conf});
            }

            // The React context is looked up at send time through the bridge, so it reflects the
            // current React instance rather than one captured earlier.
            ReactContext ctx = this.runtime.sensoryRegistry.runtime.reactBridge.getReactNativeHost()
                    .getReactInstanceManager().getCurrentReactContext();
            DZRuntimeControlModule.ModuleEvent event = DZRuntimeControlModule.ModuleEvent.PushInternalNeoseqEngineParameters;
            WritableMap params = Arguments.createMap();
            // Both thresholds go out as doubles under these internal keys, one event per
            // AuthThresholds entry.
            params.putDouble("_INTERNAL_faceauth_clear_threshold", conf.clearThreshold);
            params.putDouble("_INTERNAL_faceauth_gray_threshold", conf.grayThreshold);
            DZRuntimeControlModule.sendEvent(ctx, event, params);
        }
    }

    @Override
    public void initialize(Consumer<DZEnginePreflightChecklist> onSuccess,
                           Consumer<Throwable> onFailure) {
        this.preflightDone = false;
        if (this.initialized) {
            if (onSuccess != null) {
                onSuccess.accept(this.checklist);
            }
        } else {
            StateUpdateConsumer successConsumer = new StateUpdateConsumer(this, onSuccess, 1);
            ErrorLoggingConsumer errorConsumer = new ErrorLoggingConsumer(this, "makeReadyImpl0.mayInitializeEngine", onFailure);
            AndroidRuntimeImpl.NativeBridge sensoryRegistry = AndroidRuntimeImpl.getInstance().sensoryRegistry;
            sensoryRegistry.invokeNative("mayInitializeEngine", null, successConsumer, errorConsumer);
        }
    }

    @Override
    public boolean isInitialized() {
        return this.initialized;
    }

    @Override
    public void preflight(Runnable onOK, Consumer<Throwable> onNG) {
        if (!this.initialized) {
            throw new IllegalStateException("DZAuthEngine#preflight - #initialize(..) must succeed first");
        } else if (this.isReady()) {
            if (onOK != null) {
                onOK.run();
            }
        } else {
            // Cleared before the engine is prepared again, so isReady returns false until the
            // preparation sets the flag.
            this.preflightDone = false;
            try {
                if (!this.isConfigured()) {
                    throw new IllegalStateException("DZAuthEngine#preflight - #isConfigured() must return true");
                }

                if (!this.checklist.checkEverything()) {
                    // The message calls each check again, so the values shown come from a second
                    // evaluation and can differ from the one that failed.
                    throw new IllegalStateException("DZAuthEngine#preflight - preflight check failed: checkLicenseRegistered? " + this.checklist.checkLicenseRegistered() + "; checkFaceRegistered? " + this.checklist.checkFaceRegistered() + "; checkRequiredPermissions? " + this.checklist.checkRequiredPermissions());
                }

                // prepare comes from the base class; its success callback is the only place here
                // that sets preflightDone, and it does so before onOK runs so that onOK already
                // sees the engine as preflighted.
                this.prepare(() -> {
                    this.preflightDone = true;
                    if (onOK != null) {
                        onOK.run();
                    }
                }, onNG);
            } catch (Throwable e) {
                if (onNG != null) {
                    onNG.accept(e);
                }
            }
        }
    }

    @Override
    public boolean isReady() {
        if (this.initialized && this.preflightDone && this.faceState.ready) {
            if (!this.ready) {
                // The positive result is cached until the engine is re-initialized
                this.ready = this.state == 2 && this.checklist.checkEverything();
                if (!this.ready) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isTransitioning(){return this.state == 6;}

    @Override
    public boolean isSpinning() {
        return this.state == 3;
    }

    @Override
    public boolean isConfigured() {
        return this.configuration != null;
    }

    @Override
    public void onReady(SetStateRunnable onOK, SetStateErrorConsumer onNG) {
        AndroidRuntimeImpl.NativeBridge sensoryRegistry = this.runtime.sensoryRegistry;
        ControlModuleConsumer error = new ControlModuleConsumer(this, onNG, 0);
        EngineLifecycleListener lifecycleListener = new EngineLifecycleListener(this);
        sensoryRegistry.runtime.activityListeners.add(lifecycleListener);
        AndroidRuntimeImpl.NativeBridge initRegistry = AndroidRuntimeImpl.getInstance().sensoryRegistry;
        initRegistry.invokeNative("mayInitializeEngine", null, result -> onOK.run(), error);
        IncomeEventForwarder resultForwarder = new IncomeEventForwarder(this);
        sensoryRegistry.runtime.runtimeHost.incomeEvents.addAuthenticationResultListener(resultForwarder);
    }

    @Override
    public void onStart(SetStateRunnable onOK, SetStateErrorConsumer onNG) {
        ErrorLoggingConsumer error = new ErrorLoggingConsumer(this, "DZAuthEngine.start.mayStartEngine", null);
        AndroidRuntimeImpl.getInstance().sensoryRegistry.invokeNative(
                "mayStartEngine",
                null,
                result -> onOK.run(),
                new StartFailureHandler(this, error, onNG)
        );
    }

    @Override
    public void onStop(SetStateRunnable onOK, SetStateErrorConsumer onNG) {
        ErrorLoggingConsumer error = new ErrorLoggingConsumer(this, "DZAuthEngine.stop.mayStopEngine", null);
        AndroidRuntimeImpl.getInstance().sensoryRegistry.invokeNative(
                "mayStopEngine",
                null,
                result -> onOK.run(),
                new EngineStopConsumer(this, error, onNG, 0)
        );
    }

    /**
     * Has no fields, so all instances are equal and share hash code 1; configure accepts only this
     * type.
     */
    public static final class ConfigurationV0410 implements DZAuthEngine.Configuration {
        public ConfigurationV0410() {
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ConfigurationV0410)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1;
        }

        @Override
        public String toString() {
            return "DZAuthEngineImpl.ConfigurationV0410()";
        }

        public static final class ConfigurationBuilderV0410 implements Configuration.Builder {
            public ConfigurationBuilderV0410() {
            }

            @Override
            public Configuration build() {
                return new ConfigurationV0410();
            }
        }
    }

    /**
     * Holder for the face-registered flag; volatile so a write from the callback in
     * clearRegisteredUserFace is seen by threads that later read it.
     */
    public static final class ReadyState {
        public volatile boolean ready;
    }

    public static final class StaticParametersV0410 implements DZAuthEngine.StaticParameters {
        public final TreeSet<AuxiliaryAuthenticationParameter> enabledAuxiliaryAuthentications;
        public final HashMap<String, Object> experimentalParameters;

        public StaticParametersV0410(TreeSet<AuxiliaryAuthenticationParameter> accessEnabledAuxiliaryAuthentications, HashMap<String, Object> accessExperimentalParameters) {
            this.enabledAuxiliaryAuthentications = accessEnabledAuxiliaryAuthentications;
            this.experimentalParameters = accessExperimentalParameters;
        }

        @Override
        public NavigableSet<AuxiliaryAuthenticationParameter> getEnabledAuxiliaryAuthentications() {
            return this.enabledAuxiliaryAuthentications;
        }

        @Override
        public Map<String, Object> getExperimentalParameters() {
            return this.experimentalParameters;
        }

        @Override
        public EngineVariant getEngineVariant() {
            return EngineVariant.DZSDK_Mainline_V0410;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof StaticParametersV0410) {
                StaticParametersV0410 staticParameters = (StaticParametersV0410)o;
                TreeSet<AuxiliaryAuthenticationParameter> this$enabledAuxiliaryAuthentications = this.enabledAuxiliaryAuthentications;
                TreeSet<AuxiliaryAuthenticationParameter> other$enabledAuxiliaryAuthentications = staticParameters.enabledAuxiliaryAuthentications;
                if (this$enabledAuxiliaryAuthentications == null) {
                    if (other$enabledAuxiliaryAuthentications != null) {
                        return false;
                    }
                } else if (!this$enabledAuxiliaryAuthentications.equals(other$enabledAuxiliaryAuthentications)) {
                    return false;
                }

                HashMap<String, Object> this$experimentalParameters = this.experimentalParameters;
                HashMap<String, Object> other$experimentalParameters = staticParameters.experimentalParameters;
                if (this$experimentalParameters == null) {
                    if (other$experimentalParameters != null) {
                        return false;
                    }
                } else if (!this$experimentalParameters.equals(other$experimentalParameters)) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            TreeSet<AuxiliaryAuthenticationParameter> $enabledAuxiliaryAuthentications = this.enabledAuxiliaryAuthentications;
            result = result * 59 + ($enabledAuxiliaryAuthentications == null ? 43 : $enabledAuxiliaryAuthentications.hashCode());
            HashMap<String, Object> $experimentalParameters = this.experimentalParameters;
            result = result * 59 + ($experimentalParameters == null ? 43 : $experimentalParameters.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "DZAuthEngineImpl.StaticParametersV0410(enabledAuxiliaryAuthentications=" + this.getEnabledAuxiliaryAuthentications() + ", experimentalParameters=" + this.getExperimentalParameters() + ")";
        }

        public static final class StaticParametersBuilderV0410 implements MainlineV0410Variant.StaticParameterBuilderV0410 {
            /**
             * A TreeSet, so entries are kept in natural order and an entry comparing equal to an
             * existing one is not added again; AuxiliaryAuthenticationParameter must be comparable
             * or add throws ClassCastException.
             */
            public final TreeSet<DZAuthEngine.StaticParameters.AuxiliaryAuthenticationParameter> enabledAuxiliaryAuthentications = new TreeSet<>();
            public final HashMap<String, Object> experimentalParameters = new HashMap<>();

            public StaticParametersBuilderV0410() {
            }


            @Override
            public MainlineV0410Variant.StaticParameterBuilderV0410 useAuxiliaryAuthentication(AuxiliaryAuthenticationKind auxauth) {
                AuxiliaryAuthenticationParameter param = AuxiliaryAuthenticationParameter.of(auxauth);
                this.enabledAuxiliaryAuthentications.add(param);
                return this;
            }


            @Override
            public MainlineV0410Variant.StaticParameterBuilderV0410 useAuxiliaryAuthentication(AuxiliaryAuthenticationKind auxauth, Class extraType, Object extraParam) {
                AuxiliaryAuthenticationParameter param = AuxiliaryAuthenticationParameter.of(auxauth, extraType, extraParam);
                this.enabledAuxiliaryAuthentications.add(param);
                return this;
            }

            @Override
            public MainlineV0410Variant.StaticParameterBuilderV0410 unuseAllAuxiliaryAuthentication() {
                this.enabledAuxiliaryAuthentications.clear();
                return this;
            }

            @Override
            public MainlineV0410Variant.StaticParameterBuilderV0410 useDefaultAuxiliaryAuthentications() {
                // Adds WIFI and DEEMED_DISTANCE on top of whatever is already enabled; call
                // unuseAllAuxiliaryAuthentication first to end up with only these two.
                AuxiliaryAuthenticationParameter[] defaults = new AuxiliaryAuthenticationParameter[]{AuxiliaryAuthenticationParameter.of(AuxiliaryAuthenticationKind.WIFI), AuxiliaryAuthenticationParameter.of(AuxiliaryAuthenticationKind.DEEMED_DISTANCE)};
                this.enabledAuxiliaryAuthentications.addAll(Arrays.asList(defaults));
                return this;
            }

            @Override
            public MainlineV0410Variant.StaticParameterBuilderV0410 addExperimentalParameter(String key, Object value) {
                // Replaces any earlier value under the same key; HashMap allows null keys and
                // values.
                this.experimentalParameters.put(key, value);
                return this;
            }

            @Override
            public MainlineV0410Variant.StaticParameterBuilderV0410 clearExperimentalParameter(String key) {
                this.experimentalParameters.remove(key);
                return this;
            }

            @Override
            public DZAuthEngine.StaticParameters build() {
                // Hands over this builder's own set and map rather than copies, so further builder
                // calls also change every StaticParametersV0410 already built from it.
                return new StaticParametersV0410(this.enabledAuxiliaryAuthentications, this.experimentalParameters);
            }
        }
    }

    /**
     * Inner class, so each usage reads the flags and checklist of the engine that created it; the
     * SpinUsage carries the actual asserted state.
     */
    public final class EngineUsageImpl implements DZAuthEngine.EngineUsage {
        public final String label;
        public final SpinUsage veldatiaUsage;
        public final DZAuthenticationResultCallback callback;

        public EngineUsageImpl(String label, SpinUsage veldatiaUsage, DZAuthenticationResultCallback callback) {
            this.label = label;
            this.veldatiaUsage = veldatiaUsage;
            this.callback = callback;
        }

        @Override
        public void assertUsage(Runnable onOK, Consumer<Throwable> onNG) {
            if (!DZAuthEngineImpl.this.initialized) {
                throw new IllegalStateException("DZAuthEngine cannot be started before (re-)initialization");
            } else if (!DZAuthEngineImpl.this.preflightDone) {
                throw new IllegalStateException("DZAuthEngine cannot be started before preflight");
            } else if (!this.veldatiaUsage.asserted) {
                if (DZAuthEngineImpl.this.checklist.checkEverything()) {
                    this.veldatiaUsage.assertUsage(() -> {
                        if (onOK != null) {
                            onOK.run();
                        }
                    }, onNG);
                } else if (onNG != null) {
                    onNG.accept(new IllegalStateException("EngineUsage(label=" + this.label + ") cannot be asserted since preflight check does not success"));
                }
            } else if (onOK != null) {
                onOK.run();
            }

        }

        @Override
        public void deassertUsage(Runnable onOK, Consumer<Throwable> onNG) {
            if (this.veldatiaUsage.asserted) {
                this.veldatiaUsage.deassertUsage(() -> {
                    if (onOK != null) {
                        onOK.run();
                    }
                }, onNG);
            } else if (onOK != null) {
                onOK.run();
            }

        }

        @Override
        public boolean asserted() {
            return this.veldatiaUsage.asserted;
        }

        @Override
        public boolean equals(Object o) {
            if (o != this) {
                if (o instanceof EngineUsageImpl) {

                    EngineUsageImpl other = (EngineUsageImpl) o;

                    if (this.label == null ? other.label == null : this.label.equals(other.label)) {

                        if (this.veldatiaUsage.equals(other.veldatiaUsage)) {
                            DZAuthenticationResultCallback this$callback = this.callback;
                            DZAuthenticationResultCallback other$callback = other.callback;
                            if (this$callback == null ? other$callback != null : !this$callback.equals(other$callback)) {
                                return false;
                            }
                            return true;
                        }
                    }
                }

                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            String $usageLabel = this.label;
            result = result * 59 + ($usageLabel == null ? 43 : $usageLabel.hashCode());
            result = result * 59 + this.veldatiaUsage.hashCode();
            DZAuthenticationResultCallback $callback = this.callback;
            result = result * 59 + ($callback == null ? 43 : $callback.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "DZAuthEngineImpl.UsageHolder(usageLabel=" + this.label + ", veldatiaUsage=" + this.veldatiaUsage + ", callback=" + this.callback + ")";
        }
    }

    public static final class EngineHolder {
        public DZAuthEngineImpl engine;

        /**
         * Stores the callbacks in the bridge's onboardingContinuation, then sets
         * OnboardingActivity's static entry name, user type User1 and initialized false; being
         * static, those hold only the latest launch's values. A null orientation defaults to 2. A
         * non-null publicConfig is turned into a JSON tree and written as the "publicConfig"
         * string extra.
         */
        public final void startOnboardingActivity(String publicEntryName, Argument beforeOnboardingActivityFinish, Runnable contSuccess, Runnable contCancellation, Consumer<Throwable> contError, Integer orientation, OnboardingConfig publicConfig) {
            AndroidRuntimeImpl.NativeBridge sensoryRegistry = this.engine.runtime.sensoryRegistry;
            Application application = sensoryRegistry.runtime.application;
            sensoryRegistry.onboardingContinuation.set(new OnboardingContinuation(beforeOnboardingActivityFinish, contSuccess, contCancellation, contError));
            OnboardingActivity.mainComponentName = publicEntryName;
            OnboardingActivity.userType = MultiUserAuthDZSDK.UserType.User1;
            OnboardingActivity.initialized = false;

            Intent onboarding = new Intent(application, OnboardingActivity.class);
            onboarding.putExtra("orientation", orientation == null ? 2 : orientation.intValue());
            if (publicConfig != null) {
                JsonElement configJson = (new Gson()).toJsonTree(publicConfig);
                String serializedPublicConfig = new Gson().toJson(configJson);
                onboarding.putExtra("publicConfig", serializedPublicConfig);
            }

            Consumer<Activity> startOnboardingActivity = activity -> activity.startActivity(onboarding);
            AndroidRuntimeImpl runtime = sensoryRegistry.runtime;
            Activity curr = runtime.currentActivity;
            // With no current activity the launch is queued. The update function copies the list
            // before appending instead of changing it, as updateAndGet may run the function again
            // when another thread updates the list at the same time.
            if(curr == null) {
                // No activity yet: queue the launch until one becomes current
                runtime.pendingActivityActions.updateAndGet(actions -> {
                    List<Consumer<Activity>> appended = new ArrayList<>(actions);
                    appended.add(startOnboardingActivity);
                    return appended;
                });
            }else{
                startOnboardingActivity.accept(curr);
            }
        }


    }

    /**
     * Bundles the callbacks an onboarding launch hands to the bridge; equals and hashCode compare
     * all four fields null-safely.
     */
    public static final class OnboardingContinuation {
        public final Argument beforeOnboardingActivityFinish;
        public final Runnable contSuccess;
        public final Runnable contCancellation;
        public final Consumer<Throwable> contError;

        public OnboardingContinuation(Argument beforeOnboardingActivityFinish, Runnable contSuccess, Runnable contCancellation, Consumer<Throwable> contError) {
            this.beforeOnboardingActivityFinish = beforeOnboardingActivityFinish;
            this.contSuccess = contSuccess;
            this.contCancellation = contCancellation;
            this.contError = contError;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof OnboardingContinuation) {
                OnboardingContinuation other = (OnboardingContinuation) o;
                Argument this$beforeOnboardingActivityFinish = this.beforeOnboardingActivityFinish;
                Argument other$beforeOnboardingActivityFinish = other.beforeOnboardingActivityFinish;
                if (this$beforeOnboardingActivityFinish == null) {
                    if (other$beforeOnboardingActivityFinish != null) {
                        return false;
                    }
                } else if (!this$beforeOnboardingActivityFinish.equals(other$beforeOnboardingActivityFinish)) {
                    return false;
                }

                Runnable this$contSuccess = this.contSuccess;
                Runnable other$contSuccess = other.contSuccess;
                if (this$contSuccess == null) {
                    if (other$contSuccess != null) {
                        return false;
                    }
                } else if (!this$contSuccess.equals(other$contSuccess)) {
                    return false;
                }

                Runnable this$contCancellation = this.contCancellation;
                Runnable other$contCancellation = other.contCancellation;
                if (this$contCancellation == null) {
                    if (other$contCancellation != null) {
                        return false;
                    }
                } else if (!this$contCancellation.equals(other$contCancellation)) {
                    return false;
                }

                Consumer<Throwable> this$contError = this.contError;
                Consumer<Throwable> other$contError = other.contError;
                if (this$contError == null) {
                    if (other$contError != null) {
                        return false;
                    }
                } else if (!this$contError.equals(other$contError)) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            Argument $beforeOnboardingActivityFinish = this.beforeOnboardingActivityFinish;
            result = result * 59 + ($beforeOnboardingActivityFinish == null ? 43 : $beforeOnboardingActivityFinish.hashCode());
            Runnable $contSuccess = this.contSuccess;
            result = result * 59 + ($contSuccess == null ? 43 : $contSuccess.hashCode());
            Runnable $contCancellation = this.contCancellation;
            result = result * 59 + ($contCancellation == null ? 43 : $contCancellation.hashCode());
            Consumer<Throwable> $contError = this.contError;
            result = result * 59 + ($contError == null ? 43 : $contError.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "DZAuthEngineImpl.OnboardingContinuation(beforeOnboardingActivityFinish=" + this.beforeOnboardingActivityFinish + ", contSuccess=" + this.contSuccess + ", contCancellation=" + this.contCancellation + ", contError=" + this.contError + ")";
        }
    }

    /**
     * Inner class sharing the engine's runtime and faceState. frameCount, lastFrameTime,
     * pendingCapture and captureInProgress are shared with FaceCaptureCallback, which throttles
     * frames and stops the capture started by captureAndRegisterFace.
     */
    public final class PreflightChecklistImpl implements DZEnginePreflightChecklist {
        public final DZAuthEngineImpl engine = DZAuthEngineImpl.this;
        public int frameCount = 0;
        /**
         * Captured once at construction from the engine's runtime bridge.
         */
        public final AndroidRuntimeImpl.NativeBridge sdkHandle = DZAuthEngineImpl.this.runtime.sensoryRegistry;

        /**
         * Starts at 0, so the first frame whose timestamp is above 100 passes
         * FaceCaptureCallback's spacing check.
         */
        public final AtomicLong lastFrameTime = new AtomicLong(0L);
        public final CameraSensoryManager.FaceTrackingUsage faceCaptureSession;
        public final AtomicReference<CameraSensoryManager.FaceTrackingUsage.AnalysisUsage> pendingCapture;
        public final AtomicBoolean captureInProgress;
        public final AtomicBoolean stopRequested = new AtomicBoolean(false);
        public capture.FaceCapture checklistFaceCapture;

        public PreflightChecklistImpl() {
            // The sensory manager must be a CameraSensoryManager; any other type throws
            // ClassCastException while the engine, and so the class's static initializer, is being
            // built.
            this.faceCaptureSession = ((CameraSensoryManager) this.sdkHandle.getSensoryManager()).faceTracking;
            this.pendingCapture = new AtomicReference<>();
            this.captureInProgress = new AtomicBoolean(false);
        }

        @Override
        public boolean checkLicenseRegistered() {
            // Reads the "DZSDK" preferences in private mode (0); a missing "License Status" key
            // counts as not registered.
            SharedPreferences prefs = LicenseManager.appContext.getSharedPreferences("DZSDK", 0);
            return prefs.getBoolean("License Status", false);
        }

        @Override
        public boolean checkFaceRegistered() {
            return  DZAuthEngineImpl.this.faceState.ready;
        }

        @Override
        public boolean checkRequiredPermissions() {
            // True only with a current activity, no rationale pending for CAMERA, and CAMERA
            // granted (0). With no current activity it returns false even when the permission is
            // granted.
            AndroidRuntimeImpl runtime = DZAuthEngineImpl.this.runtime.placeholder.runtime;
            Activity confirmationActivity = runtime.currentActivity;
            return confirmationActivity != null && !PermissionCompat.shouldShowRequestPermissionRationale(confirmationActivity, "android.permission.CAMERA") && runtime.application.checkSelfPermission("android.permission.CAMERA") == 0;
        }

        @Override
        public boolean requestRequiredPermissions(Activity activity) {
            AndroidRuntimeImpl.Placeholder placeholder = DZAuthEngineImpl.this.runtime.placeholder;
            if (!PermissionCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA")) {
                String[] perms = null;
                if (FeatureSettings.isCameraEnabled(activity) && placeholder.runtime.application.checkSelfPermission("android.permission.CAMERA") != 0) {
                    perms = new String[]{"android.permission.CAMERA"};
                }

                if (placeholder.runtime.application.checkSelfPermission("android.permission.ACCESS_WIFI_STATE") != 0) {
                    if (perms == null) {
                        perms = new String[]{"android.permission.ACCESS_WIFI_STATE"};
                    } else {
                        // Grows the array by one and puts the new permission last, keeping the
                        // earlier order.
                        perms = Arrays.copyOf(perms, perms.length + 1);
                        perms[perms.length - 1] = "android.permission.ACCESS_WIFI_STATE";
                    }
                }

                if (placeholder.runtime.application.checkSelfPermission("android.permission.ACCESS_NETWORK_STATE") != 0) {
                    if (perms == null) {
                        perms = new String[]{"android.permission.ACCESS_NETWORK_STATE"};
                    } else {
                        perms = Arrays.copyOf(perms, perms.length + 1);
                        perms[perms.length - 1] = "android.permission.ACCESS_NETWORK_STATE";
                    }
                }

                FeatureSettings.load(activity);
                if (FeatureSettings.isCalendarEnabled(activity) && placeholder.runtime.application.checkSelfPermission("android.permission.READ_CALENDAR") != 0) {
                    if (perms == null) {
                        perms = new String[]{"android.permission.READ_CALENDAR"};
                    } else {
                        perms = Arrays.copyOf(perms, perms.length + 1);
                        perms[perms.length - 1] = "android.permission.READ_CALENDAR";
                    }
                }

                // ACTIVITY_RECOGNITION is requested only from API 29, the first level where it is
                // a runtime permission.
                if (FeatureSettings.isActivityRecognitionEnabled(activity) && placeholder.runtime.application.checkSelfPermission("android.permission.ACTIVITY_RECOGNITION") != 0 && Build.VERSION.SDK_INT >= 29) {
                    if (perms == null) {
                        perms = new String[]{"android.permission.ACTIVITY_RECOGNITION"};
                    } else {
                        perms = Arrays.copyOf(perms, perms.length + 1);
                        perms[perms.length - 1] = "android.permission.ACTIVITY_RECOGNITION";
                    }
                }

                if (perms != null) {
                    // All missing permissions go out in one request with request code 1; the
                    // user's answer arrives later through the activity.
                    activity.requestPermissions(perms, 1);
                }
            }

            // Evaluated right after the asynchronous request, so it reflects the state before the
            // user answers.
            return checkRequiredPermissions();
        }

        @Override
        public void startOnBoarding(Runnable onConfirm, Runnable onCancel, Consumer<Throwable> onError, Integer orientation) {
            this.launchOnboarding(null,onConfirm,onCancel,onError,orientation,null);
        }

        @Override
        public void startOnBoarding(Intent result) {
            Runnable callback = () -> runtime.currentActivity.startActivity(result);

            this.startOnBoarding(
                    (Runnable)callback,
                    (Runnable) callback,
                    (Consumer)null,
                    (Integer)null);
        }

        @Override
        public void startSeamlessFaceRegistration(Intent result) {
            Runnable callback = () -> runtime.currentActivity.startActivity(result);
            this.startSeamlessFaceRegistration(callback, callback, null, null);
        }

        public void launchOnboarding(String publicEntryName, Runnable onSuccess, Runnable onCancel, Consumer<Throwable> onError, Integer orientation, OnboardingConfig publicConfig) {
            // A null entry name selects "DzsdkOnboardingWelcome"; onError is wrapped in
            // OnboardingErrorHandler and the Argument is tagged with "startOnBoarding".
            EngineHolder engineHolder = DZAuthEngineImpl.instanceHolder;
            Argument beforeOnboardingActivityFinish = new Argument(this, "startOnBoarding");
            Consumer<Throwable> contError = new OnboardingErrorHandler(this, onError);
            engineHolder.startOnboardingActivity(publicEntryName == null ? "DzsdkOnboardingWelcome" : publicEntryName, beforeOnboardingActivityFinish, onSuccess, onCancel, contError, orientation, publicConfig);
        }

        @Override
        public void startCustomOnboarding(Runnable onSuccess, Runnable onCancel, Consumer<Throwable> onError, Integer orientation, OnboardingConfig publicConfig){
            this.launchOnboarding("DzsdkOnboardingApp",onSuccess,onCancel,onError,orientation,publicConfig);
        }

        @Override
        public void startFaceRegistration(Consumer<String[]> onSuccess, Consumer<String[]> onFailure, Runnable onCancel, Consumer<Throwable> onError, Integer orientation) {
            EngineHolder engineHolder = DZAuthEngineImpl.instanceHolder;
            Argument beforeOnboardingActivityFinish = new Argument(this, "startFaceRegistration");
            ChainedResultConsumer error = new ChainedResultConsumer(this, onError);
            AndroidRuntimeImpl.NativeBridge sensoryRegistry = engineHolder.engine.runtime.sensoryRegistry;
            Application application = sensoryRegistry.runtime.application;
            sensoryRegistry.faceRegistrationContinuation.set(new FaceRegistrationContinuation(beforeOnboardingActivityFinish, onSuccess, onFailure, onCancel, error));
            OnboardingActivity.mainComponentName = "DzsdkOnboardingAdditionalFaceRegistrationOnly";
            OnboardingActivity.userType = MultiUserAuthDZSDK.UserType.User1;

            OnboardingActivity.initialized = true;

            Intent onboarding = new Intent(application, OnboardingActivity.class);
            onboarding.putExtra("orientation", orientation == null ? 2 : orientation.intValue());
            Consumer<Activity> startOnboardingActivity = activity -> activity.startActivity(onboarding);
            AndroidRuntimeImpl runtime = sensoryRegistry.runtime;
            Activity curr = runtime.currentActivity;
            if(curr == null) {
                runtime.pendingActivityActions.updateAndGet(actions -> {
                    List<Consumer<Activity>> appended = new ArrayList<>(actions);
                    appended.add(startOnboardingActivity);
                    return appended;
                });
            }else{
                startOnboardingActivity.accept(curr);
            }
        }

        @Override
        public void startSeamlessFaceRegistration(Runnable onSuccess, Runnable onCancel, Consumer<Throwable> onError, Integer orientation) {
            // Goes through the shared launcher, so the user type becomes User1 and
            // OnboardingActivity.initialized becomes false.
            instanceHolder.startOnboardingActivity("DzsdkOnboardingSeamlessFaceRegistrationOnly", new Argument(this, "startSeamlessFaceRegistration"), onSuccess, onCancel, new ResultDispatchConsumer(this, onError, 3), orientation, null);
        }

        @Override
        public void startSeamlessFaceRegistration(Runnable onSuccess, Runnable onCancel, Consumer<Throwable> onError, MultiUserAuthDZSDK.UserType userType, Integer orientation) {
            EngineHolder engineHolder = DZAuthEngineImpl.instanceHolder;
            Argument beforeOnboardingActivityFinish = new Argument(this, "startSeamlessFaceRegistration");
            Consumer<Throwable> contError = new DispatchingConsumer(0, this, onError);
            AndroidRuntimeImpl.NativeBridge sensoryRegistry = engineHolder.engine.runtime.sensoryRegistry;
            AndroidRuntimeImpl runtime = sensoryRegistry.runtime;
            Activity curr = runtime.currentActivity;
            sensoryRegistry.onboardingContinuation.set(new OnboardingContinuation(beforeOnboardingActivityFinish, onSuccess, onCancel, contError));
            OnboardingActivity.mainComponentName = "DzsdkOnboardingSeamlessFaceRegistrationOnly";
            if (userType != null) {
                OnboardingActivity.userType = userType;
            } else {
                OnboardingActivity.userType = MultiUserAuthDZSDK.UserType.User1;
            }
            Intent onboarding = new Intent(runtime.application, OnboardingActivity.class);
            Objects.requireNonNull(curr, "startOnboarding: current activity is null");
            curr.startActivity(onboarding);
        }


        @Override
        public void registerFaceDirectly(DirectFaceRegistrationCallback callback, List<FaceBounds> detectionResult, Bitmap... photos) {
            ScheduledExecutorService executors = AndroidRuntimeImpl.getInstance().sensoryRegistry.runtime.scheduler;
            PhotoRegistrationTask action = new PhotoRegistrationTask(this, photos, detectionResult, callback, 0);
            executors.submit(action);
        }


        @Override
        public void clearRegisteredUserFace(MultiUserAuthDZSDK.UserType user) {
            WritableNativeMap args = new WritableNativeMap();
            args.putString("registered_user_type", user.name());
            OnboardingConsumer error = new OnboardingConsumer(1);
            Consumer<Dynamic> consumer = result -> sdkHandle.invokeNative("isUserRegistered", null, registered -> faceState.ready = registered.asBoolean(), error);
            sdkHandle.invokeNative("clearRegisteredUserFace", args, consumer,error);
        }


        @Override
        public boolean executeLocalAuthentication(int requestCode) {
            AndroidRuntimeImpl runtime = DZAuthEngineImpl.this.runtime.sensoryRegistry.runtime;
            Activity mCurrentActivity =  runtime.currentActivity;
            if (mCurrentActivity != null && !mCurrentActivity.isFinishing()) {
                KeyguardManager km = (KeyguardManager)mCurrentActivity.getSystemService("keyguard");
                boolean isLocalAuthEnabled = km != null ? km.isDeviceSecure() : false;
                if (!isLocalAuthEnabled) {
                    return false;
                } else {
                    km = (KeyguardManager)mCurrentActivity.getSystemService("keyguard");
                    if (km != null) {
                        Intent intent = km.createConfirmDeviceCredentialIntent(mCurrentActivity.getString(R.string.local_authentication_title), "");
                        try {
                            mCurrentActivity.startActivityForResult(intent, requestCode);
                            return true;
                        } catch (Exception e) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }
            } else {
                return false;
            }
        }

        @Override
        public void captureAndRegisterFace(DirectFaceRegistrationCallback callback) {

            CameraFrameConsumer consumer = new CameraFrameConsumer(this,callback);
            ScheduledExecutorService executor = sdkHandle.runtime.scheduler;
            pendingCapture.set(faceCaptureSession.createAnalysisUsage("SystemAuthentication", consumer, executor));
            // Reads pendingCapture when it runs, so a second call before startEngine completes
            // makes this assert the newer usage.
            Runnable startCapture = () -> pendingCapture.get().assertUsage(() -> { }, error -> callback.onPhotoProcessingFailed("Unable to start the face capture", error));
            // Start capturing
            if (DZRuntimeControlModule.isNeoseqEngineRunning()) {
                startCapture.run();
            } else {
                ((CameraSensoryManager) DZAuthEngineImpl.this.runtime.sensoryRegistry.getSensoryManager()).startEngine(startCapture);
            }
        }
    }

    /**
     * Bundles the face-registration callbacks. equals and hashCode dereference
     * beforeOnboardingActivityFinish and contError without null checks; startFaceRegistration
     * passes non-null values for both.
     */
    public static final class FaceRegistrationContinuation {
        public final Argument beforeOnboardingActivityFinish;
        public final Consumer<String[]> contSuccess;
        public final Consumer<String[]> contFailure;
        public final Runnable contCancellation;
        public final ChainedResultConsumer contError;

        public FaceRegistrationContinuation(Argument beforeOnboardingActivityFinish, Consumer<String[]> contSuccess, Consumer<String[]> contFailure, Runnable contCancellation, ChainedResultConsumer contError) {
            this.beforeOnboardingActivityFinish = beforeOnboardingActivityFinish;
            this.contSuccess = contSuccess;
            this.contFailure = contFailure;
            this.contCancellation = contCancellation;
            this.contError = contError;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof FaceRegistrationContinuation) {
                FaceRegistrationContinuation other = (FaceRegistrationContinuation)o;
                Argument this$beforeOnboardingActivityFinish = this.beforeOnboardingActivityFinish;
                Argument other$beforeOnboardingActivityFinish = other.beforeOnboardingActivityFinish;
                if (this$beforeOnboardingActivityFinish.equals(other$beforeOnboardingActivityFinish)) {

                    Consumer<String[]> this$contSuccess = this.contSuccess;
                    Consumer other$contSuccess = other.contSuccess;
                    if (this$contSuccess == null) {
                        if (other$contSuccess != null) {
                            return false;
                        }
                    } else if (!this$contSuccess.equals(other$contSuccess)) {
                        return false;
                    }

                    Consumer<String[]> this$contFailure = this.contFailure;
                    Consumer other$contFailure = other.contFailure;
                    if (this$contFailure == null) {
                        if (other$contFailure != null) {
                            return false;
                        }
                    } else if (!this$contFailure.equals(other$contFailure)) {
                        return false;
                    }

                    Runnable this$contCancellation = this.contCancellation;
                    Runnable other$contCancellation = other.contCancellation;
                    if (this$contCancellation == null) {
                        if (other$contCancellation != null) {
                            return false;
                        }
                    } else if (!this$contCancellation.equals(other$contCancellation)) {
                        return false;
                    }

                    ChainedResultConsumer this$contError = this.contError;
                    ChainedResultConsumer other$contError = other.contError;
                    return this$contError.equals(other$contError);
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            Argument $beforeOnboardingActivityFinish = this.beforeOnboardingActivityFinish;
            result = result * 59 + $beforeOnboardingActivityFinish.hashCode();
            Consumer<String[]> $contSuccess = this.contSuccess;
            result = result * 59 + ($contSuccess == null ? 43 : $contSuccess.hashCode());
            Consumer<String[]> $contFailure = this.contFailure;
            result = result * 59 + ($contFailure == null ? 43 : $contFailure.hashCode());
            Runnable $contCancellation = this.contCancellation;
            result = result * 59 + ($contCancellation == null ? 43 : $contCancellation.hashCode());
            ChainedResultConsumer $contError = this.contError;
            result = result * 59 + $contError.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "DZAuthEngineImpl.FaceRegistrationContinuation(beforeOnboardingActivityFinish=" + this.beforeOnboardingActivityFinish + ", contSuccess=" + this.contSuccess + ", contFailure=" + this.contFailure + ", contCancellation=" + this.contCancellation + ", contError=" + this.contError + ")";
        }
    }
}
