package logging;

import timber.log.Timber;

/**
 * The app's log. Every name it is reached by (instance, log, logger, tree) is the same logger, and
 * each call goes to Timber: the message is a format string for the arguments that follow it.
 */
public final class AppLogger {
    /**
     * All four aliases refer to this one object, so any of them can be used.
     */
    public static final AppLogger instance = new AppLogger();
    public static final AppLogger log = instance;
    public static final AppLogger logger = instance;
    public static final AppLogger tree = instance;

    public void d(String message, Object... args) {
        // When arguments follow, the message is a format string, so a literal % in it must be
        // written %%.
        Timber.d(message, args);
    }

    /**
     * debug, warn and error do the same as d, w and e.
     */
    public void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public void i(String message, Object... args) {
        Timber.i(message, args);
    }

    public void w(String message, Object... args) {
        Timber.w(message, args);
    }

    public void warn(String message, Object... args) {
        Timber.w(message, args);
    }

    public void e(String message, Object... args) {
        Timber.e(message, args);
    }

    public void error(String message, Object... args) {
        Timber.e(message, args);
    }
}
