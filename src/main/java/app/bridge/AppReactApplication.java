/*
 * Implements ReactApplication around one ReactNativeHostImpl, which the constructor builds with
 * this object as owner and with an extra package list that stays empty. The first instance
 * constructed is kept in the static instance field. The new-architecture entry point is loaded
 * once, on the first getReactNativeHost call, before the host is returned. Callbacks that need a
 * ReactContext wait in pendingContinuations until executeInitContinuations drains them.
 */
package app.bridge;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.logging.Logger;

import extension.ExtensibleApplication;
import runtime.RuntimeHost;

public final class AppReactApplication implements ReactApplication
{
    public static final Logger LOG = Logger.getLogger(AppReactApplication.class.getName());

    public final AtomicReference<ReactContext> contextRef = new AtomicReference<>(null);
    public final ReactNativeHostImpl host;

    public final RuntimeHost config;

    public boolean initialized = false;
    /**
     * Callbacks waiting for a ReactContext; each queued callback runs once, on the next
     * executeInitContinuations call after it was added.
     */
    public final LinkedList<Consumer<ReactContext>> pendingContinuations = new LinkedList<>();

    public static AppReactApplication instance = null;

    public AppReactApplication(Application application, RuntimeHost config) {

        ArrayList<ReactPackage> allReactPackages = new ArrayList<>();
        if (application instanceof ExtensibleApplication) {
            ((ExtensibleApplication) application).getClass();
            allReactPackages.addAll(Collections.emptyList());
        }

        this.config = config;

        // Only the first constructed instance is recorded; later instances leave the static field
        // unchanged.
        if (instance == null)
            instance = this;
        this.host = new ReactNativeHostImpl(this, application, allReactPackages, application);
    }

    public void executeInitContinuations(ReactContext reactContext)
    {
        // Taking a snapshot and clearing before running means a continuation that queues another
        // one during the loop leaves it for a later call, and the list being iterated is never
        // modified.
        ArrayList<Consumer<ReactContext>> continuations = new ArrayList<>(pendingContinuations);
        pendingContinuations.clear();
        LOG.info("executeOnInitSucceededContinuations " + continuations.size());
        continuations.forEach(continuation -> continuation.accept(reactContext));
    }

    @Override
    public ReactNativeHostImpl getReactNativeHost() {
        // The initialized flag limits DefaultNewArchitectureEntryPoint.load to the first call;
        // every later call only returns the host.
        if (!initialized) {
            initialized = true;
            LOG.info("DefaultNewArchitectureEntryPoint.load");
            DefaultNewArchitectureEntryPoint.load(true, false, false);
        }
        return host;
    }
}
