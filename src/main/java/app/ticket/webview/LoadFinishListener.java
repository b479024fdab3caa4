/*
 * After each page load, reloads the parent fragment once if a login set pushMode, then clears the
 * flag so later loads do nothing.
 */
package app.ticket.webview;

import app.navigation.ReloadableFragment;

import jp.soltara.tixpluslib.helper.SoltaraHelperInterface;

public final class LoadFinishListener implements SoltaraHelperInterface.OnLoadInterface {

    public final ModalWebFragment fragment;

    public LoadFinishListener(ModalWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void pageLoaded() {
        if (fragment.pushMode) {
            // LoginPluginListener sets pushMode only when the parent is a ReloadableFragment, so
            // this cast holds on that path.
            ReloadableFragment reloadableFragment = (ReloadableFragment) fragment.parentFragment;
            reloadableFragment.reload();
        }
        fragment.pushMode = false;
    }
}
