package jp.co.jalmevel.emtgapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.ContentProvider;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidkeystore.StandInAndroidKeyStore;

import app.ticket.webview.TicketWebFragment;

import emtgapi.EmtgApiServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import tixapi.TixApiServer;

/**
 * What the device does before the app runs, for the tests and the start command: the keystore,
 * the manifest's content providers (Robolectric creates none by itself), the app API's and the
 * ticket API's replacement servers and the settings that point the app at them, the granted permissions.
 */
public final class AppHost {
    /** The ticket API's replacement server of the last start (stopped by the next start). */
    public static TixApiServer tix;

    private AppHost() {
    }

    public static EmtgApiServer start() throws Exception {
        StandInAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (providers != null) {
            for (ProviderInfo info : providers) {
                Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
            }
        }
        EmtgApiServer server = new EmtgApiServer("232");
        server.start();
        if (tix != null) {
            tix.stop();
        }
        tix = TixApiServer.start();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(EMTGApplication.API_BASE_URL, server.baseUrl())
                .putString("storage_base_url", server.baseUrl())
                .putString(TicketWebFragment.TICKET_BASE_URL, tix.url())
                .commit();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS",
                "android.permission.POST_NOTIFICATIONS");
        return server;
    }

    /** Runs the main looper, letting the app's background threads work, until done (at most 20 s). */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        while (System.nanoTime() < end && !done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
