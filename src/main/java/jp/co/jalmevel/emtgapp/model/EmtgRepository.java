/*
 * Keeps small pieces of app state in SharedPreferences: mostly the "prefs" file, the package's
 * default settings file for the movie auto-play choice, and a separate "push_info" file reached
 * through static helpers. Selected strings are encrypted with AES/CBC/PKCS5Padding, using a key
 * taken from EncryptManager and a 16-byte IV held in a static field. The IV is persisted in
 * "prefs" only after EncryptManager's keystore wraps it and it is Base64-encoded. The constructor
 * loads the key and the IV, so it must run before any encrypted read or write, and getIV throws if
 * it has not. Also stores region info as a comma-joined string, per-tag counters, and maps
 * auto-play settings to the enum.
 */
package jp.co.jalmevel.emtgapp.model;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.security.SecureRandom;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.api.entities.region.Area;
import jp.co.jalmevel.emtgapp.api.entities.region.Prefecture;

/**
 * 軽量データの保存用クラス。
 * 以下の処理をしている
 * - EncryptManagerと連携して暗号化、復号化を行う。
 * - SharedPreferencesの保存、読み込み
 */
public class EmtgRepository {
    private static final String KEY_UUID = "uuid";
    /**
     * Per-tag counters are stored under this prefix followed by the caller's tag.
     */
    private static final String KEY_PENDING_FRAGMENT_BACK_REQUEST_CNT_PREFIX = "key_fragment_back_req_cnt_";
    /**
     * Default count returned when no counter has been stored for a tag yet.
     */
    private static final int KEY_PENDING_FRAGMENT_BACK_REQUEST_CNT = 0;
    private static final String KEY_FCM_TOKEN = "fcm_token";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_IMAGE_CACHE_SIGNATURE = "image_cache_signature";
    private static final String KEY_REGION_INFO = "KEY_REGION_INFO";
    private static final String KEY_UPDATED_MOVIE_AUTO_PLAY = "updated_movie_auto_play";

    /**
     * Preference key holding the Base64 text of the wrapped key that getDBKey generates.
     */
    private static final String DB_KEY = "encrypt_key";
    /**
     * Preference key holding the Base64 text of the wrapped IV written by initIV.
     */
    private static final String IV = "secret_key";
    private static final String DEFAULT_FILE = "prefs";
    /**
     * A separate file that the static notification-ID helpers can open with only a Context,
     * without creating an instance.
     */
    private static final String PUSH_ID_FILE = "push_info";
    private static final String KEY_CUSTOM_SCHEME = "custom_scheme";
    private static final String KEY_LAST_NOTIFICATION_ID = "notification_id";

    private static final String KEY_PUSH_NOTIFICATION_INCOMING = "push_notification_incoming";
    private static final String KEY_COACH_VIEW_SHOWN = "coach_view_shown";
    private static final String EXTERNAL_STORAGE_PERMISSION_NEVER_ASK_AGAIN = "EXTERNAL_STORAGE_PERMISSION_NEVER_ASK_AGAIN";
    private static final String CALENDAR_PERMISSION_NEVER_ASK_AGAIN = "CALENDAR_PERMISSION_NEVER_ASK_AGAIN";
    private static final String KEY_MOVIE_AUTO_PLAY_SETTINGS = "movie_auto_play";

    private static final boolean DEFAULT_FIRST_LAUNCH_VALUE = true;
    private static final boolean DEFAULT_COACH_VIEW_SHOWN_VALUE = true;
    private static final String DEFAULT_KEY_UUID_VALUE = "";
    private static final String DEFAULT_KEY_FCM_TOKEN_VALUE = "";
    private static final String DEFAULT_CUSTOM_SCHEME_VALUE = "";
    /**
     * Default region as four comma-separated fields, ordered prefecture, area code, area name and
     * city name, the same order setRegionInfo writes and getRegionInfo reads.
     */
    private static final String DEFAULT_REGION_INFO = "東京都,a13011,23区西部,新宿区";
    private static final boolean DEFAULT_UPDATED_MOVIE_AUTO_PLAY_VALUE = false;

    private static final String TAG = EmtgRepository.class.getSimpleName();

