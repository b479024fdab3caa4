package jp.co.melnoria.priv.dzsdk.jsbridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.logging.Logger;

public class DZDefaultEventEmitterModule extends ReactContextBaseJavaModule {

    private static final String ModuleName = "DZEventEmitterModule";
    /**
     * A single instance is kept so that static sendEvent can reach a React context; it is
     * replaced when a different context is given.
     */
    private static DZDefaultEventEmitterModule instance;

    private static final Logger log = Logger.getLogger(DZDefaultEventEmitterModule.class.getName());

    public static void sendEvent(ReactContext context, String eventName, WritableMap params) {
        // With no context the event is logged and dropped rather than throwing.
        if (context == null) {
            log.info("ReactContext is null");
            return;
        }
        context
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    public static void sendEvent(String eventName, WritableMap params) {
        if (instance == null) {
            log.info("ReactDZEventEmitterModule is null. sendEvent() failed");
            return;
        }
        sendEvent(instance.getReactApplicationContext(), eventName, params);
    }

    @Override
    public String getName() {
        return ModuleName;
    }

    private DZDefaultEventEmitterModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Later calls with the same context return the existing instance; a new context replaces it.
     * The null check is not synchronized.
     */
    public static DZDefaultEventEmitterModule getInstance(ReactApplicationContext reactContext) {
        if (instance == null || instance.getReactApplicationContext() != reactContext) {
            instance = new DZDefaultEventEmitterModule(reactContext);
        }
        return instance;
    }

    @ReactMethod
    public void addListener(String eventName) {
    }

    @ReactMethod
    public void removeListeners(double count) {
    }
}
