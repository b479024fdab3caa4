/*
 * Holds one shared identity whose uid and aid are MD5 hex digests of salted strings. setUid hashes
 * a raw UID and then hashes the result again to get the AID. getAid creates the AID on demand, and
 * buildHeader joins both into a semicolon-separated header string.
 */
package app.util;

import android.os.Build;
import android.text.TextUtils;

import app.viewmodel.MenuViewModel;
import logging.AppLogger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public final class DeviceIdentity {

    /**
     * All static methods read and write this one instance, so setUid, createAid and getAid share
     * the same uid and aid fields.
     */
    public static final DeviceIdentity instance;
    public boolean enabled;
    public String extra;
    public String uid;
    public String aid;
    public boolean ready;
    public ArrayList items;
    public MenuViewModel listener;

    static {
        DeviceIdentity identity = new DeviceIdentity();
        identity.enabled = false;
        identity.extra = "";
        instance = identity;
    }

    public static String appendAppSuffix(String url) {
        // Inserts before the fragment so the flag stays in the query: "page#top" becomes
        // "page?app#top". "#" has no special meaning in a regex, so replaceFirst treats it
        // literally.
        if (url.contains("#")) {
            return url.replaceFirst("#", "?app#");
        }
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        // Without a fragment, the suffix goes at the end: "page" becomes "page?app".
        sb.append("?app");
        return sb.toString();
    }

    public static String createAid(String uid) {
        DeviceIdentity identity = instance;
        // An empty or null UID yields "" and leaves the stored aid unchanged.
        if (TextUtils.isEmpty(uid)) {
            AppLogger.logger.e("UID is empty, cannot create AID", new Object[0]);
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(uid);
        sb.append("AID_SALT_PLACEHOLDER");
        // Also stores the result in the shared instance, so getAid returns it later.
        identity.aid = md5(sb.toString());
        return identity.aid;
    }

    public static void setUid(String uid) {
        DeviceIdentity identity = instance;
        if (!TextUtils.isEmpty(uid)) {
            StringBuilder sb = new StringBuilder();
            sb.append(uid);
            sb.append("UID_SALT_PLACEHOLDER");
            // uid holds the hash, not the raw value passed in. The AID is derived from this hash,
            // not from the raw input.
            identity.uid = md5(sb.toString());
            StringBuilder aidInput = new StringBuilder();
            aidInput.append(identity.uid);
            aidInput.append("AID_SALT_PLACEHOLDER");
            identity.aid = md5(aidInput.toString());
        }
    }

    public static String getAid() {
        DeviceIdentity identity = instance;
        String aid = identity.aid;
        // Only an empty string triggers creation from the current uid.
        if (TextUtils.equals("", aid)) {
            aid = createAid(identity.uid);
            identity.aid = aid;
        }
        return aid;
    }

    public static String buildHeader() {
        StringBuilder sb = new StringBuilder();
        sb.append("**boundary** X-SMARTPHONE-UID:");
        sb.append(instance.uid);
        sb.append(";X-SMARTPHONE-AID:");
        sb.append(getAid());
        sb.append(";v=1.9.0;osv=");
        sb.append(Build.VERSION.RELEASE);
        sb.append(";X-APP-ID:232;");
        // Each field ends with ';', so the app version closes the header.
        return sb.toString().concat("X-APP-VERSION:1.9.0;");
    }

    public static final String md5(String text) {
        StringBuilder stringBuilder;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            stringBuilder = new StringBuilder();
            messageDigest.reset();
            // getBytes() uses the platform default charset, so non-ASCII input hashes according to
            // that setting.
            messageDigest.update(text.getBytes());
            byte[] digest = messageDigest.digest();
            for (byte b : digest) {
                // Masking with 255 makes the byte unsigned. A byte of 10 gives "a", which is
                // padded to "0a", so the digest is always 32 hex characters.
                String hex = Integer.toHexString(b & 255);
                if (hex.length() == 1) {
                    stringBuilder.append("0");
                }
                stringBuilder.append(hex);
            }
            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException unused) {
            // A runtime without MD5 yields "", which callers receive as the id.
            return "";
        }
    }
}
