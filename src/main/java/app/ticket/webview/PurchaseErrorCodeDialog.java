/*
 * A Runnable, run on the UI thread, that hides the handler's progress view and shows a one-button
 * alert for a numeric billing error.
 */
package app.ticket.webview;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class PurchaseErrorCodeDialog implements Runnable {

    public final BillingListener  listener;
    public final FragmentActivity activity;
    public final int              errorCode;

    public PurchaseErrorCodeDialog(BillingListener listener, FragmentActivity activity, int errorCode) {
        this.listener = listener;
        this.activity = activity;
        this.errorCode = errorCode;
    }

    @Override public final void run() {
        // When no progress view is set, the dialog is still shown.
        if (listener.urlHandler.progressView != null) {
            listener.urlHandler.progressView.setVisibility(View.GONE);
        }

        // The int overload of setMessage treats errorCode as a string resource ID, so callers must
        // pass one.
        new AlertDialog.Builder(activity)
        .setMessage(errorCode)
        .setPositiveButton("OK", null)
        .show();
    }

}
