/*
 * Supplies one process-wide LifecycleOwner whose LifecycleRegistry starts out INITIALIZED; its
 * state moves only when code drives the registry directly.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class AppLifecycleOwner implements LifecycleOwner {

    public static final AppLifecycleOwner INSTANCE = new AppLifecycleOwner();
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
