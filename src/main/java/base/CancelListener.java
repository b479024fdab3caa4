package base;

import android.content.DialogInterface;

/**
 * The negative button of the new-version dialog: closes it and the app goes on.
 */
public final class CancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only dismisses; the store page is not opened.
        dialog.dismiss();
    }
}
