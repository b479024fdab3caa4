/*
 * Sends view lifecycle events from native code to JavaScript. Each helper packs the view's name
 * and React tag into a map and emits it through React Native's device event emitter under the
 * event's string name. Beyond that, JavaScript sees only the listener hooks the emitter contract
 * calls.
 */
package jp.co.melnoria.priv.dzsdk.jsbridge;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.logging.Logger;

public class DZViewEventModule extends ReactContextBaseJavaModule
{
    private static final Logger log = Logger.getLogger(DZViewEventModule.class.getName());

    public static enum ViewEvent {
        ViewDidLoad("onViewDidLoad"),
        ViewDidDisappear("onViewDidDisappear")
        ;

        public final String eventName;

        private ViewEvent(String eventName)   { this.eventName = eventName; }

        /**
         * sendEvent emits toString(), so JavaScript listeners subscribe to "onViewDidLoad" and
         * "onViewDidDisappear".
         */
        @Override
        public final String toString()  { return eventName; }
    }

    private static final String ModuleName = "DZViewEventModule";

    @Override
    public String getName() { return ModuleName; }

    public static void sendEvent(ReactContext reactContext, ViewEvent event, Object params)
    {
        reactContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
            .emit(event.toString(), params);
    }

    public static void sendViewDidLoadEvent(ReactContext reactContext, String viewId, Integer reactTag)
    {
        WritableMap params = new WritableNativeMap();
        params.putString("name", viewId);
        // putInt unboxes reactTag, so a null tag throws before any event is sent.
        params.putInt("reactTag", reactTag);

        sendEvent(reactContext, ViewEvent.ViewDidLoad, params);
    }

    public static void sendViewDidDisappearEvent(ReactContext reactContext, String viewId, Integer reactTag)
    {
        WritableMap params = new WritableNativeMap();
        params.putString("name", viewId);
        params.putInt("reactTag", reactTag);

        sendEvent(reactContext, ViewEvent.ViewDidDisappear, params);
    }

    @ReactMethod
    public void addListener(String eventName) {}

    /**
     * Listener bookkeeping lives in JavaScript, so both hooks are empty.
     */
    @ReactMethod
    public void removeListeners(double count) {}

}
