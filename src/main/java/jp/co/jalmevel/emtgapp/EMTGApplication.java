/*
 * Sets up the bundled SDK and the shop module when the process starts. It builds the API client
 * and the data acquirer lazily, one of each for the whole process, behind synchronized accessors
 * that the screens reach through the Application.
 */
package jp.co.jalmevel.emtgapp;

import android.app.Application;
import android.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import api.client.BaseApiClient;
import api.client.DefaultApiClient;
import app.shop.ui.ProductEventLogger;
import app.shop.ui.ShopApiConfig;
import app.shop.ui.ShopLayoutConfig;

import jp.co.jalmevel.emtgapp.model.EmtgDataAcquirer;
import jp.co.jalmevel.emtgapp.model.VersionAcquirer;
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration;
import jp.quatedor.emtgecmodule.model.db.RealmAccessor;
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel;
import jp.quatedor.emtgecmodule.utility.ECModuleAnalyticsManager;

/**
 * The app's Application: it holds the one EmtgDataAcquirer and VersionAcquirer that the screens and
 * services share. The API client is built on first use, from the base URL in the setting
 * "api_base_url" (default shared preferences); without it the API's own hosts are used.
 */
public class EMTGApplication extends Application {
    public static final String API_BASE_URL = "api_base_url";

    /**
     * Told when a push arrives, so the screen that shows the push mark can update it.
     */
    public interface PushReceiveListener {
        void setNotificationTabIcon();
    }

    public VersionAcquirer versionRepository;
    public PushReceiveListener pushReceiveListener;
    public Object sessionToken;

    private BaseApiClient mApiClient;
    private EmtgDataAcquirer mAcquirer;

    @Override
    public void onCreate() {
        super.onCreate();
        jp.soltara.tixpluslib.SoltaraSDK.INSTANCE.init(this);
        // A lambda is passed rather than the client, so apiClient() runs only when the version
        // repository calls it and not during onCreate.
        versionRepository = new VersionAcquirer(() -> apiClient().versionApi);
        // The shop module: its API (base URLs in the settings), layout, favourites cache and analytics.
        ECModuleApiModel.INSTANCE.initialize(new ShopApiConfig(this), false);
        LayoutConfiguration.INSTANCE.initialize(new ShopLayoutConfig());
        RealmAccessor.INSTANCE.init(this);
        ProductEventLogger productEventLogger = new ProductEventLogger();
        // The analytics instance is set before the logger becomes the delegate, so events that
        // reach the logger can be logged.
        productEventLogger.analytics = FirebaseAnalytics.getInstance(this);
        ECModuleAnalyticsManager.Companion.setDelegate(productEventLogger);
    }

    private synchronized BaseApiClient apiClient() {
        // Synchronized on the Application, so two first calls still build one client. The base URL
        // is read only here, so changing the setting later has no effect on this client for the
        // life of the process.
        if (mApiClient == null) {
            mApiClient = new DefaultApiClient(PreferenceManager.getDefaultSharedPreferences(this).getString(API_BASE_URL, null));
        }
        return mApiClient;
    }

    public synchronized EmtgDataAcquirer getApiRepository() {
        // Takes the same lock as apiClient, which it calls re-entrantly; the acquirer is given the
        // client's emtgApi and longTimeoutApi.
        if (mAcquirer == null) {
            BaseApiClient client = apiClient();
            mAcquirer = new EmtgDataAcquirer(client.emtgApi, client.longTimeoutApi);
        }
        return mAcquirer;
    }

    /**
     * This accessor and the ones below it all return the one acquirer from getApiRepository.
     */
    public EmtgDataAcquirer getApiClient() {
        return getApiRepository();
    }

    public EmtgDataAcquirer getAcquirer() {
        return getApiRepository();
    }

    public EmtgDataAcquirer getApiService() {
        return getApiRepository();
    }

    public EmtgDataAcquirer getApi() {
        return getApiRepository();
    }

    public EmtgDataAcquirer getAccountId() {
        return getApiRepository();
    }
}
