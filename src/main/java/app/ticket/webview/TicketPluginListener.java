/*
 * Handles plugin callback URLs for TicketFragment: a "smsFinish" path reopens the ticket web view,
 * and a "loginFinish" path posts LoginSuccessEvent. The smsFinish test comes first, so a path
 * containing both only reopens.
 */
package app.ticket.webview;

import android.net.Uri;

import app.events.EventBus;
import app.events.LoginSuccessEvent;

import jp.soltara.tixpluslib.helper.SoltaraHelperInterface;

public final class TicketPluginListener implements SoltaraHelperInterface.PluginInterface {

    public final TicketFragment fragment;

    public TicketPluginListener(TicketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPluginResult(String url) {
        String path = Uri.parse(url).getPath();
        String query = Uri.parse(url).getQuery();
        if (path.contains("smsFinish")) {
            fragment.openTicketWebView();
        } else if (path.contains("loginFinish")) {
            EventBus.post(new LoginSuccessEvent());
        }
    }
}
