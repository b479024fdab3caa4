package logging;

import timber.log.Timber;

/**
 * The app's log, written through Timber. The callers reach the one logger under four names
 * (instance, logger, log, tree) and call it with Timber's short names or the long ones.
 */
public final class AppLogger {

    public static final AppLogger instance = new AppLogger();
    public static final AppLogger logger = instance;
    public static final AppLogger log = instance;
    public static final AppLogger tree = instance;

    public final void d(String message, Object... args) {
        Timber.d(message, args);
    }

    public final void i(String message, Object... args) {
        Timber.i(message, args);
    }

    public final void w(String message, Object... args) {
        Timber.w(message, args);
    }

    public final void e(String message, Object... args) {
        Timber.e(message, args);
    }

    public final void debug(String message, Object... args) {
        d(message, args);
    }

    public final void warn(String message, Object... args) {
        w(message, args);
    }

    public final void error(String message, Object... args) {
        e(message, args);
    }
}
