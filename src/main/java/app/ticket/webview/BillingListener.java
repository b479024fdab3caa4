/*
 * Turns billing repository callbacks into on-screen dialogs. Each callback gets the current
 * activity from the shared UrlHandler, drops the event if there is none, and posts a Runnable
 * dialog to the UI thread. Purchase and restore successes share PurchaseSuccessDialog. Failures
 * pick a dialog by whether they carry an int code or a string message. The dialogs read urlHandler
 * back through this listener to hide the progress view and navigate.
 */
package app.ticket.webview;

import androidx.fragment.app.FragmentActivity;

import jp.co.jalmevel.emtgapp.model.BillingRepositoryListener;

public final class BillingListener implements BillingRepositoryListener {

    /**
     * Shared with the dialogs, which reach it as listener.urlHandler.
     */
    public final UrlHandler urlHandler;

    public BillingListener(UrlHandler urlHandler) {
        this.urlHandler = urlHandler;
    }

    //Purchase success
    @Override public final void onPurchaseSuccess(String purchaseJson) {
        FragmentActivity activity = urlHandler.getActivity();
        // With no activity there is no window to show a dialog in, so the event is silently
        // dropped.
        if (activity == null) {
            return;
        }

        // runOnUiThread runs the dialog at once when already on the UI thread and otherwise posts
        // it there, since dialogs and views must be handled on that thread.
        activity.runOnUiThread(new PurchaseSuccessDialog(this, activity, purchaseJson));
    }

    //Purchase failed
    @Override public final void onPurchaseFailed(int errorCode) {
        FragmentActivity activity = urlHandler.getActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new PurchaseErrorCodeDialog(this, activity, errorCode));
    }

    //Purchase failed
    @Override public final void onPurchaseFailed(String errorMessage) {
        FragmentActivity activity = urlHandler.getActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new PurchaseErrorMessageDialog(this, activity, errorMessage));
    }

    //Restore success
    @Override public final void onRestoreSuccess(String purchaseJson) {
        FragmentActivity activity = urlHandler.getActivity();
        if (activity == null) {
            return;
        }

        // Restore reuses the purchase success flow, so the restored JSON string also becomes the
        // address loaded on OK.
        activity.runOnUiThread(new PurchaseSuccessDialog(this, activity, purchaseJson));
    }

    //Restore failed
    @Override public final void onRestoreFailed(int errorCode) {
        FragmentActivity activity = urlHandler.getActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new PurchaseErrorCodeDialog(this, activity, errorCode));
    }

    //Restore failed
    @Override public final void onRestoreFailed(String errorMessage) {
        FragmentActivity activity = urlHandler.getActivity();
        if (activity == null) {
            return;
        }

         activity.runOnUiThread(new PurchaseErrorMessageDialog(this, activity, errorMessage));
    }

}
