/*
 * A Runnable, run on the UI thread, that hides the handler's progress view and shows the billing
 * error text in a one-button alert.
 */
package app.ticket.webview;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class PurchaseErrorMessageDialog implements Runnable {

    public final BillingListener  listener;
    public final FragmentActivity activity;
    public final String           message;

    public PurchaseErrorMessageDialog(BillingListener listener, FragmentActivity activity, String message) {
        this.listener = listener;
        this.activity = activity;
        this.message = message;
    }

    @Override public final void run() {
        // When no progress view is set, the dialog is still shown.
        if (listener.urlHandler.progressView != null) {
            listener.urlHandler.progressView.setVisibility(View.GONE);
        }

        // The text is shown as given, and an OK button with a null listener only dismisses the
        // dialog.
        new AlertDialog.Builder(activity)
        .setMessage(message)
        .setPositiveButton("OK", null)
        .show();
    }

}
