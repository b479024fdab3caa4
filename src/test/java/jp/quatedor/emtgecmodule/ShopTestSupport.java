package jp.quatedor.emtgecmodule;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.shop.ui.ShopApiConfig;
import shopapi.ShopApiServer;

/**
 * Starts the shop API replacement and points the app's settings at it.
 */
public final class ShopTestSupport {
    /**
     * All tests share this terminal id; the server keeps carts and favourites per tid.
     */
    static final String TID = "tid-0001";

    final Application app = RuntimeEnvironment.getApplication();
    final ShopApiServer server;

    ShopTestSupport() throws Exception {
        // Each test gets a new server, which the @After stop() shuts down.
        server = new ShopApiServer().start();
        // The module's state lives as long as the process; each test starts logged out.
        jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.VerificationIdCache.INSTANCE.clearCache();
        jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration.INSTANCE.setVerificationId1("");
        jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration.INSTANCE.setVerificationId2("");
        EmtgECModuleManager.INSTANCE.setTid(null);
        // EMTGApplication has started the module; it follows the settings to this server.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(ShopApiConfig.BASE_URL, server.baseUrl())
            .putString(ShopApiConfig.STORE_BASE_URL, server.storeBaseUrl())
            .commit();
    }

    void stop() {
        server.stop();
    }

    static FragmentActivity show(Fragment fragment) {
        // setup() brings the activity to resumed, so commitNow creates the fragment's views at
        // once.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** Runs the main looper until the condition holds (the API answers on other threads). */
    static void waitFor(BooleanSupplier condition) {
        // Gives up after 30 seconds with "timed out" instead of hanging on a condition that never
        // holds.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Runs callbacks posted to the main thread, then sleeps so worker threads get time to
            // answer.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // After the condition holds, 100 ms more of main-looper time lets follow-up posts run
        // before the test asserts.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The first view under root whose text is the given one. */
    static View findText(View view, String text) {
        // contentEquals compares characters, so styled text matches as well.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The direct child of the list that holds the text. */
    static View row(androidx.recyclerview.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        // The failure lists every visible text in the list, to show what was there instead.
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    /** Logs the terminal in at the store and hands its tid to the module, as the home feed does. */
    void logIn() {
        // The store logs the tid in before the module is given it.
        server.logIn(TID);
        EmtgECModuleManager.INSTANCE.setTid(TID);
    }

    public static List<String> texts(View view) {
        List<String> list = new ArrayList<>();
        // Only the TextView's own visibility is checked; children of a hidden group are still
        // walked and can be listed.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) list.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) list.addAll(texts(group.getChildAt(i)));
        }
        return list;
    }
}
