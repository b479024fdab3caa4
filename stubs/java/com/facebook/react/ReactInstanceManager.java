// Stand-in for React Native (com.facebook.react:react-android, not served): the host runtime is not rebuilt.
// Creates the React context: the native modules of every package, then the JS bundle that
// getJSMainModuleName names (bundles: main module name -> the class that stands in for that bundle).
package com.facebook.react;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactInstanceManager {
    /** JS bundles by main module name. */
    public static final Map<String, String> bundles = new ConcurrentHashMap<>(Map.of(
            "src/main.tsx", "dzsdkjs.MainBundle"));

    private final Application application;
    private final ReactNativeHost host;
    private final List<ReactInstanceEventListener> listeners = new CopyOnWriteArrayList<>();
    private volatile ReactContext currentReactContext;
    private boolean creating;

    ReactInstanceManager(Application application, ReactNativeHost host) {
        this.application = application;
        this.host = host;
    }

    public ReactContext getCurrentReactContext() {
        return currentReactContext;
    }

    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        listeners.add(listener);
    }

    public void removeReactInstanceEventListener(ReactInstanceEventListener listener) {
        listeners.remove(listener);
    }

    public synchronized boolean hasStartedCreatingInitialContext() {
        return creating;
    }

    /** Builds the context on a background thread and tells the listeners on the main thread. */
    public synchronized void createReactContextInBackground() {
        // A second call is ignored here; React Native rejects it and offers recreating the context
        // instead.
        if (creating) return;
        creating = true;
        new Thread(this::createReactContext, "create_react_context").start();
    }

    private void createReactContext() {
        ReactApplicationContext context = new ReactApplicationContext(application);
        for (ReactPackage reactPackage : host.packages()) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                context.registerNativeModule(module);
            }
        }
        // The bundle is a Java class named in bundles, not a JS file.
        String bundle = bundles.get(host.mainModuleName());
        if (bundle == null) throw new IllegalStateException("no JS bundle for " + host.mainModuleName());
        try {
            ((JSBundle) Class.forName(bundle).getDeclaredConstructor().newInstance()).load(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load JS bundle " + bundle, e);
        }
        currentReactContext = context;
        new Handler(Looper.getMainLooper()).post(() -> listeners.forEach(l -> l.onReactContextInitialized(context)));
    }
}
