/*
 * Exposes device-usage state and events to React Native JavaScript. Native code records whether
 * the screen is being touched with setUserTouchingScreen, and JavaScript reads that flag through
 * queryWhetherUserTouchingScreen. Events are pushed through DZDefaultEventEmitterModule.sendEvent
 * using the JavaScript-side names held by DeviceUsageEvent, and createDeviceTouchEventDetectedData
 * builds the payload for the touch event. The touch flag is static, so every instance of the
 * module shares one value.
 */
package jp.co.melnoria.priv.dzsdk.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import java.util.logging.Logger;

public class DZDeviceUsageDetectorModule extends ReactContextBaseJavaModule {
    private final static Logger log = Logger.getLogger(DZDeviceUsageDetectorModule.class.getName());

    private final static String ModuleName = DZDeviceUsageDetectorModule.class.getSimpleName();

    /**
     * Each constant carries the event name JavaScript subscribes to, and toString returns that
     * name, which sendEvent depends on.
     */
    public static enum DeviceUsageEvent {
        DeviceTouchEventDetected("onDeviceTouchEventDetected"), //
        OnScreenKeyboardStateChanged("onOnScreenKeyboardStateChanged");

        public final String eventName;
        private DeviceUsageEvent(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public final String toString() {
            return this.eventName;
        }
    }

    /**
     * Static and volatile, so a write from any native thread is seen by the next bridge query
     * without locking. It reads false until setUserTouchingScreen is first called.
     */
    private static volatile boolean isUserTouchingScreen = false;

    /**
     * The timestamp is stored as a double because a bridge WritableMap has no long setter.
     */
    public static WritableMap createDeviceTouchEventDetectedData(double timestamp, boolean touching) {
        final WritableMap map = Arguments.createMap();
        map.putDouble("timestamp", timestamp);
        map.putBoolean("touching", touching);

        return map;
    }

    public static void sendEvent(@NonNull DeviceUsageEvent event, @Nullable WritableMap params) {
        DZDefaultEventEmitterModule.sendEvent(event.toString(), params);
    }

    @Override
    public String getName() {
        return ModuleName;
    }

    @ReactMethod
    public static void queryWhetherUserTouchingScreen(final Promise promise) {
        promise.resolve(isUserTouchingScreen);
    }

    public static void setUserTouchingScreen(boolean touching) {
        isUserTouchingScreen = touching;
    }

    /**
     * Static, so it reads only static state. moduleName and moduleSynopsis both carry the simple
     * class name.
     */
    @ReactMethod
    public static void bridgingModuleInfo(final Promise promise) {
        WritableMap map = Arguments.createMap();

        map.putString("platform", "android");
        map.putString("moduleIdentity", DZDeviceUsageDetectorModule.class.getCanonicalName());
        map.putString("moduleName", ModuleName);
        map.putString("moduleSynopsis", ModuleName);
        map.putString("moduleVersion", "20220628001");

        promise.resolve(map);
    }

    /**
     * These no-op hooks are called by React Native's NativeEventEmitter on subscribe and
     * unsubscribe. The module keeps no listener count of its own.
     */
    @ReactMethod
    public void addListener(String eventName) {
    }

    @ReactMethod
    public void removeListeners(Integer count) {
    }
}
