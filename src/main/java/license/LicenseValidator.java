package license;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.facebook.react.bridge.ReactContext;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Asks the licence server whether this app's licence key is valid and stores the answer in
 * SharedPreferences "DZSDK" / "License Status". Both the key and the server address come from the
 * application's meta-data (jp.co.melnoria.dzsdk.LICENSE_KEY, jp.co.melnoria.dzsdk.LICENSE_SERVER_URL).
 * Without a key, without a server, or when the server does not answer "valid", the status is false.
 */
public final class LicenseValidator
{
    public static volatile Context context;

    public static void validate(ReactContext reactContext)
    {
        // The context from initLicense is used when set. Otherwise the React context's application
        // context is used.
        Context appContext = context != null ? context : reactContext.getApplicationContext();
        boolean valid = false;
        try {
            ApplicationInfo info = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            // An app with no meta-data reads as an empty bundle. Both lookups then give null, and
            // the status is written as false.
            Bundle metaData = info.metaData != null ? info.metaData : new Bundle();
            String key = metaData.getString("jp.co.melnoria.dzsdk.LICENSE_KEY");
            String server = metaData.getString("jp.co.melnoria.dzsdk.LICENSE_SERVER_URL");
            if (key != null && server != null) {
                valid = askServer(server, appContext.getPackageName(), key);
            }
        } catch (PackageManager.NameNotFoundException | IOException e) {
            valid = false;
        }
        // The status is written on every call, so a failed check overwrites an earlier true. apply
        // writes asynchronously.
        appContext.getSharedPreferences("DZSDK", Context.MODE_PRIVATE).edit().putBoolean("License Status", valid).apply();
    }

    private static boolean askServer(String server, String packageName, String key) throws IOException
    {
        HttpURLConnection connection = (HttpURLConnection) new URL(server).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Each timeout is 5000 ms, so a stalled server can delay the answer by about ten
            // seconds.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("package=" + packageName + "&key=" + key).getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200 counts as not valid, without reading the body.
            if (connection.getResponseCode() != 200) {
                return false;
            }
            // Only the exact body "valid" counts, once surrounding whitespace is trimmed. "Valid"
            // or "valid!" do not.
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim().equals("valid");
        } finally {
            // This runs on every path, including the early false and a thrown IOException.
            connection.disconnect();
        }
    }
}
