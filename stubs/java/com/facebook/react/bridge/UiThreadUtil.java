// Stand-in for React Native (com.facebook.react:react-android, not served): the host runtime is not rebuilt.
package com.facebook.react.bridge;

import android.os.Handler;
import android.os.Looper;

public class UiThreadUtil {
    private static Handler mainHandler;

    public static boolean isOnUiThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnUiThread(runnable, 0);
    }

    public static void runOnUiThread(Runnable runnable, long delayMillis) {
        synchronized (UiThreadUtil.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void assertOnUiThread() {
        if (!isOnUiThread()) throw new IllegalStateException("Expected to run on UI thread!");
    }
}
