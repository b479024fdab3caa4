/*
 * Wraps platform calls: one copies window insets into a builder, and two bind a service so that
 * connection callbacks run on a given executor.
 */
package billing;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.view.WindowInsets;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ServiceBinder {
    public static WindowInsets.Builder newWindowInsetsBuilder(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static boolean bindServiceWithFlags(Context context, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        return context.bindService(intent, flags, executor, serviceConnection);
    }

    /**
     * Always binds with BIND_AUTO_CREATE, so the service is created if it is not running;
     * bindServiceWithFlags takes its flags from the caller instead.
     */
    public static boolean bindServiceOnExecutor(Context context, Intent intent, ExecutorService executorService, ServiceConnection serviceConnection) {
        return context.bindService(intent, Context.BIND_AUTO_CREATE, executorService, serviceConnection);
    }
}
