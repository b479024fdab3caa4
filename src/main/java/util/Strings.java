package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * String helpers for API values: nulls become "", flags "1"/"true" become true, times become text.
 */
public final class Strings {
    private Strings() {
    }

    public static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Same result as orEmpty.
     */
    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * "1" and "true" (any case) are true; everything else, null included, is false.
     */
    public static boolean toBoolean(String value) {
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    public static boolean isTrue(String value) {
        return toBoolean(value);
    }

    public static String formatDate(long timeInMillis, String pattern) {
        // A new formatter is made per call because SimpleDateFormat isn't thread-safe. The
        // Japanese locale gives Japanese weekday names, and the default time zone applies.
        return new SimpleDateFormat(pattern, Locale.JAPAN).format(new Date(timeInMillis));
    }

    /**
     * The day of a time as "d E" (for example "15 金"): the day of month, then the weekday.
     */
    public static String toDayKey(long timeInMillis) {
        // There is no month, so the same day in different months gives the same key.
        return formatDate(timeInMillis, "d E");
    }
}
