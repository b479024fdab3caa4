package jp.co.jalmevel.emtgapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import emtgapi.EmtgApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: starts what the app needs (AppHost: the device's keystore stand-in, the app
 * API's replacement server, here with some content, and the ticket API's), points the app's settings at them, then starts the
 * manifest's launcher activity as a launcher does. It prints the visible texts and writes
 * screenshots of the splash and of home to target/screenshots/.
 * Run: bash build.sh test -Dtest=LaunchAppTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchAppTest {
    /**
     * Set in startStubs and handed to seed; stopStubs stops it, while the ticket server is left
     * for the next AppHost.start to stop.
     */
    private EmtgApiServer server;

    @Before
    public void startStubs() throws Exception {
        // Must run before the activity is built, since it writes the base URLs the app reads from
        // its settings; seed needs the running server it returns.
        server = AppHost.start();
        seed(server);
    }

    @After
    public void stopStubs() {
        server.stop();
    }

    /** Some content for the menu, home and news. */
    static void seed(EmtgApiServer server) {
        // Each pair is a menu name and its menu_order; the name also gives the entry's URL path in
        // lower case, so NEWS becomes /news.
        String[][] menus = {{"NEWS", "1"}, {"SCHEDULE", "2"}, {"BLOG", "3"}, {"MOVIE", "4"}, {"SHOP", "5"}};
        for (String[] menu : menus) {
            Map<String, Object> item = new HashMap<>();
            item.put("name", menu[0]);
            item.put("menu_flg", "1");
            item.put("menu_order", menu[1]);
            item.put("home_flg", "0");
            item.put("url", "https://www.fanclub.example/" + menu[0].toLowerCase());
            server.add("menu", item);
        }
        // The same map goes into both the top and news collections, so home and the news list get
        // the same three entries, with ids 1 to 3.
        for (int i = 1; i <= 3; i++) {
            Map<String, Object> top = new HashMap<>();
            top.put("id", String.valueOf(i));
            top.put("contents_type_id", "1");
            top.put("icon_kind_id", "1");
            top.put("category_name", "NEWS");
            top.put("title", "Fan club news " + i);
            // The day is a zero followed by i, which keeps a two-digit day only while i stays
            // below 10.
            top.put("start_time", "2026-12-0" + i + " 10:00:00");
            top.put("detail_url", "https://www.fanclub.example/news/" + i);
            server.add("top", top);
            server.add("news", top);
        }
        Map<String, Object> white = new HashMap<>();
        white.put("url", "https://www.fanclub.example/");
        white.put("type", "1");
        server.add("white_list", white);
    }

    @Test
    public void launchTheLauncherActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's MAIN/LAUNCHER entry rather than by naming MainActivity, so
        // the test starts whatever a launcher would; null means the manifest declares none.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names no MAIN/LAUNCHER activity", launch);
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume; the try block closes the
        // controller when the test ends, even on failure.
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, launch).setup()) {
            // The cast fails unless the launcher activity is MainActivity, whose fields the waits
            // below read.
            MainActivity activity = (MainActivity) controller.get();
            System.out.println("Launched " + cls.getName() + " (" + launch + ")");
            shoot(activity, "1-splash");

            // The splash ends by itself once its data and video are through.
            AppHost.settle(() -> activity.mainFragment == null);
            if (activity.isFirstLaunchPending) {
                // The first start shows the walkthrough page; its end brings home.
                shoot(activity, "2-walkthrough");
                // Stands in for the walkthrough's end; home counts as ready once homeTab exists
                // and has its view.
                activity.onPopToHome(null);
                AppHost.settle(() -> activity.homeTab != null && activity.homeTab.getView() != null);
            }
            assertNull(activity.mainFragment);
            shoot(activity, "3-home");
        }
    }

    static void shoot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen " + name + ":");
        dump(root, "  ");
        // Measures and lays out the decor view at exactly 480 by 800 so it draws into the bitmap
        // at that size, whatever size the window gave it.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; mkdirs creates the folder on first use,
        // and an earlier screenshot of the same name is overwritten.
        File png = new File("target/screenshots/" + name + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        // Invisible and gone views are skipped together with all their children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id print no #name; a TextView also prints its text in quotes.
        String id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Each level of nesting adds two spaces of indent.
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
