/*
 * Robolectric tests of ARViewActivity, opened through links that ArTestDevice builds against a
 * local ArApiServer holding one marker item with an image, a thumbnail and a movie. They check
 * what the link configures and that the tutorial shows only on the first opening. They also check
 * that the marker download fetches only new or changed files, and that a link's jump to the
 * markerless list does not come back on a later resume. fileRequests counts the server's GET
 * /files/ requests, which is how the download test tells whether a file was fetched again.
 */
package studio.gallatec.kudanar;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.navigation.NavigationView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import arapi.ArApiServer;
import studio.gallatec.kudanar.activitys.ARViewActivity;
import studio.gallatec.kudanar.config.EtgmARManagement;
import studio.gallatec.kudanar.fragments.marker.ARMarkerFragment;
import studio.gallatec.kudanar.helper.PreferencesHelper;
import studio.gallatec.kudanar.helper.management.CMSFileManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ARViewActivityTest {
    private ArApiServer server;
    /**
     * Kept so the download test can replace the marker image on the server.
     */
    private ArApiServer.Item poster;

    @Before
    public void setUp() throws Exception {
        ArTestDevice.setUp(RuntimeEnvironment.getApplication());
        server = new ArApiServer().start();
        // The marker's image content is the text poster-v1, which the download test reads back
        // from disk.
        poster = server.addMarker("1", 10, 100, "m100", "Poster", "3dcg", "poster.png", bytes("poster-v1"));
        server.setThumbnail(poster, "poster_thumb.png", bytes("thumb"));
        server.addContent(poster, "movie.mp4", bytes("movie"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static ARMarkerFragment markerFragment(ARViewActivity activity) {
        // Null until the activity has added the marker fragment under this tag.
        return (ARMarkerFragment) activity.getSupportFragmentManager().findFragmentByTag("ar_marker_fragment");
    }

    private long fileRequests() {
        return server.requests().stream().filter(r -> r.startsWith("GET /files/")).count();
    }

    /** Job 1: the link's query and the asset configure the screen; the tutorial comes once, then permissions and ARCore. */
    @Test
    public void linkOpensTheArScreenWithTutorialOnce() {
        ActivityController<ARViewActivity> controller = ArTestDevice.open(server, ArTestDevice.LINK);
        ARViewActivity activity = controller.get();
        Context context = activity;
        assertEquals("u1", PreferencesHelper.getInstance(context).getUID());
        assertEquals("a1", PreferencesHelper.getInstance(context).getAID());
        // A delta of 0 requires exactly 5.0.
        assertEquals(5.0f, PreferencesHelper.getInstance(context).getSTAMPMAXSCALE(), 0f);
        assertFalse(EtgmARManagement.getInstance().isDebug());
        assertEquals("fanclub", EtgmARManagement.getInstance().getServiceCode());

        // The tutorial is a framework DialogFragment found through the framework fragment manager;
        // while it is up, the marker fragment is not added.
        DialogFragment tutorial = (DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog_tutorial_fragment");
        assertNotNull(tutorial);
        assertNull(markerFragment(activity));
        tutorial.getView().findViewById(R.id.btnConfirm).performClick();
        ArTestDevice.waitFor(() -> markerFragment(activity) != null);

        // A second opening skips the tutorial and goes straight to the AR view.
        controller.pause().stop().destroy();
        ARViewActivity again = ArTestDevice.open(server, ArTestDevice.LINK).get();
        assertNull(again.getFragmentManager().findFragmentByTag("dialog_tutorial_fragment"));
        ArTestDevice.waitFor(() -> markerFragment(again) != null);

        // Close returns to the page.
        again.findViewById(R.id.navigationBarCloseButton).performClick();
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }

    /** Job 2: the marker index is downloaded, compared with the stored one, and only new or changed files are fetched. */
    @Test
    public void markerIndexIsComparedAndOnlyChangedMarkersDownloaded() throws Exception {
        PreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).setOpenTutorial(true);
        ARViewActivity activity = ArTestDevice.open(server, ArTestDevice.LINK).get();
        // The path joins the assets folder with the item's 10 and 100 from setUp and the marker's
        // file name.
        File markerFile = new File(CMSFileManager.INSTANCE.getAssetsFolderDirectory() + "10/100/poster.png");
        // Waiting for the file alone is not enough: isLoading must also be false before the stored
        // index is read.
        ArTestDevice.waitFor(() -> markerFile.exists() && !markerFragment(activity).isLoading);
        assertEquals("poster-v1", new String(Files.readAllBytes(markerFile.toPath()), StandardCharsets.UTF_8));
        assertTrue(new String(Files.readAllBytes(CMSFileManager.getFileLocalMarkerJsonDetail().toPath()), StandardCharsets.UTF_8)
                .contains("\"m100\""));
        assertEquals(1, fileRequests());

        // Unchanged: nothing is downloaded again.
        markerFragment(activity).downloadMarker();
        ArTestDevice.waitFor(() -> !markerFragment(activity).isLoading);
        // The index matches the stored one, so no file request is added.
        assertEquals(1, fileRequests());

        // Changed on the server: the stale file is replaced.
        server.replaceMarkerImage(poster, bytes("poster-v2"));
        markerFragment(activity).downloadMarker();
        // The count reaching 2 is the one new request, for the replaced image.
        ArTestDevice.waitFor(() -> !markerFragment(activity).isLoading && fileRequests() == 2);
        assertEquals("poster-v2", new String(Files.readAllBytes(markerFile.toPath()), StandardCharsets.UTF_8));
    }

    /** Job 1: the link's skip to the markerless list applies once; a later resume keeps the tab the user chose. */
    @Test
    public void skipToMarkerlessListAppliesOnlyOnce() {
        PreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).setOpenTutorial(true);
        ActivityController<ARViewActivity> controller = ArTestDevice.open(server, ArTestDevice.MARKERLESS_LINK);
        ARViewActivity activity = controller.get();
        View markerContainer = activity.findViewById(R.id.contentMarkerContainer);
        ArTestDevice.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ar_markerless_fragment") != null);
        // Lets the main looper run tasks due within the next 400 ms, so delayed work after the
        // jump has run before visibility is checked.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, markerContainer.getVisibility());

        MenuItem marker = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_marker);
        activity.onNavigationItemSelected(marker);
        // The container is checked after onDrawerClosed, the call that follows the menu selection
        // when the drawer shuts.
        activity.onDrawerClosed(null);
        assertEquals(View.VISIBLE, markerContainer.getVisibility());

        // Pausing and resuming must not apply the link's jump again, so the marker container stays
        // visible.
        controller.pause().resume();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, markerContainer.getVisibility());
    }
}
