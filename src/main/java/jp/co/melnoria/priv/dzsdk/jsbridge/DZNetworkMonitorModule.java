/*
 * Registers a React Native bridge module whose only work is answering a metadata query, resolving
 * a promise with a map of fixed strings naming the platform, class, module name, synopsis and
 * version. The listener methods accept JavaScript subscription calls and do nothing.
 */
package jp.co.melnoria.priv.dzsdk.jsbridge;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import java.util.logging.Logger;

public class DZNetworkMonitorModule extends ReactContextBaseJavaModule {
    private static final Logger log = Logger.getLogger(DZNetworkMonitorModule.class.getName());
    private static final String ModuleName = "DZNetworkMonitorModule";

    @Override
    public String getName() {
        return ModuleName;
    }

    @ReactMethod
    public static void bridgingModuleInfo(Promise promise) {
        // A new map is created per call and the promise is always resolved; no network state is
        // read here.
        WritableMap moduleDetails = Arguments.createMap();
        moduleDetails.putString("platform", "android");
        moduleDetails.putString("moduleIdentity", DZNetworkMonitorModule.class.getCanonicalName());
        moduleDetails.putString("moduleName", ModuleName);
        moduleDetails.putString("moduleSynopsis", "DZNetworkMonitorModule");
        moduleDetails.putString("moduleVersion", "20220628001");
        promise.resolve(moduleDetails);
        return;
    }

    /**
     * Subscriptions from JavaScript are accepted but nothing is tracked, so removeListeners has no
     * count to adjust.
     */
    @ReactMethod
    public void addListener(String eventName) {}

    @ReactMethod
    public void removeListeners(Integer count) {}
}
