package base;

import android.content.DialogInterface;

import logging.AppLogger;

/**
 * Cancel of the Play services error dialog: the app goes on without them.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public void onCancel(DialogInterface dialog) {
        // Only logs. Nothing is retried or shown again.
        AppLogger.logger.d("play services dialog cancelled");
    }
}
