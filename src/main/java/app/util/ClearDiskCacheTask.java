/*
 * Clears Glide's disk cache from the AsyncTask worker thread and logs when done.
 */
package app.util;

import android.os.AsyncTask;
import android.os.Looper;

import com.bumptech.glide.Glide;

import jp.co.jalmevel.emtgapp.utils.WrapGlide;

import logging.AppLogger;

public final class ClearDiskCacheTask extends AsyncTask<Void, Void, Void> {

    public final WrapGlide glide;

    public ClearDiskCacheTask(WrapGlide wrapGlide) {
        this.glide = wrapGlide;
    }

    @Override
    public final Void doInBackground(Void... params) {
        Glide glideInstance = Glide.get(this.glide.context);
        // Glide requires disk-cache clearing off the main thread, so running on the main looper
        // fails fast instead of blocking the UI.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
        glideInstance.clearDiskCache();
        AppLogger.logger.d("clearDiskCache", new Object[0]);
        return null;
    }
}
