/*
 * Drives the markerless screen of ARViewActivity under Robolectric against an ArApiServer seeded
 * with three markerless items. They are a sticker archive, a movie limited to one GPS circle, and
 * an item carrying a saved-play flag and a save window. Tests open rows through row(), which lays
 * the RecyclerView out so view holders exist, and follow the fragment in
 * contentMarkerlessContainer as it moves from the list to the map screen and then to the playing
 * ARMarkerlessFragment. The map tests swap MapView for the ResumedMapView shadow and hand the map
 * fragment a GoogleMap backed by mapHost proxies, then feed location fixes and AR gestures by
 * direct calls.
 */
package studio.gallatec.kudanar;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.ar.core.DeviceAnchor;
import com.google.ar.core.Pose;
import com.google.ar.sceneform.Node;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import arapi.ArApiServer;
import studio.gallatec.kudanar.activitys.ARViewActivity;
import studio.gallatec.kudanar.activitys.PreviewImageDialogActivity;
import studio.gallatec.kudanar.fragments.markerless.ARMapMarkerlessFragment;
import studio.gallatec.kudanar.fragments.markerless.ARMarkerlessFragment;
import studio.gallatec.kudanar.helper.PreferencesHelper;
import studio.gallatec.kudanar.helper.management.CMSFileManager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6 and 4: the markerless list with its area and play windows, markerless stickers, the AR photo and its preview. */
@RunWith(RobolectricTestRunner.class)
public class ARMarkerlessTest {
    /**
     * Started in setUp and stopped in tearDown, one per test.
     */
    private ArApiServer server;
    private ARViewActivity activity;

    @Before
    public void setUp() throws Exception {
        ArTestDevice.setUp(RuntimeEnvironment.getApplication());
        PreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).setOpenTutorial(true);
        server = new ArApiServer().start();
        ArApiServer.Item stickers = server.addMarkerless("1", 20, 500, "Room stickers", "stamp");
        server.setThumbnail(stickers, "room_thumb.png", png(4));
        // A one-image archive, so the playing fragment expects one sticker.
        server.addContent(stickers, "room.zip", zip("a.png", png(16)));
        ArApiServer.Item area = server.addMarkerless("1", 20, 600, "Station movie", "movie");
        server.setThumbnail(area, "station_thumb.png", png(4));
        server.addContent(area, "station.mp4", new byte[]{0, 0, 0, 24});
        // Only this item is area-limited; it is the list row that shows the area button and opens
        // the map screen.
        area.conditions.put("area_limited_flag", true);
        Map<String, Object> station = new LinkedHashMap<>();
        station.put("latitude", 33.5897);
        station.put("longitude", 130.4207);
        // The 300 m radius the location tests measure their fixes against.
        station.put("radius_meters", 300);
        area.conditions.put("gps_info", Arrays.asList(station));
        // This item has no content, and the list test expects two rows, so it is the one left out
        // of the list.
        ArApiServer.Item over = server.addMarkerless("1", 20, 700, "Last summer", "movie");
        server.setThumbnail(over, "summer_thumb.png", png(4));
        over.conditions.put("area_play_saved_flag", true);
        over.conditions.put("area_save_start_time", "2020-07-01 00:00:00");
        over.conditions.put("area_save_end_time", "2020-08-31 23:59:59");

        activity = ArTestDevice.open(server, ArTestDevice.MARKERLESS_LINK).get();
        // The list fills asynchronously, so the wait lasts until the adapter has at least one row.
        ArTestDevice.waitFor(() -> list() != null && list().getAdapter() != null && list().getAdapter().getItemCount() > 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Null until the list layout is inflated, hence the null checks in the setUp wait.
     */
    private RecyclerView list() {
        return activity.findViewById(R.id.markerlessList);
    }

    /**
     * Lays the list out at 480 by 800 first; RecyclerView only creates holders for laid-out
     * positions, so without this the lookup returns null.
     */
    private View row(int position) {
        RecyclerView list = list();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Whatever fragment currently fills the content container; tests poll it to see the screen
     * change.
     */
    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.contentMarkerlessContainer);
    }

