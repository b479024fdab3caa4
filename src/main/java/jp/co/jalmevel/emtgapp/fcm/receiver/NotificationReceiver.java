/*
 * Handles a broadcast that carries a push notification's payload. It reads the URL extra and hands
 * it to DeepLinkRouter to open. When the boolean type extra is true, it also logs a Firebase
 * Analytics select_content event whose URL parameter is that URL with an app suffix added by
 * DeviceIdentity. A null intent only writes an error log.
 */
package jp.co.jalmevel.emtgapp.fcm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import logging.AppLogger;

import app.util.DeepLinkRouter;
import app.util.DeviceIdentity;

/**
 * プッシュ通知のレシーバ
 */
public class NotificationReceiver extends BroadcastReceiver {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean isLiveUrl;
        if (intent == null) {
            // nullだと困る
            AppLogger.log.e("Intent = null!");
        } else {
            // getStringExtra returns null when the extra is missing, and that null is passed
            // unchanged to the router and, in the live case, to appendAppSuffix.
            final String url = intent.getStringExtra("niotif_url");
            DeepLinkRouter.open(context, url);

            // This defaults to false when the extra is absent, so only notifications that set it
            // explicitly are counted in analytics.
            isLiveUrl = intent.getBooleanExtra("noti_type", false);
            if (isLiveUrl) {
                String attachedURL = DeviceIdentity.appendAppSuffix(url);
                Bundle bundle = new Bundle();
                bundle.putString("content", "push_pageview");
                bundle.putString("content_type", "notequalme_live");
                bundle.putString("URL", attachedURL);
                FirebaseAnalytics.getInstance(context).logEvent("select_content", bundle);
                // The branch only shapes the debug line for a null or empty suffixed URL; the
                // analytics event has already been sent in both cases.
                if (TextUtils.isEmpty(attachedURL)) {
                    AppLogger.log.d("[Firebase] sendEvent push_pageview");
                } else {
                    AppLogger.log.d("[Firebase] sendEvent push_pageview url ".concat(attachedURL));
                }
            }
        }
    }
}
