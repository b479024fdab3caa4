package startup;

import android.content.DialogInterface;

import logging.AppLogger;

/**
 * action 0 expects an UpdateDialogFragment as target. Any other value expects the type cast in the
 * default branch.
 */
public final class UpdateDialogPositiveListener implements DialogInterface.OnClickListener {
  public final int action;
  public final Object target;

  public UpdateDialogPositiveListener(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (action) {
      case 0:
        UpdateDialogFragment fragment = (UpdateDialogFragment) target;
        AppLogger.logger.d("go to play store", new Object[0]);
        fragment.openPlayStore();
        return;
      default:
        // The barcode scanner's own error dialog (a lambda of its CaptureManager) closes its
        // activity itself; no caller here passes another action.
        return;
    }
  }
}
