// Stand-in for the face SDK's JS bundle ("src/main.tsx", not in the tree; the JS engine is not
// rebuilt). It is the engine logic behind the native interface: it answers the calls that the SDK
// sends as onNativeInterfaceMethodInvocation events through DZRuntimeControlModule's callback (the
// spoofing script included), keeps the registered face chips and the thresholds, runs the headless initialisation task, and shows
// the onboarding and face-registration screens (a title and buttons) in the SDK's OnboardingActivity. The registration
// screen holds the SDK's registration camera (its fragment, placed as the SDK's view manager for it would place it;
// that view manager is not in the tree) and reads the captured face through DZFaceRegistrationCameraModule.
package dzsdkjs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.react.JSBundle;
import com.facebook.react.ReactActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.appregistry.AppRegistry;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import capture.CaptureState;
import direction.Direction;
import jp.co.melnoria.priv.dzsdk.jsbridge.DZRuntimeControlModule;
import jp.co.melnoria.priv.dzsdk.jsbridge.uicomp.DZFaceRegistrationCameraModule;
import jp.co.melnoria.priv.dzsdk.jsbridge.uicomp.UiComponent;

public final class MainBundle implements JSBundle {
    /** The engine's state as the JS side keeps it. */
    public static final class Engine {
        public volatile String status = "uninitialized";
        public final List<float[]> registeredFeatures = new ArrayList<>();
        public volatile double clearThreshold = Double.NaN;
        public volatile double grayThreshold = Double.NaN;
    }

    /** The engine of the bundle loaded last. */
    public static volatile Engine engine;

    private final Engine state = new Engine();
    private final ExecutorService jsThread = Executors.newSingleThreadExecutor(r -> new Thread(r, "mqt_js"));
    private ReactContext context;

