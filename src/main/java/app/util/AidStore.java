/*
 * Looks up the stored AID in the EmtgPreferences store. If none is stored, it derives one from the
 * stored UID and saves it there.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class AidStore {
    public static String loadAid(Context context) {
        // The default "" means a missing key reads as empty, never null.
        String prefs = getPreferences(context).getString("APP-AID", "");
        if (!TextUtils.equals("", prefs)) {
            return prefs;
        }
        String string = context.getSharedPreferences("EmtgPreferences", 0).getString("APP-UID", "");
        // With neither an AID nor a UID stored, the method falls through and returns "".
        if (!TextUtils.isEmpty(string)) {
            String createAid = DeviceIdentity.createAid(string);
            // apply() writes asynchronously, so later calls find the AID without deriving it
            // again.
            context.getSharedPreferences("EmtgPreferences", 0).edit().putString("APP-AID", createAid).apply();
            return createAid;
        }
        return prefs;
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("EmtgPreferences", 0);
    }
}
