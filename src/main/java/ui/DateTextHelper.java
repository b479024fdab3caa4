package ui;

import android.widget.TextView;

/**
 * Shows an API time ("yyyy-MM-dd HH:mm:ss") as its date, "yyyy/MM/dd"; a shorter text as it is.
 */
public final class DateTextHelper {
    private DateTextHelper() {
    }

    public static void setTimeText(TextView view, String time) {
        // Keeps the first ten characters and turns every '-' into '/'. A null time is shown as
        // empty text.
        if (time != null && time.length() >= 10) {
            view.setText(time.substring(0, 10).replace("-", "/"));
        } else {
            view.setText(time);
        }
    }
}
