// Stand-in for React Native (com.facebook.react:react-android, not served): the host runtime is not rebuilt.
// Holds the native modules of one instance and the JS modules that the JS bundle stand-in offers.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReactContext extends ContextWrapper {
    final Map<Class<?>, NativeModule> nativeModules = new LinkedHashMap<>();
    final Map<Class<?>, JavaScriptModule> jsModules = new LinkedHashMap<>();
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public ReactContext(Context base) {
        super(base);
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        JavaScriptModule module = jsModules.get(jsInterface);
        if (module == null) throw new IllegalStateException("JS module not loaded: " + jsInterface.getName());
        return jsInterface.cast(module);
    }

    public <T extends JavaScriptModule> void registerJSModule(Class<T> jsInterface, T module) {
        jsModules.put(jsInterface, module);
    }

    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        for (NativeModule module : nativeModules.values()) {
            if (nativeModuleInterface.isInstance(module)) return nativeModuleInterface.cast(module);
        }
        return null;
    }

    public void registerNativeModule(NativeModule module) {
        nativeModules.put(module.getClass(), module);
    }

    public boolean hasActiveReactInstance() {
        // Always true here, while React Native reports whether its instance is actually alive.
        return true;
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public void onHostResume(Activity activity) {
        // Only records the activity; React Native also updates its lifecycle state and calls the
        // registered lifecycle listeners.
        currentActivity = new WeakReference<>(activity);
    }

    public void onHostPause() {
    }
}
