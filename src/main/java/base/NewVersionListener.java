/*
 * Handles the new-version dialog's positive click: it dismisses the dialog first, then has the
 * held MainActivity open its store listing.
 */
package base;

import android.content.DialogInterface;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

/**
 * The positive button of the new-version dialog: opens the store page.
 */
public final class NewVersionListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public NewVersionListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing before leaving keeps the dialog from lingering over the store page.
        dialog.dismiss();
        activity.openStoreListing();
    }
}
