package app.util;

/**
 * Text helpers for values read from the API's responses.
 */
public final class Strings {

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * The API writes flags as "1" (on) or "0" (off).
     */
    public static boolean toBoolean(String str) {
        return "1".equals(str) || "true".equalsIgnoreCase(str);
    }
}
