/*
 * A Runnable that hides the progress view and shows a success alert that cannot be cancelled. On
 * OK it resets the handler's navigation: it clears the back stack and pushes a new
 * WebContentFragment built from the string it was given.
 */
package app.ticket.webview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.home.BaseFragment3;
import jp.co.jalmevel.emtgapp.R;

public final class PurchaseSuccessDialog implements Runnable {

    public final BillingListener  listener;
    public final FragmentActivity activity;
    /**
     * Holds the string passed to onPurchaseSuccess or onRestoreSuccess, which is parsed as a URI
     * when OK is pressed.
     */
    public final String           url;

    public PurchaseSuccessDialog(BillingListener listener, FragmentActivity activity, String url) {
        this.listener = listener;
        this.activity = activity;
        this.url = url;
    }

    @Override public final void run() {
        if (listener.urlHandler.progressView != null) {
            listener.urlHandler.progressView.setVisibility(View.GONE);
        }

        // Because the dialog cannot be cancelled, it closes only through OK, which runs the
        // navigation below.
        new AlertDialog.Builder(activity)
        .setMessage(R.string.pbl_success)
        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override public final void onClick(DialogInterface dialog, int which) {
                // Set before the back stack is cleared and the fragment is pushed, so the flag is
                // already in place for the load that follows.
                listener.urlHandler.clearHistoryOnLoad = true;
                Uri uri = Uri.parse(url);

                // The back stack is cleared before the push, so the new fragment is not stacked on
                // top of earlier screens.
                listener.urlHandler.clearBackStack();
                listener.urlHandler.pushFragment(WebContentFragment.newInstance(uri.toString(), null, null), BaseFragment3.SlideAnimation.NONE, true);
            }
        })
        .setCancelable(false)
        .show();
    }

}
