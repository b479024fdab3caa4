package app.ticket.webview;

import android.content.DialogInterface;

/**
 * The button of the page's load-error dialog: it closes the dialog and leaves the page's error
 * view showing.
 */
public final class LoginRequestListener implements DialogInterface.OnClickListener {

    public final int kind;

    public LoginRequestListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Neither kind nor which is read; every press only dismisses the dialog.
        dialog.dismiss();
    }
}