    @Override
    public void load(ReactContext context) {
        this.context = context;
        engine = state;
        context.registerJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class,
                (eventName, data) -> jsThread.submit(() -> onEvent(eventName, (ReadableMap) data)));
        context.registerJSModule(AppRegistry.class, new AppRegistry() {
            @Override
            public void runApplication(String appKey, WritableMap appParameters) {
                showScreen(appKey, appParameters.getInt("rootTag"));
            }

            @Override
            public void startHeadlessTask(int taskId, String taskKey, WritableMap data) {
                if (taskKey.equals("InitializeDzsdkNativeInterface")) {
                    jsThread.submit(() -> control().markDzsdkNativeIntfInitializationCompletion());
                }
            }
        });
        context.registerJSModule(RCTEventEmitter.class, (targetTag, eventName, event) -> {
            if (eventName.equals("onStateChanged") && event.hasKey("state") && event.getString("state").equals("finished")) {
                jsThread.submit(() -> submitCapturedFace(targetTag, event.getArray("collected").size()));
            }
        });
    }

    private DZRuntimeControlModule control() {
        return context.getNativeModule(DZRuntimeControlModule.class);
    }

    private void onEvent(String eventName, ReadableMap data) {
        if (eventName.equals("onNativeInterfaceMethodInvocation")) {
            WritableArray reply = Arguments.createArray();
            reply.pushInt(data.getInt("cbid"));
            try {
                ReadableType argType = data.hasKey("arg") ? data.getType("arg") : ReadableType.Null;
                Object arg = argType == ReadableType.Array ? data.getArray("arg") : argType == ReadableType.Map ? data.getMap("arg") : null;
                Object value = invoke(data.getString("method"), arg);
                reply.pushBoolean(true);
                pushValue(reply, value);
            } catch (RuntimeException e) {
                reply.pushBoolean(false);
                reply.pushString(e.getMessage());
            }
            control().invokeNativeInterfaceMethodCallback(reply, NO_PROMISE);
        } else if (eventName.equals("onPushInternalNeoseqEngineParameters")) {
            state.clearThreshold = data.getDouble("_INTERNAL_faceauth_clear_threshold");
            state.grayThreshold = data.getDouble("_INTERNAL_faceauth_gray_threshold");
        }
    }

    private Object invoke(String method, Object arg) {
        switch (method) {
            case "mayInitializeEngine":
                if (state.status.equals("uninitialized")) state.status = "ready";
                return state.status;
            case "mayStartEngine":
                if (state.status.equals("uninitialized")) throw new IllegalStateException("engine is not initialized");
                state.status = "running";
                return state.status;
            case "mayStopEngine":
                if (state.status.equals("running") || state.status.equals("paused")) state.status = "ready";
                return state.status;
            case "pauseEngineEnteringBackground":
                if (state.status.equals("running")) state.status = "paused";
                return state.status;
            case "startEngineResumingFromBackground":
                if (state.status.equals("paused")) state.status = "running";
                return state.status;
            case "getEngineStatus":
                return state.status;
            case "isTrustLocation":
                return false;
            case "clear_cache":
                return true;
            case "spoofing_detect":
                return spoofingVerdict((ReadableMap) arg);
            case "isUserRegistered":
                synchronized (state.registeredFeatures) {
                    return !state.registeredFeatures.isEmpty();
                }
            case "addRegisteredUserFaceChips": {
                ReadableArray groups = (ReadableArray) arg;
                synchronized (state.registeredFeatures) {
                    for (int g = 0; g < groups.size(); g++) {
                        ReadableArray chips = groups.getArray(g);
                        for (int i = 0; i < chips.size(); i++) {
                            state.registeredFeatures.add(toFloats(chips.getMap(i).getArray("featureVector")));
                        }
                    }
                    return state.registeredFeatures.size();
                }
            }
            case "clearRegisteredUserData":
            case "clearRegisteredUserFace":
                synchronized (state.registeredFeatures) {
                    state.registeredFeatures.clear();
                }
                return true;
            default:
                throw new IllegalArgumentException("unknown native interface method: " + method);
        }
    }

    /**
     * A frame is a spoof when the face anti-spoofing check found one, or when a detected object (a
     * photo or a screen held up) encloses a face.
     */
    private static WritableMap spoofingVerdict(ReadableMap frame) {
        WritableArray messages = Arguments.createArray();
        String fas = frame.getString("fas_result");
        if (fas != null && fas.startsWith("Detected")) messages.pushString("face anti-spoofing: " + fas);
        ReadableArray faces = frame.getArray("faces"), objects = frame.getArray("objects");
        WritableArray objectBoxes = Arguments.createArray();
        for (int o = 0; o < objects.size(); o++) {
            ReadableArray object = objects.getArray(o);
            objectBoxes.pushArray(Arguments.fromList(object.toArrayList()));
            for (int f = 0; f < faces.size(); f++) {
                ReadableArray face = faces.getArray(f);
                if (object.getInt(0) <= face.getInt(0) && object.getInt(1) <= face.getInt(1)
                        && object.getInt(2) >= face.getInt(2) && object.getInt(3) >= face.getInt(3)) {
                    messages.pushString("face inside an object");
                }
            }
        }
        WritableMap verdict = Arguments.createMap();
        verdict.putBoolean("result", messages.size() > 0);
        verdict.putBoolean("should_off_hard_process", false);
        verdict.putArray("blinking_list_cache", Arguments.createArray());
        verdict.putArray("message", messages);
        verdict.putArray("obj_box_list_cache", objectBoxes);
        return verdict;
    }

    private static float[] toFloats(ReadableArray array) {
        float[] out = new float[array.size()];
        for (int i = 0; i < out.length; i++) out[i] = (float) array.getDouble(i);
        return out;
    }

    private static void pushValue(WritableArray reply, Object value) {
        if (value instanceof ReadableMap) reply.pushMap((ReadableMap) value);
        else if (value instanceof Boolean) reply.pushBoolean((Boolean) value);
        else if (value instanceof Number) reply.pushDouble(((Number) value).doubleValue());
        else reply.pushString(String.valueOf(value));
    }

    /** Shows a screen: the registration screen registers the face the camera sees. */
    private void showScreen(String component, int rootTag) {
        ViewGroup root = ReactActivity.rootView(rootTag);
        Activity activity = (Activity) root.getContext();
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        screen.addView(title);
        Button ok = new Button(activity);
        Button cancel = new Button(activity);
        cancel.setText("Cancel");
        if (component.equals("DzsdkOnboardingAdditionalFaceRegistrationOnly")) {
            title.setText("Face registration");
            ok.setText("Register");
            FrameLayout camera = new FrameLayout(activity);
            camera.setId(View.generateViewId());
            screen.addView(camera);
            ok.setOnClickListener(v -> beginCapture((FragmentActivity) activity, camera.getId()));
            cancel.setOnClickListener(v -> control().finishFromAdditionalFaceRegistrationScreen(true, false, null));
        } else {
            title.setText("Face authentication");
            ok.setText("Done");
            ok.setOnClickListener(v -> control().finishFromOnboardingScreen(false));
            cancel.setOnClickListener(v -> control().finishFromOnboardingScreen(true));
        }
        screen.addView(ok);
        screen.addView(cancel);
        root.addView(screen);
    }

    /** Puts the registration camera in its view and begins a capture of one face, in any pose. */
    private void beginCapture(FragmentActivity activity, int viewId) {
        UiComponent camera = (UiComponent) activity.getSupportFragmentManager().findFragmentById(viewId);
        if (camera == null) {
            camera = new UiComponent();
            android.os.Bundle args = new android.os.Bundle();
            args.putInt("reactNativeViewId", viewId);
            camera.setArguments(args);
            activity.getSupportFragmentManager().beginTransaction().add(viewId, camera).commitNow();
        }
        ArrayList<Direction> directions = new ArrayList<>();
        directions.add(Direction.Other);
        camera.state.setDirections(directions);
        camera.state.state = CaptureState.Created;
    }

    /** Registers the captured faces' feature vectors and hands their chips back to the SDK. */
    private void submitCapturedFace(int viewId, int count) {
        DZFaceRegistrationCameraModule camera = context.getNativeModule(DZFaceRegistrationCameraModule.class);
        WritableArray registered = Arguments.createArray();
        for (int i = 0; i < count; i++) {
            camera.getFaceFeatureVector(viewId, i, new Promise() {
                @Override public void resolve(Object value) {
                    ReadableMap face = (ReadableMap) value;
                    synchronized (state.registeredFeatures) {
                        state.registeredFeatures.add(toFloats(face.getArray("faceFeatureVector")));
                    }
                    registered.pushString("data:image/jpeg;base64," + face.getString("faceChip").replace("\n", ""));
                }
                @Override public void reject(String code, String message) { }
                @Override public void reject(String code, Throwable throwable) { }
                @Override public void reject(String code, String message, Throwable throwable) { }
                @Override public void reject(Throwable throwable) { }
            });
        }
        control().finishFromAdditionalFaceRegistrationScreen(false, registered.size() > 0, registered);
    }

    private static final Promise NO_PROMISE = new Promise() {
        @Override public void resolve(Object value) { }
        @Override public void reject(String code, String message) { }
        @Override public void reject(String code, Throwable throwable) { }
        @Override public void reject(String code, String message, Throwable throwable) { }
        @Override public void reject(Throwable throwable) { }
    };
}
