/*
 * Reacts to plugin callback URLs from the web view; only a path containing "loginFinish" is acted
 * on. For that path it clears the disk cache through WrapGlide, records the current time as the
 * image-cache signature, notifies a ScreenRouter parent, arms a reload of the parent and posts
 * LoginSuccessEvent.
 */
package app.ticket.webview;

import android.content.Context;
import android.net.Uri;

import app.events.EventBus;
import app.events.LoginSuccessEvent;
import logging.AppLogger;
import app.navigation.ReloadableFragment;
import app.module.navigation.ScreenRouter;
import app.util.ClearDiskCacheTask;

import jp.co.jalmevel.emtgapp.model.EmtgRepository;
import jp.co.jalmevel.emtgapp.utils.WrapGlide;
import jp.soltara.tixpluslib.helper.SoltaraHelperInterface;

public final class LoginPluginListener implements SoltaraHelperInterface.PluginInterface {

    public final ModalWebFragment fragment;

    public LoginPluginListener(ModalWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPluginResult(String url) {
        String path = Uri.parse(url).getPath();
        String query = Uri.parse(url).getQuery();
        AppLogger.tree.d("onPluginResult path : " + path, new Object[0]);
        if (path.contains("loginFinish")) {
            AppLogger.tree.d("loginFinish!!!!");
            // The cache steps need a context and are skipped when the fragment is detached; the
            // steps after this block still run.
            if (fragment.getContext() != null) {
                Context applicationContext = fragment.getContext().getApplicationContext();
                WrapGlide wrapGlide = new WrapGlide(applicationContext);
                new ClearDiskCacheTask(wrapGlide).execute();
                EmtgRepository emtgRepository = new EmtgRepository(applicationContext);
                emtgRepository.storeImageCacheSignature(System.currentTimeMillis());
            }
            if (fragment.parentFragment != null && fragment.parentFragment instanceof ScreenRouter) {
                ((ScreenRouter) fragment.parentFragment).onLoginFinished();
            }
            if (fragment.parentFragment != null && fragment.parentFragment instanceof ReloadableFragment) {
                // pushMode makes LoadFinishListener reload the parent after the next page load.
                fragment.pushMode = true;
            }
            EventBus.post(new LoginSuccessEvent());
        }
    }
}
