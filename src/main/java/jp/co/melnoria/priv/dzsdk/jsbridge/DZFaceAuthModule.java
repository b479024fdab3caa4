/*
 * Registers a React Native module whose shown methods only describe the module itself.
 * bridgingModuleInfo resolves a map with the platform, canonical class name, module name and a
 * version string, and getName gives JavaScript the simple class name. The listener methods are
 * empty, so JavaScript can attach an event emitter to it without errors.
 */
package jp.co.melnoria.priv.dzsdk.jsbridge;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import java.util.logging.Logger;

public class DZFaceAuthModule extends ReactContextBaseJavaModule {
    private final static Logger log = Logger.getLogger(DZFaceAuthModule.class.getName());

    public final static String ModuleName = DZFaceAuthModule.class.getSimpleName();

    @ReactMethod
    public static void bridgingModuleInfo(final Promise promise) {
        WritableMap map = Arguments.createMap();

        map.putString("platform", "android");
        map.putString("moduleIdentity", DZFaceAuthModule.class.getCanonicalName());
        map.putString("moduleName", DZFaceAuthModule.ModuleName);
        map.putString("moduleSynopsis", DZFaceAuthModule.ModuleName);
        map.putString("moduleVersion", "20220628001");

        promise.resolve(map);
    }

    @Override
    public String getName() {
        return DZFaceAuthModule.ModuleName;
    }

    /**
     * No-op, and this class's own code emits no events.
     */
    @ReactMethod
    public void addListener(String eventName) {
    }

    @ReactMethod
    public void removeListeners(Integer count) {
    }
}
