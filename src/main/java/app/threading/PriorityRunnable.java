package app.threading;

import android.os.Process;

import io.realm.y_2;

/** Runs the wrapped task at background thread priority. */
public final class PriorityRunnable implements Runnable {
    public final y_2 runnable;

    public PriorityRunnable(y_2 runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND, set on the pool thread before the
        // task runs.
        Process.setThreadPriority(10);
        runnable.run();
    }
}
