package startup;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import base.BaseActivity;
import base.CacheClearTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

/**
 * Run on the activity's executor at each start: reads the remote cache-clear counter and clears the
 * image cache when it grew. The file host is the setting "storage_base_url" (default shared
 * preferences), by default the app's storage host. (The same job as kind 4 of
 * app/runtime/CallbackRunner, whose other kinds stay out of the build.)
 */
public final class StartupTask implements Runnable {
    public static final String STORAGE_BASE_URL = "storage_base_url";

    public final Object target;
    public final int kind;

    public StartupTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        int version = BaseActivity.version;
        // target must be a MainActivity. Any other object throws ClassCastException here, outside
        // the try.
        MainActivity activity = (MainActivity) target;
        Integer num = null;
        // Each timeout is 5000 ms, so a stalled server can hold this for about ten seconds.
        try {
            // The base must end with a slash, because the file path is appended to it as is.
            String base = PreferenceManager.getDefaultSharedPreferences(activity).getString(STORAGE_BASE_URL, "https://storage.example/");
            HttpURLConnection httpUrlConnection = (HttpURLConnection) new URL(base + "prod/public/app/app_s3_cache_clear.txt").openConnection();
            httpUrlConnection.setRequestMethod("GET");
            httpUrlConnection.setConnectTimeout(5000);
            httpUrlConnection.setReadTimeout(5000);
            if (httpUrlConnection.getResponseCode() == 200) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpUrlConnection.getInputStream()));
                // Only the first line of the file is read.
                String readLine = bufferedReader.readLine();
                bufferedReader.close();
                // A non-200 response leaves num null, and so does an empty body (readLine returns
                // null) or a non-numeric line. In all of these cases nothing is cleared.
                num = Integer.parseInt(readLine.trim());
            }
        } catch (Exception unused) {
        }
        if (num != null) {
            // Mode 0 is MODE_PRIVATE.
            SharedPreferences sharedPreferences = activity.getSharedPreferences("ArtistApp", 0);
            int storedIncrement = sharedPreferences.getInt("IMAGE_CACHE_INCREMENT", 0);
            // The stored counter defaults to 0. With stored 3, a remote 4 posts a clear, while 3 or
            // lower does nothing. The clear runs on the activity's handler.
            if (num.intValue() > storedIncrement) {
                // The clear is posted rather than run here, and the new counter is handed to the
                // task with it.
                activity.handler.post(new CacheClearTask(activity, sharedPreferences, num, 0));
            }
        }
    }
}
