/*
 * Registers a React Native bridge module under a fixed name, answers a metadata query by resolving
 * a promise with a map of fixed strings, and relays motion events to JavaScript by handing the
 * enum's event name and a parameter map to DZDefaultEventEmitterModule.sendEvent. The listener
 * methods accept JavaScript subscription calls and keep no state.
 */
package jp.co.melnoria.priv.dzsdk.jsbridge;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import java.util.logging.Logger;

public class DZMotionSensorModule extends ReactContextBaseJavaModule {
    private static final Logger log = Logger.getLogger(DZMotionSensorModule.class.getName());
    private static final String ModuleName = "DZMotionSensorModule";

    @Override
    public String getName() {
        // JavaScript looks the module up by this name, which is also reported as moduleName in the
        // metadata map.
        return ModuleName;
    }

    @ReactMethod
    public static void bridgingModuleInfo(Promise promise) {
        // A new map is built on each call and the promise is always resolved, never rejected;
        // every value, including the version string, is a constant.
        WritableMap moduleDetails = Arguments.createMap();
        moduleDetails.putString("platform", "android");
        moduleDetails.putString("moduleIdentity", DZMotionSensorModule.class.getCanonicalName());
        moduleDetails.putString("moduleName", ModuleName);
        moduleDetails.putString("moduleSynopsis", "DZMotionSensorModule");
        moduleDetails.putString("moduleVersion", "20220628001");
        promise.resolve(moduleDetails);
        return;
    }

    // 各イベント種別 MotionEvent2 enum に対応したイベント通知関数（汎用型の静的メソッド）
    public static void sendEvent(MotionEvent2 motionEvent, WritableMap params) {
        // DZDefaultEventEmitterModule の汎用 sendEvent にイベント名を渡して通知する
        DZDefaultEventEmitterModule.sendEvent(motionEvent.eventName, params);
    }

    @ReactMethod
    public void addListener(String eventName) {}

    @ReactMethod
    public void removeListeners(Integer count) {}

    // イベント通知で送信する「イベント名」を定義するenum
    public enum MotionEvent2 {
        GyroscopeMotionDetected("onGyroscopeMotionDetected"),
        WalkingMotionDetected("onWalkingMotionDetected"),
        StationaryMotionEvent("onStationaryMotionEvent"),
        GyroYZRotationDetected("onGyroYZRotationDetected");

        /**
         * The string JavaScript subscribes to; for example WalkingMotionDetected is delivered as
         * onWalkingMotionDetected.
         */
        public final String eventName;
        private MotionEvent2(String name) { this.eventName = name; }

        /**
         * Returning eventName means string concatenation of a constant yields the JavaScript event
         * name rather than the constant's own name.
         */
        @Override
        public final String toString() { return this.eventName; }
    }
}