    /**
     * Encodes a black square of the given side as PNG bytes.
     */
    private static byte[] png(int size) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    private static byte[] zip(String name, byte[] bytes) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the stream completes the archive before its bytes are taken.
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(bytes);
        }
        return out.toByteArray();
    }

    @Test
    public void listShowsOpenItemsAndStickersArePhotographed() throws Exception {
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.emptyTextView).getVisibility());
        // Row 0 is the sticker item, which is not area-limited, so its area button is hidden; row
        // 1, the area item, shows it.
        assertEquals(View.GONE, row(0).findViewById(R.id.itemBtnAreaMarkerless).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.itemBtnAreaMarkerless).getVisibility());

        row(0).findViewById(R.id.itemBtnPlayMarkerless).performClick();
        ArTestDevice.waitFor(() -> shown() instanceof ARMarkerlessFragment
                && ((ARMarkerlessFragment) shown()).getMARStickerFragment() != null);
        ARMarkerlessFragment playing = (ARMarkerlessFragment) shown();
        // One sticker from the one-entry archive.
        assertEquals(1, playing.getMARStickerFragment().getStickers().size());

        playing.getView().findViewById(R.id.btnCamera).performClick();
        ArTestDevice.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PreviewImageDialogActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(new File(preview.getStringExtra("image_cache_path")).length() > 0);
        // Built from the started intent so the preview reads the same image_cache_path.
        Activity previewScreen = Robolectric.buildActivity(PreviewImageDialogActivity.class, preview).setup().get();
        // Shared as content the other app can read.
        previewScreen.findViewById(R.id.btnShare).performClick();
        Intent share = shadowOf(previewScreen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (InputStream in = previewScreen.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(new File(preview.getStringExtra("image_cache_path")).toPath()), in.readAllBytes());
        }
        previewScreen.findViewById(R.id.btnClose).performClick();
        // Delivers the preview's close result back to the activity; the camera button is then
        // expected to be enabled.
        shadowOf(activity).receiveResult(preview, shadowOf(previewScreen).getResultCode(), shadowOf(previewScreen).getResultIntent());
        assertTrue(playing.getView().findViewById(R.id.btnCamera).isEnabled());

        // Back to the list: content that is not saved is deleted.
        File content = CMSFileManager.getContentFolderFromMarkersInfoItem(20, playing.getMCurrentTrackingMarkersInfoItem());
        assertTrue(content.exists());
        activity.findViewById(R.id.navigationBarBackButton).performClick();
        ArTestDevice.waitFor(() -> !(shown() instanceof ARMarkerlessFragment));
        // It is gone after going back, since the content was not saved.
        assertFalse(content.exists());
    }

    /** The map host: a GoogleMap whose drawing calls are accepted (Google Play services does not run here). */
    private static Object mapHost(Class<?> type) {
        // Implements the one given interface; every call it does not special-case gets a default
        // value.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            switch (method.getName()) {
                // Identity equality and hash, so a proxy behaves consistently in sets and maps.
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return type.getSimpleName();
                default: break;
            }
            // Primitive returns get zero or false so unboxing never meets null.
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            if (r == long.class) return 0L;
            // Interface returns get a further proxy, so chained calls on returned delegates do not
            // hit null; void and class returns get null.
            return r.isInterface() ? mapHost(r) : null;
        });
    }

    private static Location location(double latitude, double longitude) {
        // The provider name only labels the fix; the tests use latitude and longitude.
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /** Google Play services' map view, which does not run here: it notes which views were resumed. */
    @Implements(MapView.class)
    public static class ResumedMapView extends ShadowViewGroup {
        /**
         * Holds each MapView whose onResume ran; the shadowed onResume only records the view.
         */
        static final Set<MapView> resumed = new HashSet<>();
        @RealObject private MapView view;

        @Implementation
        protected void onResume() {
            resumed.add(view);
        }
    }

    @Test
    @Config(shadows = ResumedMapView.class)
    public void areaItemPlaysOnlyInsideItsAreaWithGestures() {
        row(1).findViewById(R.id.itemBtnPlayMarkerless).performClick();
        ArTestDevice.waitFor(() -> shown() instanceof ARMapMarkerlessFragment);
        ARMapMarkerlessFragment map = (ARMapMarkerlessFragment) shown();
        // The shown map screen has resumed its map view (a map view draws only once resumed).
        assertTrue(ResumedMapView.resumed.contains((MapView) map.getView().findViewById(R.id.mapView)));
        // Installed before onMapReady, so any camera update the fragment builds from
        // CameraUpdateFactory finds the proxied delegate.
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) mapHost(ICameraUpdateFactoryDelegate.class));
        map.onMapReady(new GoogleMap((IGoogleMapDelegate) mapHost(IGoogleMapDelegate.class)));

        View play = map.getView().findViewById(R.id.playMarkerlessButton);
        TextView message = map.getView().findViewById(R.id.msgInAreaTextView);
        // The fix lies well beyond the 300 m radius, so the message says outside and play is
        // hidden.
        map.onLocationChanged(location(33.6000, 130.4207));   // about 1.2 km north of the area's centre
        assertEquals("You are outside the area.", message.getText().toString());
        assertEquals(View.GONE, play.getVisibility());
        // The fix lies within the 300 m radius, so play appears.
        map.onLocationChanged(location(33.5905, 130.4210));   // about 100 m from the centre
        assertEquals("You are in the area. Tap play to start.", message.getText().toString());
        assertEquals(View.VISIBLE, play.getVisibility());

        play.performClick();
        // Play swaps the map screen for the playing fragment and starts the video.
        ArTestDevice.waitFor(() -> shown() instanceof ARMarkerlessFragment && activity.mCurrentMediaPlayer != null);
        ARMarkerlessFragment playing = (ARMarkerlessFragment) shown();
        // The device finds a plane 1 m ahead; the video is placed there and follows the gestures.
        playing.onHitMarkerlessNode(new DeviceAnchor(Pose.makeTranslation(0, 0, -1)));
        Node node = activity.mMarkerlessTrackingNode;
        // The tracking node sits at the anchor's translation, z of -1.
        assertEquals(-1f, node.getWorldPosition().z, 0.001f);
        // Each accepted scale multiplies the size: 1 becomes 2, then 4, and a third call at 4 is
        // refused.
        assertTrue(playing.onScaleAR(2f));
        assertEquals(2f, node.getLocalScale().x, 0.001f);
        playing.onScaleAR(2f);
        assertFalse(playing.onScaleAR(2f));   // past 3.0 it grows no more
        assertEquals(4f, node.getLocalScale().x, 0.001f);
        // A tap resets the scale to 1.
        playing.onClickAR();
        assertEquals(1f, node.getLocalScale().x, 0.001f);
    }

    @Test
    public void areaButtonShowsTheAreaGuide() {
        row(1).findViewById(R.id.itemBtnAreaMarkerless).performClick();
        ArTestDevice.waitFor(() -> activity.getFragmentManager().findFragmentByTag("area_guide_fragment") != null);
        android.app.DialogFragment guide = (android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag("area_guide_fragment");
        // The area button opens the guide dialog directly, without the map screen.
        assertTrue(guide.getDialog().isShowing());
    }

    @Test
    @Config(shadows = ResumedMapView.class)
    public void earlyFixAndTouchesBeforeThePlaneAreIgnored() {
        row(1).findViewById(R.id.itemBtnPlayMarkerless).performClick();
        ArTestDevice.waitFor(() -> shown() instanceof ARMapMarkerlessFragment);
        ARMapMarkerlessFragment map = (ARMapMarkerlessFragment) shown();
        // A fix that arrives before the map is ready.
        map.onLocationChanged(location(33.5905, 130.4210));
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) mapHost(ICameraUpdateFactoryDelegate.class));
        map.onMapReady(new GoogleMap((IGoogleMapDelegate) mapHost(IGoogleMapDelegate.class)));
        map.onLocationChanged(location(33.5905, 130.4210));
        View play = map.getView().findViewById(R.id.playMarkerlessButton);
        assertEquals(View.VISIBLE, play.getVisibility());

        play.performClick();
        ArTestDevice.waitFor(() -> shown() instanceof ARMarkerlessFragment && activity.mCurrentMediaPlayer != null);
        ARMarkerlessFragment playing = (ARMarkerlessFragment) shown();
        // No plane found yet: a tap or drag on the video area does nothing.
        assertEquals(null, activity.mMarkerlessTrackingNode);
        // Both gestures report as handled, yet no tracking node is created until a plane has been
        // hit.
        assertTrue(playing.onClickAR());
        assertTrue(playing.onRotateAR(10f));
        assertEquals(null, activity.mMarkerlessTrackingNode);
    }
}
