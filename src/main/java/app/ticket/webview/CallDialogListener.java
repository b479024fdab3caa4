/*
 * On a dialog click, whichever button was pressed, starts an ACTION_CALL intent for the stored
 * number through DeepLinkRouter, using the context of the web view client's host.
 */
package app.ticket.webview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.util.DeepLinkRouter;

public final class CallDialogListener implements DialogInterface.OnClickListener {

    public final AppWebViewClient fragment;
    public final String phoneNumber;

    public CallDialogListener(AppWebViewClient fragment, String phoneNumber) {
        this.fragment = fragment;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String formatted = "tel:" + phoneNumber;
        Context context = fragment.host.getContext();
        Uri uri = Uri.parse(formatted);
        // ACTION_CALL places the call directly and needs the CALL_PHONE permission; a number "123"
        // becomes "tel:123".
        Intent intent = new Intent("android.intent.action.CALL", uri);
        DeepLinkRouter.open(context, intent);
    }
}
