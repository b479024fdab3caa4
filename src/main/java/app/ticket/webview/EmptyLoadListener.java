/*
 * Load callback for SoltaraHelper that ignores every page-loaded notification.
 */
package app.ticket.webview;

import jp.soltara.tixpluslib.helper.SoltaraHelperInterface;

public final class EmptyLoadListener implements SoltaraHelperInterface.OnLoadInterface {
    @Override
    public final void pageLoaded() {
    }
}
