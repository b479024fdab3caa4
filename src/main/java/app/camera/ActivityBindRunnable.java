/*
 * Runs a caller's runnable, then binds an activity through the camera lifecycle binder and stores
 * the returned binding in the binder's bindings, keyed by that activity.
 */
package app.camera;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import java.util.function.Consumer;

public final class ActivityBindRunnable implements Runnable {
    public final Activity activity;
    public final Runnable cleanup;
    public final Consumer consumer;
    public final Runnable runnable;
    public final CameraSensoryManager.LifecycleBinder binder;

    public ActivityBindRunnable(CameraSensoryManager.LifecycleBinder lifecycleBinder, Runnable runnable, Activity activity, Runnable runnable2, Consumer consumer) {
        this.binder = lifecycleBinder;
        this.runnable = runnable;
        this.activity = activity;
        this.cleanup = runnable2;
        this.consumer = consumer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CameraSensoryManager.LifecycleBinder lifecycleBinder = this.binder;
        this.runnable.run();
        // bind is called only after the runnable returns. The activity must also be a
        // LifecycleOwner, or the cast fails.
        lifecycleBinder.bindings.put(this.activity, lifecycleBinder.bind((LifecycleOwner) this.activity, this.cleanup, this.consumer));
    }
}
