package app.util;

import android.util.Log;


public final class MqLog {
    public static void logError(String str) {
        printLog(6, "[MQLog]", str);
    }

    /**
     * Gives the simple class name plus the message when present, for example "IOException closed";
     * null gives "".
     */
    public static String describeThrowable(Throwable th) {
        String suffix;
        if (th == null) {
            return "";
        }
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(th.getClass().getSimpleName());
        if (th.getMessage() != null) {
            StringBuilder stringBuilder3 = new StringBuilder(" ");
            stringBuilder3.append(th.getMessage());
            suffix = stringBuilder3.toString();
        } else {
            suffix = "";
        }
        stringBuilder2.append(suffix);
        return stringBuilder2.toString();
    }

    public static void printLog(int priority, String tag, String message) {
        // Adds the "[MQLog] " prefix to the message when the tag is not already "[MQLog]".
        if (!"[MQLog]".equals(tag)) {
            message = "[MQLog] ".concat(message);
        }
        StringBuilder stringBuilder = new StringBuilder(message);
        // Appends the caller's file name and line number.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        String fileName;
        // A trace of exactly two elements passes this check but has no index 2 and throws.
        if (stackTrace == null || stackTrace.length < 2) {
            fileName = "";
        } else {
            StackTraceElement element = stackTrace[2];
            StringBuilder stringBuilder2 = new StringBuilder(" (");
            stringBuilder2.append(element.getFileName());
            stringBuilder2.append(":");
            stringBuilder2.append(element.getLineNumber());
            stringBuilder2.append(")");
            fileName = stringBuilder2.toString();
        }
        stringBuilder.append(fileName);
        message = stringBuilder.toString();
        Log.println(priority, tag, message);
    }
}
