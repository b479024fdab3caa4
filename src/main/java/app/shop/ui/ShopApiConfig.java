/*
 * Supplies the shop module's API with its settings. The two base URLs come from default shared
 * preferences, falling back to string resources. The ids, category ids and token come from string
 * resources, and aid and uid come from a separate preferences file read on each call. The
 * constructor registers this object as a preference listener, so a later change to either URL key
 * re-initializes the module's API with this same object.
 */
package app.shop.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import jp.co.jalmevel.emtgapp.R;
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel;
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.IECModuleApiModel;

/**
 * The host's configuration of the shop module's API. The two base URLs are settings (default
 * shared preferences "shop_api_base_url" and "shop_store_base_url", the string resources of the
 * same names when unset); the module's API follows a change of either. The terminal's aid and uid
 * are read from the app's preferences on every request.
 */
public final class ShopApiConfig implements IECModuleApiModel, SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String BASE_URL = "shop_api_base_url";
    public static final String STORE_BASE_URL = "shop_store_base_url";

    private final Context context;
    private final SharedPreferences settings;

    public ShopApiConfig(Context context) {
        this.context = context.getApplicationContext();
        this.settings = PreferenceManager.getDefaultSharedPreferences(this.context);
        // Default shared preferences hold listeners weakly, so the caller must keep this object
        // referenced for change callbacks to keep arriving.
        settings.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Calling equals on the constants keeps a null key from throwing, and keys other than the
        // two URL keys are ignored.
        if (BASE_URL.equals(key) || STORE_BASE_URL.equals(key)) {
            // Hands this object back to the module so it reads the new URLs through the getters
            // below.
            ECModuleApiModel.INSTANCE.initialize(this, false);
        }
    }

    @Override
    public String getBaseUrl() {
        // The resource default applies only while the key is absent; a stored empty string is
        // returned as is.
        return settings.getString(BASE_URL, context.getString(R.string.shop_api_base_url));
    }

    @Override
    public String getStoreBaseUrl() {
        return settings.getString(STORE_BASE_URL, context.getString(R.string.shop_store_base_url));
    }

    @Override
    public String getUserAgent() {
        // For version name 2.3.1 on Android 13, the string ends in "/2.3.1 (Android 13)".
        return "EMTG/" + getVersion() + " (Android " + android.os.Build.VERSION.RELEASE + ")";
    }

    @Override
    public String getVersion() {
        // A null versionName and an unknown package both yield an empty string, so the user agent
        // then reads "/ (Android ...)".
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public String getBasicAuth() {
        return "";
    }

    @Override
    public String getAppId() {
        return context.getPackageName();
    }

    @Override
    public String getCategoryIdForTopItem() {
        return context.getString(R.string.shop_category_id_top);
    }

    @Override
    public String getCategoryIdForAllItem() {
        return context.getString(R.string.shop_category_id_all);
    }

    @Override
    public String getAid() {
        // Read from a private-mode (0) preferences file on every call, so a new value is seen
        // without re-initializing the module; an absent value gives an empty string.
        return context.getSharedPreferences("EmtgPreferences", 0).getString("APP-AID", "");
    }

    @Override
    public String getUid() {
        return context.getSharedPreferences("EmtgPreferences", 0).getString("APP-UID", "");
    }

    @Override
    public String getSecureToken() {
        return context.getString(R.string.shop_secure_token);
    }

    @Override
    public String getSiteId() {
        return context.getString(R.string.shop_site_id);
    }

    @Override
    public String getArtistId() {
        return context.getString(R.string.shop_artist_id);
    }

    @Override
    public String getShopId() {
        return context.getString(R.string.shop_shop_id);
    }

    @Override
    public String getServiceId() {
        return context.getString(R.string.shop_service_id);
    }
}
