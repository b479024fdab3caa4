/*
 * Writes Android log lines marked with "[MQLog]" and the calling file and line, and formats
 * throwables into short text.
 */
package app.util;

import android.util.Log;


public final class MqLog {
    public static void logError(String message) {
        // The tag already is "[MQLog]", so printLog does not add the prefix to the message again.
        printLog(Log.ERROR, "[MQLog]", message);
    }

    public static String describeThrowable(Throwable throwable) {
        String suffix;
        // Null yields "", so callers can append the result without checks.
        if (throwable == null) {
            return "";
        }
        StringBuilder description = new StringBuilder();
        description.append(throwable.getClass().getSimpleName());
        // The class name is joined to the message: an IOException with message "closed" gives
        // "IOException closed", and a null message gives just "IOException".
        if (throwable.getMessage() != null) {
            StringBuilder messagePart = new StringBuilder(" ");
            messagePart.append(throwable.getMessage());
            suffix = messagePart.toString();
        } else {
            suffix = "";
        }
        description.append(suffix);
        return description.toString();
    }

    public static void printLog(int priority, String tag, String message) {
        // Any other tag gets the marker in the message, so all lines can be found by searching for
        // "[MQLog]".
        if (!"[MQLog]".equals(tag)) {
            message = "[MQLog] ".concat(message);
        }
        StringBuilder stringBuilder = new StringBuilder(message);
        // Appends the caller's file name and line number.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        String fileName;
        if (stackTrace == null || stackTrace.length < 2) {
            fileName = "";
        } else {
            // Index 0 is printLog and index 1 is its direct caller, such as logError. Index 2 is
            // the code that called that method.
            StackTraceElement element = stackTrace[2];
            StringBuilder location = new StringBuilder(" (");
            location.append(element.getFileName());
            location.append(":");
            location.append(element.getLineNumber());
            location.append(")");
            fileName = location.toString();
        }
        stringBuilder.append(fileName);
        message = stringBuilder.toString();
        Log.println(priority, tag, message);
    }
}
