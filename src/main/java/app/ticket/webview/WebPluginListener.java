/*
 * Handles plugin callback URLs for WebPageFragment: "smsFinish" reopens the page and "loginFinish"
 * posts LoginSuccessEvent, tested in that order, so a path containing both only reopens.
 */
package app.ticket.webview;

import android.net.Uri;

import app.events.EventBus;
import app.events.LoginSuccessEvent;

import jp.soltara.tixpluslib.helper.SoltaraHelperInterface;

public final class WebPluginListener implements SoltaraHelperInterface.PluginInterface {

    public final WebPageFragment fragment;

    public WebPluginListener(WebPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPluginResult(String url) {
        String path = Uri.parse(url).getPath();
        String query = Uri.parse(url).getQuery();
        if (path.contains("smsFinish")) {
            fragment.openWebPage();
        } else if (path.contains("loginFinish")) {
            EventBus.post(new LoginSuccessEvent());
        }
    }
}