    /**
     * 端末内の値を保存するためのPreference。
     * {@link #getDBKey(Context)}のファイル
     */
    private final SharedPreferences mPref;
    /**
     * 設定画面用のPreference
     */
    private final SharedPreferences mPrefWithSettings;
    /**
     * 保存値の暗号化のための鍵
     */
    private static byte[] mEncryptDatabaseKey;
    /**
     * Both the key and the IV are static, so every instance in the process shares them. The key is
     * reassigned by each constructor call, while the IV is loaded only once.
     */
    private static byte[] mIV;

    private final EncryptManager mEncryptManager;

    /**
     * Cancels notification IDs 0 through the stored last ID inclusive, then resets that ID to 0.
     * For example, a stored 3 cancels 0, 1, 2 and 3, and a stored 0 cancels only ID 0.
     */
    public static void clearPushNotificationID(final Context context) {
        final int lastID = loadPushNotificationID(context);
        // 受信できてなかったPush通知をクリアします。
        // 最後のIDも含めてキャンセルする。
        final NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int idx = 0; idx <= lastID; idx++) {
            nm.cancel(idx);
        }

        // ノティフィケーションIDもクリアします。
        savePushNotificationID(context, 0);
    }

    /**
     * 暗号化に使用されるInitialization Vectorを返す。
     * @return mIV
     */
    private byte[] getIV() {
        // Guards the cipher calls, which need the IV that the constructor loads.
        if (null == mIV) {
            throw new IllegalStateException("Uninitialized IV.");
        }
        return mIV;
    }

    /**
     * 暗号化に使用するInitialization Vectorの作成とその取得を行う。
     */
    private byte[] initIV(final Context context) {
        // Once loaded, the in-memory IV is reused without reading preferences again.
        if (null != mIV) {
            return mIV;
        }

        // An absent or empty stored value means no IV exists yet, so a new one is generated.
        final String ivBase64Encoded = mPref.getString(IV, "");
        if (TextUtils.isEmpty(ivBase64Encoded)) {
            // 鍵の生成
            mIV = new byte[16];
            final SecureRandom rand;
            rand = new SecureRandom();
            // Sixteen bytes match the AES block size that CBC mode requires for its IV.
            rand.nextBytes(mIV);
            // 保存
            final byte[] encryptedIV = mEncryptManager.encryptKeyStore(context, EncryptManager.getIV_Alias(), mIV); //暗号化
            final String ivEncoded = Base64.encodeToString(encryptedIV, Base64.DEFAULT); // Base64に変換
            // Only the keystore-wrapped form is written, so the raw IV exists only in memory.
            setPrefString(IV, ivEncoded);
        } else {
            // 鍵の復元
            mIV = Base64.decode(ivBase64Encoded, Base64.DEFAULT);
            try {
                // If unwrapping fails, a new random IV replaces the stored one. Values encrypted
                // under the old IV then no longer decrypt to their original text.
                mIV = mEncryptManager.decryptKeyStore(context, EncryptManager.getIV_Alias(), mIV); //復号化
            } catch (final Exception exception) {
                // 復号に失敗した場合は、改めて生成させる。
                // 鍵の生成
                mIV = new byte[16];
                final SecureRandom rand;
                rand = new SecureRandom();
                rand.nextBytes(mIV);
                // 保存
                final byte[] encryptedIV = mEncryptManager.encryptKeyStore(context, EncryptManager.getIV_Alias(), mIV); //暗号化
                final String ivEncoded = Base64.encodeToString(encryptedIV, Base64.DEFAULT); // Base64に変換
                setPrefString(IV, ivEncoded);
            }
        }
        return mIV;
    }

    public static int loadPushNotificationID(final Context context) {
        // Returns 0 when no notification ID has been stored yet.
        return context.getSharedPreferences(PUSH_ID_FILE, Context.MODE_PRIVATE).getInt(KEY_LAST_NOTIFICATION_ID,0);
    }

    public static void savePushNotificationID(final Context context, final int id) {
        // Uses apply, so the write finishes asynchronously, unlike the commit calls used by the
        // instance setters.
        context.getSharedPreferences(PUSH_ID_FILE, Context.MODE_PRIVATE).edit().putInt(KEY_LAST_NOTIFICATION_ID,id).apply();
    }

    public EmtgRepository(final Context context) {
        mPref = context.getSharedPreferences(DEFAULT_FILE, Context.MODE_PRIVATE);
        // This package name plus "_preferences" is the file that Android's default shared
        // preferences use, which is where a settings screen keeps its values.
        mPrefWithSettings = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        mEncryptManager = EncryptManager.getInstance(context.getApplicationContext());

        // Encryption uses EncryptManager's default key, not the one getDBKey produces.
        mEncryptDatabaseKey = mEncryptManager.getDefaultKey();

        // initIV reads mPref and calls mEncryptManager, so it must run after both fields above
        // have been assigned.
        if (null == mIV) {
            mIV = initIV(context);
        }
    }

    public void setAppId() {
        // Stored encrypted, like the token in storeFcmDeviceToken.
        setEncryptPrefString("X-APP-ID", "232");
    }

    /**
     * 入力されたキーに関するBooleanのFlagに対して値を保存する。
     */
    @SuppressLint("CommitPrefEdits")
    public void setPrefFlag(final String key, final boolean value) {
        SharedPreferences.Editor edit = mPref.edit();
        edit.putBoolean(key, value);
        // commit writes synchronously and returns only after the write is done. The other setters
        // that use commit share this behavior.
        edit.commit();
    }

    /**
     * 入力されたキーに関してBooleanのFlagを取得して返す。
     * defaultValueはキーに該当する値が無い時などに返される値。
     */
    public boolean getPrefFlag(final String key, final boolean defaultValue) {
        return mPref.getBoolean(key, defaultValue);
    }

    /**
     * 暗号化された状態で指定された値を端末内に保存する
     */
    @SuppressLint("CommitPrefEdits")
    public void setEncryptPrefString(final String key, final String value) {
        // Empty text is stored unencrypted. A null value goes to putString, which removes the key,
        // so a later read returns the caller's default.
        if (TextUtils.isEmpty(value)) {
            setPrefString(key, value);
            return;
        }
        // If anything in the try block throws, nothing is written and any previous value under the
        // key stays as it was.
        try {
            // 暗号化
            final SecretKeySpec key2 = new SecretKeySpec(mEncryptDatabaseKey, "AES");
            // PKCS5 padding rounds the data up to whole 16-byte blocks. A 5-byte value becomes 16
            // bytes of ciphertext, which is 24 Base64 characters, and Base64.DEFAULT adds a
            // trailing newline.
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding"); //インスタンス作成
            cipher.init(Cipher.ENCRYPT_MODE, key2, new IvParameterSpec(getIV())); //初期化
            // Encodes with the platform default charset, which is UTF-8 on Android and matches the
            // UTF-8 decode in getEncryptPrefString.
            final byte[] encrypted = cipher.doFinal(value.getBytes()); //暗号化
            final String valueEncoded = Base64.encodeToString(encrypted, Base64.DEFAULT); //Base64に変換
            // 保存
            setPrefString(key, valueEncoded);
        } catch (Exception e) {
            // 暗号化に失敗した場合は保存しない
        }
    }

    /**
     * 指定されたキーで暗号化されている端末内のデータを復号化して返す。
     * 無い場合はdefaultValueを返す。
     */
    public String getEncryptPrefString(final String key, final String defaultValue) {
        // A missing key returns the caller's default. A stored empty string returns "" whatever
        // default is given.
        if (!mPref.contains(key)) {
            return defaultValue;
        }
        final String valueEncoded = mPref.getString(key, "");
        if (TextUtils.isEmpty(valueEncoded)) {
            return "";
        }

        final byte[] encrypted = Base64.decode(valueEncoded, Base64.DEFAULT);
        try {
            final SecretKeySpec key2 = new SecretKeySpec(mEncryptDatabaseKey, "AES");
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key2, new IvParameterSpec(getIV()));
            final byte[] original = cipher.doFinal(encrypted);
            return new String(original, "UTF-8");
        } catch (Exception e) {
            // A wrong key, a changed IV or a bad padding check all end here and yield the default
            // value.
            return defaultValue;
        }
    }

    /**
     * 指定された文字列をキーとして端末内に保存する。
     */
    @SuppressLint("CommitPrefEdits")
    public void setPrefString(final String key, final String value) {
        SharedPreferences.Editor edit = mPref.edit();
        edit.putString(key, value);
        edit.commit();
    }

    /**
     * 指定されたキーで文字列となっているデータを取得する。
     * defaultValueは端末内にキーと一致するものが無い場合に返される。
     */
    public String getPrefString(final String key, final String defaultValue) {
        return mPref.getString(key, defaultValue);
    }

    @SuppressLint("CommitPrefEdits")
    public void setPrefInt(final String key, final int value) {
        // Same synchronous commit pattern as setPrefFlag.
        SharedPreferences.Editor edit = mPref.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public int getPrefInt(final String key, final int defaultValue) {
        return mPref.getInt(key, defaultValue);
    }

    @SuppressLint("CommitPrefEdits")
    public void setPrefLong(final String key, final long value) {
        // Same synchronous commit pattern as setPrefFlag.
        SharedPreferences.Editor edit = mPref.edit();
        edit.putLong(key, value);
        edit.commit();
    }

    public long getPrefLong(final String key, final long defaultValue) {
        return mPref.getLong(key, defaultValue);
    }

    /**
     * 端末内の暗号化鍵を保持するための領域にアクセスして暗号化鍵を返す。
     * もし端末内に検出されない場合は新しく作り保存する。
     */
    public byte[] getDBKey(final Context context){
        // 端末内に設定されている暗号鍵を取得
        String dbKeyEncoded = mPref.getString(DB_KEY, "");

        // Produces 64 random bytes, wraps them with EncryptManager's default alias and stores the
        // Base64 text under DB_KEY. On later calls it unwraps the stored copy instead. If
        // unwrapping fails, it generates and stores a fresh key, just as initIV does.
        byte[] dbKey;

        // もし検出されないようであれば新しく作り保存する
        if (TextUtils.isEmpty(dbKeyEncoded)) {
            // 鍵の生成
            dbKey = new byte[64];
            final SecureRandom rand;
            rand = new SecureRandom();
            rand.nextBytes(dbKey);
            // 保存
            byte[] encryptedDBKey = mEncryptManager.encryptKeyStore(context, EncryptManager.getDefaultAlias(), dbKey); //暗号化
            final String dbKeyEncoded2 = Base64.encodeToString(encryptedDBKey, Base64.DEFAULT); // Base64に変換
            setPrefString(DB_KEY, dbKeyEncoded2);
        } else {
            // 鍵の復元
            dbKey = Base64.decode(dbKeyEncoded, Base64.DEFAULT);
            try {
                dbKey = mEncryptManager.decryptKeyStore(context, EncryptManager.getDefaultAlias(), dbKey); //復号化
            } catch (final Exception exception) {
                // 復号に失敗した場合は、改めて生成させる。
                // 鍵の生成
                dbKey = new byte[64];
                final SecureRandom rand;
                rand = new SecureRandom();
                rand.nextBytes(dbKey);
                // 保存
                byte[] encryptedDBKey = mEncryptManager.encryptKeyStore(context, EncryptManager.getDefaultAlias(), dbKey); //暗号化
                final String dbKeyEncoded2 = Base64.encodeToString(encryptedDBKey, Base64.DEFAULT); // Base64に変換
                setPrefString(DB_KEY, dbKeyEncoded2);
            }
        }

        return dbKey;
    }

    /**
     * 以下、各種データ保存メソッド群
     * Stringで渡したデータはそのまま保存され、
     * 暗号化が必要なものは暗号化されて保存される。
     */
    public void storeUUID(final String uuid) {
        // The UUID is stored as plain text, not encrypted.
        setPrefString(KEY_UUID, uuid);
    }

    public String loadUUID() {
        return getPrefString(KEY_UUID, DEFAULT_KEY_UUID_VALUE);
    }

    public void storeFcmDeviceToken(final String token) {
        // The token is stored encrypted, so loadFcmDeviceToken depends on the same key and IV.
        setEncryptPrefString(KEY_FCM_TOKEN, token);
    }

    public String loadFcmDeviceToken() {
        return getEncryptPrefString(KEY_FCM_TOKEN, DEFAULT_KEY_FCM_TOKEN_VALUE);
    }

    public void clearFcmDeviceToken() {
        // Storing "" keeps the key present but empty, so loadFcmDeviceToken then returns "" rather
        // than its default.
        setEncryptPrefString(KEY_FCM_TOKEN, "");
    }

    public boolean isFirstLaunch() {
        // Returns true until setFirstLaunch has written false.
        return getPrefFlag(KEY_FIRST_LAUNCH, DEFAULT_FIRST_LAUNCH_VALUE);
    }

    public void setFirstLaunch() {
        setPrefFlag(KEY_FIRST_LAUNCH, false);
    }

    public Long loadImageCacheSignature() {
        // Returns 0 when nothing is stored. The result is boxed into a Long.
        return getPrefLong(KEY_IMAGE_CACHE_SIGNATURE, 0L);
    }

    public void storeImageCacheSignature(Long lastUpdated) {
        // The Long argument is unboxed when written, so passing null throws a
        // NullPointerException.
        setPrefLong(KEY_IMAGE_CACHE_SIGNATURE, lastUpdated);
    }

    public void storeCustomScheme(String customSchem) {
        setPrefString(KEY_CUSTOM_SCHEME, customSchem);
    }

    public String loadCustomScheme() {
        return getPrefString(KEY_CUSTOM_SCHEME, DEFAULT_CUSTOM_SCHEME_VALUE);
    }

    public void clearCustomScheme() {
        setPrefString(KEY_CUSTOM_SCHEME, "");
    }

    public void savePushNotificationIncoming(final boolean isIncoming) {
        setPrefFlag(KEY_PUSH_NOTIFICATION_INCOMING, isIncoming);
    }

    public boolean loadPushNotificationIncoming() {
        return getPrefFlag(KEY_PUSH_NOTIFICATION_INCOMING, false);
    }

    public void setCoachViewHideFlag() {
        setPrefFlag(KEY_COACH_VIEW_SHOWN, false);
    }

    public boolean isCoachViewDisplayFlag() {
        // Defaults to true, so the coach view counts as displayable until setCoachViewHideFlag
        // stores false.
        return getPrefFlag(KEY_COACH_VIEW_SHOWN, DEFAULT_COACH_VIEW_SHOWN_VALUE);
    }

    public void setExternalStoragePermissionNeverAskAgain(final boolean isNeverAskAgain) {
        setPrefFlag(EXTERNAL_STORAGE_PERMISSION_NEVER_ASK_AGAIN, isNeverAskAgain);
    }

    public boolean getExternalStoragePermissionNeverAskAgain() {
        return getPrefFlag(EXTERNAL_STORAGE_PERMISSION_NEVER_ASK_AGAIN, false);
    }

    public void setCalendarPermissionNeverAskAgain(final boolean isNeverAskAgain) {
        setPrefFlag(CALENDAR_PERMISSION_NEVER_ASK_AGAIN, isNeverAskAgain);
    }

    public boolean getCalendarPermissionNeverAskAgain() {
        return getPrefFlag(CALENDAR_PERMISSION_NEVER_ASK_AGAIN, false);
    }

    public void setMovieAutoPlaySettings(final String item) {
        final SharedPreferences.Editor editSetting = mPrefWithSettings.edit();
        // Written to the settings file, not to "prefs".
        editSetting.putString(KEY_MOVIE_AUTO_PLAY_SETTINGS, item);
        editSetting.commit();
    }

    public String getMovieAutoPlaySettings(final String initValue) {
        return mPrefWithSettings.getString(KEY_MOVIE_AUTO_PLAY_SETTINGS, initValue);
    }

    public void setUpdatedMovieAutoPlaySetting() {
        // Only ever sets the flag to true. Nothing in this class clears it.
        setPrefFlag(KEY_UPDATED_MOVIE_AUTO_PLAY, true);
    }

    public boolean isUpdatedMovieAutoPlaySetting() {
        return getPrefFlag(KEY_UPDATED_MOVIE_AUTO_PLAY, DEFAULT_UPDATED_MOVIE_AUTO_PLAY_VALUE);
    }

    /**
     * 地域情報をカンマ区切りで保存する。
     * @param prefecture 都道府県
     * @param area エリア
     */
    public void setRegionInfo(final Prefecture prefecture, final Area area) {
        // Fields must not contain commas, because getRegionInfo splits on every comma to find
        // them.
        final StringBuilder sb = new StringBuilder(prefecture.getPrefecture())
                .append(",")
                .append(area.getAreaCode())
                .append(",")
                .append(area.getAreaName())
                .append(",")
                .append(area.getCityName());
        setPrefString(KEY_REGION_INFO, sb.toString());
    }

    public Prefecture getRegionInfo() {
        final String rawData = getPrefString(KEY_REGION_INFO, DEFAULT_REGION_INFO);
        // A limit of -1 keeps trailing empty fields, so "a,b,c," still yields four fields with an
        // empty city. The default value splits into 東京都, a13011, 23区西部 and 新宿区. A string with
        // fewer than four fields throws ArrayIndexOutOfBoundsException at the index reads below.
        final String[] fields = rawData.split(",", -1);
        final String prefecture = fields[0];
        final String areaCode = fields[1];
        final String areaName = fields[2];
        final String cityName = fields[3];
        final String attachedId = "";
        // The stored form has no attached ID, so the rebuilt Area always gets "".
        final Area area = new Area(areaCode, areaName, cityName, attachedId);
        final ArrayList<Area> areaList = new ArrayList<>();
        areaList.add(area);
        final Prefecture prefWrapper = new Prefecture(prefecture, areaList);
        return prefWrapper;
    }

    public synchronized void addFragmentBackReqCnt(final String tag) {
        // Reads, increments and writes the counter. synchronized on this instance keeps concurrent
        // calls on one instance from losing an increment.
        final int cnt = getPrefInt(KEY_PENDING_FRAGMENT_BACK_REQUEST_CNT_PREFIX + tag, KEY_PENDING_FRAGMENT_BACK_REQUEST_CNT) + 1;
        setPrefInt(KEY_PENDING_FRAGMENT_BACK_REQUEST_CNT_PREFIX + tag, cnt);

    }

    public synchronized int popFragmentBackReqCnt(final String tag) {
        // Returns the pending count and resets it to 0, writing only when the count is positive.
        final int result = getPrefInt(KEY_PENDING_FRAGMENT_BACK_REQUEST_CNT_PREFIX + tag, KEY_PENDING_FRAGMENT_BACK_REQUEST_CNT);
        if (result > 0) {
            setPrefInt(KEY_PENDING_FRAGMENT_BACK_REQUEST_CNT_PREFIX + tag, 0);
        }

        return result;
    }

    /**
     * 動画の自動再生設定のenum
     */
    public enum eMovieAutoPlayType{
        /**
         * The type numbers 0 to 2 are what getType matches against.
         */
        AUTO_PLAY(0, R.string.emtg_settings_movie_auto_play_entries_auto_play),
        WIFI_ONLY(1, R.string.emtg_settings_movie_auto_play_entries_wifi_only),
        NOT_PLAY(2, R.string.emtg_settings_movie_auto_play_entries_no_auto_play);

        int type;
        int resourcesId;

        eMovieAutoPlayType(int type, int resourcesId) {
            this.type = type;
            this.resourcesId = resourcesId;
        }

        public static int size() {
            return values().length;
        }

        /**
         * Compares the localized label text, so statusStr must match a string resource exactly. An
         * unmatched string falls back to WIFI_ONLY.
         */
        public static eMovieAutoPlayType getMatchingType(final Context context, final String statusStr) {
            for (eMovieAutoPlayType value: values()) {
                if (getMovieAutoPlayStateString(context, value).equals(statusStr)) {
                    return value;
                }
            }
            return WIFI_ONLY;
        }

        /**
         * An unknown number also maps to WIFI_ONLY.
         */
        public static eMovieAutoPlayType getType(int param) {
            for (eMovieAutoPlayType value: values()) {
                if (value.type == param) {
                    return value;
                }
            }
            return WIFI_ONLY;
        }

        public static String getMovieAutoPlayDefaultString(final Context context) {
            // WIFI_ONLY serves as the default setting, the same fallback the lookup methods use.
            int resourcesId = getResourcesId(WIFI_ONLY);
            return context.getResources().getString(resourcesId);
        }

        public static String getMovieAutoPlayStateString(final Context context, eMovieAutoPlayType stateStr) {
            int resourcesId = getResourcesId(stateStr);
            return context.getResources().getString(resourcesId);
        }

        /**
         * Returns the resource ID of the matching constant. A null argument matches nothing and
         * falls through to WIFI_ONLY's resource.
         */
        public static int getResourcesId(final eMovieAutoPlayType detectState) {
            for (eMovieAutoPlayType value: values()) {
                if (value == detectState) {
                    return value.resourcesId;
                }
            }
            return WIFI_ONLY.resourcesId;
        }
    }
}
