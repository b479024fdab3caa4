/*
 * Thin static wrappers over android.os.Trace that take the int argument first.
 */
package app.trace;

import android.os.Trace;

public final class TraceCompat {

    public static boolean isEnabled() {
        return Trace.isEnabled();
    }

    public static void setCounter(int counterId, String counterName) {
        Trace.setCounter(counterName, counterId);
    }

    /**
     * The begin and end calls must use the same cookie and name to pair up.
     */
    public static void beginAsyncSection(int cookie, String sectionName) {
        Trace.beginAsyncSection(sectionName, cookie);
    }

    public static void endAsyncSection(int cookie, String sectionName) {
        Trace.endAsyncSection(sectionName, cookie);
    }
}
