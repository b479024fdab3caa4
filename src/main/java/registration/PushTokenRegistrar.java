package registration;

import android.content.Context;

import io.reactivex.schedulers.Schedulers;

import jp.co.jalmevel.emtgapp.model.EmtgDataAcquirer;

import logging.AppLogger;

/**
 * Sends the device's push token to the app's API (the push registration call).
 */
public final class PushTokenRegistrar {
    public static void register(Context context, EmtgDataAcquirer api, String token) {
        // The work runs on the io scheduler, and both outcomes are only logged. The error handler
        // is needed: without one, RxJava passes the failure to its global handler, which by
        // default crashes.
        api.postRegistrationIdObservable(token)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> AppLogger.logger.d("push registration: " + response),
                        error -> AppLogger.logger.e("push registration failed: " + error));
    }
}
