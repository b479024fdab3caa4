package base;

import android.content.DialogInterface;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

/**
 * The only button of the forced-update dialog: opens the store page.
 */
public final class ForceUpdateListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ForceUpdateListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Unlike the new-version button, this does not call dismiss itself.
        activity.openStoreListing();
    }
}
