/*
 * Drives the marker screen of ARViewActivity under Robolectric against a local ArApiServer that
 * setUp seeds with five image markers, and checks the outcome of each marker being found. Each
 * test makes the device report a marker name, either through deviceFinds, which hands a fully
 * tracked image to the marker fragment, or through deviceReports, which feeds the activity's
 * tracking callback. It then waits for what follows: a confirmation or refusal dialog, a started
 * intent, the sticker fragment or a playing video. It checks that result against the server's
 * request and log records and the history list. Every test reaches the fragment through marker(),
 * so setUp must end with it present and no longer loading.
 */
package studio.gallatec.kudanar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.ar.core.AugmentedImage;
import com.google.ar.core.DeviceAugmentedImage;
import com.google.ar.core.Pose;
import com.google.ar.core.TrackingState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import arapi.ArApiServer;
import studio.gallatec.kudanar.activitys.ARViewActivity;
import studio.gallatec.kudanar.activitys.AugmentedFacesActivity;
import studio.gallatec.kudanar.activitys.PreviewImageDialogActivity;
import studio.gallatec.kudanar.fragments.marker.ARMarkerFragment;
import studio.gallatec.kudanar.helper.PreferencesHelper;
import studio.gallatec.kudanar.helper.enums.MarkerMode;
import studio.gallatec.kudanar.helper.management.CMSHistoryManager;
import studio.gallatec.kudanar.views.sticker.StickerView;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3, 4 and 5: a marker found, its member check and content; the AR photo and selfie stickers; history. */
@RunWith(RobolectricTestRunner.class)
public class ARMarkerContentTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so each test sees only the markers, contents
     * and member seeded there.
     */
    private ArApiServer server;
    private ARViewActivity activity;

    @Before
    public void setUp() throws Exception {
        // Prepares the emulated device before any screen is opened.
        ArTestDevice.setUp(RuntimeEnvironment.getApplication());
        // Set before the activity opens, so it starts with this preference already in place.
        PreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).setOpenTutorial(true);
        server = new ArApiServer().start();
        // A url-type marker whose content is a text file holding the link the confirmation opens;
        // its conditions require member status 5 and cid 200, which become the auth request
        // checked in the first test.
        ArApiServer.Item link = server.addMarker("1", 10, 200, "m200", "Fan page", "url", "link.png", png(8));
        server.setThumbnail(link, "link_thumb.png", png(4));
        server.addContent(link, "link.txt", "https://fanclub.example/ar/200".getBytes(StandardCharsets.UTF_8));
        link.conditions.put("member_status_id", 5);
        link.conditions.put("cid", Arrays.asList(200));
        ArApiServer.Item premium = server.addMarker("1", 10, 300, "m300", "Premium", "url", "premium.png", png(8));
        server.setThumbnail(premium, "premium_thumb.png", png(4));
        server.addContent(premium, "premium.txt", "https://fanclub.example/ar/300".getBytes(StandardCharsets.UTF_8));
        // Requires status 6 while the only member added below has status 5, so finding m300 must
        // end in the refusal dialog.
        premium.conditions.put("member_status_id", 6);
        ArApiServer.Item stamp = server.addMarker("1", 10, 400, "m400", "Stickers", "stamp", "stamp.png", png(8));
        server.setThumbnail(stamp, "stamp_thumb.png", png(4));
        // Two sticker images in one archive; the stamp tests expect exactly two stickers from it.
        server.addContent(stamp, "stickers.zip", zip("a.png", png(16), "b.png", png(16)));
        ArApiServer.Item video = server.addMarker("1", 10, 100, "m100", "Poster", "3dcg", "poster.png", png(8));
        server.setThumbnail(video, "poster_thumb.png", png(4));
        server.addContent(video, "poster.mp4", new byte[]{0, 0, 0, 24});
        // The same seeding as m200 but under 11 and cid 250, so
        // markerOfTheSecondArtistOpensItsLink can show the link is chosen per marker.
        ArApiServer.Item event = server.addMarker("1", 11, 250, "m250", "Fan event", "url", "event.png", png(8));
        server.setThumbnail(event, "event_thumb.png", png(4));
        server.addContent(event, "event.txt", "https://fanclub.example/ar/250".getBytes(StandardCharsets.UTF_8));
        event.conditions.put("member_status_id", 5);
        event.conditions.put("cid", Arrays.asList(250));
        // The single member, status 5 with uid u1, which appears in the server log line the first
        // test waits for.
        server.addMember("fanclub", 5, "u1");

        // Opening is asynchronous, so the wait lasts until the fragment exists and has finished
        // loading its marker list.
        activity = ArTestDevice.open(server, ArTestDevice.LINK).get();
        ArTestDevice.waitFor(() -> marker() != null && !marker().isLoading);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Null until the fragment has been added, which is why the waits test for null before reading
     * isLoading.
     */
    private ARMarkerFragment marker() {
        return (ARMarkerFragment) activity.getSupportFragmentManager().findFragmentByTag("ar_marker_fragment");
    }

    /**
     * Encodes a black square of the given side as PNG bytes; the size only separates thumbnails,
     * marker images and stickers.
     */
    private static byte[] png(int size) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /**
     * Entries are written in argument order.
     */
    private static byte[] zip(String name1, byte[] bytes1, String name2, byte[] bytes2) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The archive is only complete once the stream is closed, so the bytes are taken after the
        // try block ends.
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(name1));
            zip.write(bytes1);
            zip.putNextEntry(new ZipEntry(name2));
            zip.write(bytes2);
        }
        return out.toByteArray();
    }

    /** The device reports the marker image with this name as fully tracked. */
    private void deviceFinds(String name) {
        // The 0.2 extent and identity pose are the values the video test later expects as the
        // anchor node's scale.
        AugmentedImage image = new DeviceAugmentedImage(name, 0.2f, TrackingState.TRACKING,
                AugmentedImage.TrackingMethod.FULL_TRACKING, Pose.IDENTITY);
        marker().onTrackMarker(image);
    }

    /**
     * getLatestAlertDialog still returns an earlier dialog, so tests call
     * ShadowAlertDialog.reset() before waiting for a new one, and the wait also requires it to be
     * showing.
     */
    private AlertDialog waitForDialog() {
        ArTestDevice.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void memberMarkerShowsItsLinkAndNonMemberIsRefused() {
        // Trace: m200 is found, the app asks the server for status 5 and cid 200, u1 passes, and
        // the confirmation dialog shows the marker's title.
        deviceFinds("m200");
        AlertDialog dialog = waitForDialog();
        assertEquals("Fan page: open this link?", shadowOf(dialog).getMessage().toString());
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /fanclub/ar/api/mobadmin/auth/5/?cid=200")));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main thread before the started intent is read.
        ShadowLooper.idleMainLooper();
        Intent view = shadowOf(activity).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://fanclub.example/ar/200", view.getDataString());
        // Once the link is opened the fragment is back to scanning.
        assertEquals(MarkerMode.Scan, marker().mCurrentMarkerMode);
        ArTestDevice.waitFor(() -> server.logs().contains("fanclub type=1 id=200 uid=u1"));
        // The accepted marker is recorded once in history.
        assertEquals(1, CMSHistoryManager.getMarkerHistoryItemListByDescendingTimeStamp().size());

        ShadowAlertDialog.reset();
        // m300 needs status 6 and u1 has 5, so the refusal appears, loading is cleared and the
        // history count stays at 1.
        deviceFinds("m300");
        AlertDialog refused = waitForDialog();
        assertEquals("not a member", shadowOf(refused).getMessage().toString());
        assertFalse(marker().isLoading);
        assertEquals(1, CMSHistoryManager.getMarkerHistoryItemListByDescendingTimeStamp().size());
    }

    @Test
    public void markerOfTheSecondArtistOpensItsLink() {
        deviceFinds("m250");
        AlertDialog dialog = waitForDialog();
        assertEquals("Fan event: open this link?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://fanclub.example/ar/250", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void historyItemReplaysItsContent() {
        deviceFinds("m200");
        // Declining still leaves the marker in history, which the replay below depends on.
        waitForDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.reset();

        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_history, 0);
        ArTestDevice.waitFor(() -> activity.getFragmentManager().findFragmentByTag("dialog_history_fragment") != null);
        DialogFragment history = (DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog_history_fragment");
        assertNotNull(history);
        RecyclerView list = history.getView().findViewById(R.id.list);
        // RecyclerView creates view holders only after measure and layout; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getAdapter().getItemCount());
        // Tapping the single history row replays the same link dialog.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        AlertDialog dialog = waitForDialog();
        assertEquals("Fan page: open this link?", shadowOf(dialog).getMessage().toString());
        // The replay adds no second history entry.
        assertEquals(1, CMSHistoryManager.getMarkerHistoryItemListByDescendingTimeStamp().size());
    }

    @Test
    public void stampStickersGoToTheFrontCameraAndBackIntoTheARPhoto() {
        deviceFinds("m400");
        ArTestDevice.waitFor(() -> marker().mARStickerFragment != null && marker().mARStickerFragment.getView() != null);
        // One sticker for each image in the stamp archive.
        assertEquals(2, marker().mARStickerFragment.getStickers().size());

        View controls = marker().getChildFragmentManager().findFragmentByTag("ar_control_fragment").getView();

        // The front-camera screen gets the stickers, one is dragged there, and it comes back moved.
        controls.findViewById(R.id.btnSwitchCamera).performClick();
        // Switching cameras starts the face screen for a result and passes the sticker count, 2
        // here.
        Intent selfie = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AugmentedFacesActivity.class.getName(), selfie.getComponent().getClassName());
        assertEquals(2, selfie.getIntExtra("sticker_count", 0));
        // Built from the same intent, so the face screen gets the extras the marker screen sent.
        Activity faces = Robolectric.buildActivity(AugmentedFacesActivity.class, selfie).setup().get();
        StickerView stickers = faces.findViewById(R.id.stickerView);
        float[] before = new float[9];
        // Sticker 1's translation gives a point just inside its top-left corner, where the drag
        // starts.
        stickers.getSticker(1).getMatrix().getValues(before);
        // For example, a sticker translated to (100, 120) is pressed at (105, 125) and released at
        // (135, 165).
        float x = before[Matrix.MTRANS_X] + 5;
        float y = before[Matrix.MTRANS_Y] + 5;
        long t = SystemClock.uptimeMillis();
        stickers.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        stickers.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + 30, y + 40, 0));
        stickers.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x + 30, y + 40, 0));
        // Switching back finishes the face screen with the moved sticker in its result, which the
        // next line delivers as if the activity had returned.
        faces.findViewById(R.id.btnSwitchCamera).performClick();
        shadowOf(activity).receiveResult(selfie, shadowOf(faces).getResultCode(), shadowOf(faces).getResultIntent());
        float[] after = new float[9];
        marker().mARStickerFragment.getStickers().get(1).getMatrix().getValues(after);
        // The drag of (30, 40) is carried over to the matching sticker in the AR photo screen.
        assertEquals(before[Matrix.MTRANS_X] + 30, after[Matrix.MTRANS_X], 0.01f);
        assertEquals(before[Matrix.MTRANS_Y] + 40, after[Matrix.MTRANS_Y], 0.01f);

        // The photo of the marker, stickers drawn over it, is saved and opens in the preview.
        controls.findViewById(R.id.btnCamera).performClick();
        // Saving the photo is asynchronous, so the test waits for the preview to be started.
        ArTestDevice.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PreviewImageDialogActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets the path of the saved image, and that file is not empty.
        assertTrue(new File(preview.getStringExtra("image_cache_path")).length() > 0);
    }

    @Test
    public void photoIsSharedAsContentTheOtherAppCanRead() throws Exception {
        deviceFinds("m400");
        ArTestDevice.waitFor(() -> marker().mARStickerFragment != null && marker().mARStickerFragment.getView() != null);
        View controls = marker().getChildFragmentManager().findFragmentByTag("ar_control_fragment").getView();
        controls.findViewById(R.id.btnCamera).performClick();
        ArTestDevice.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity previewScreen = Robolectric.buildActivity(PreviewImageDialogActivity.class, preview).setup().get();

        previewScreen.findViewById(R.id.btnShare).performClick();
        // The share button starts a chooser whose EXTRA_INTENT holds the actual share intent.
        Intent share = shadowOf(previewScreen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // Without the read grant the receiving app could not open the content URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = previewScreen.getContentResolver().openInputStream(stream)) {
            // Bytes read through the content resolver equal the cached image, so the shared URI
            // points at that file.
            assertArrayEquals(Files.readAllBytes(new File(preview.getStringExtra("image_cache_path")).toPath()), in.readAllBytes());
        }
    }

    @Test
    public void photoThatCannotBeSavedGivesTheControlsBackAndSaysSo() throws Exception {
        deviceFinds("m400");
        ArTestDevice.waitFor(() -> marker().mARStickerFragment != null && marker().mARStickerFragment.getView() != null);
        View controls = marker().getChildFragmentManager().findFragmentByTag("ar_control_fragment").getView();
        // The shared Pictures folder can't be written: a file stands where it should be.
        File pictures = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        // A plain file at the Pictures path stops that folder from being created, so saving fails.
        pictures.getParentFile().mkdirs();
        assertTrue(pictures.createNewFile());

        ShadowToast.reset();
        controls.findViewById(R.id.btnCamera).performClick();
        ArTestDevice.waitFor(() -> ShadowToast.getLatestToast() != null);
        // The toast shows the failure, and its text starts with the java.io package name.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.io."));
        // No preview is started after a failed save.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // The camera and back buttons come back visible and enabled, and the fragment stays in
        // ShowContent.
        assertEquals(View.VISIBLE, controls.findViewById(R.id.btnCamera).getVisibility());
        assertTrue(controls.findViewById(R.id.btnCamera).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.navigationBarBackButton).getVisibility());
        assertTrue(activity.findViewById(R.id.navigationBarBackButton).isEnabled());
        assertEquals(MarkerMode.ShowContent, marker().mCurrentMarkerMode);
    }

    /**
     * Sends the same report times times in a row straight to the activity's tracking callback,
     * bypassing the fragment.
     */
    private void deviceReports(String name, AugmentedImage.TrackingMethod method, int times) {
        for (int i = 0; i < times; i++) {
            activity.onAugmentedImageTrackingUpdate(new DeviceAugmentedImage(name, 0.2f, TrackingState.TRACKING, method, Pose.IDENTITY));
        }
    }

    @Test
    public void videoPlaysOnTheMarkerAndFullscreenWhileItIsLost() {
        // After a first content the screen is back to scanning, with tracking on.
        deviceFinds("m200");
        waitForDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        // One fully tracked report is enough to start the video on the marker's anchor, scaled to
        // the 0.2 image extent.
        deviceReports("m100", AugmentedImage.TrackingMethod.FULL_TRACKING, 1);
        ArTestDevice.waitFor(() -> activity.mCurrentMediaPlayer != null);
        assertTrue(activity.mCurrentMediaPlayer.isPlaying());
        assertNotNull(activity.opaqueVideoMaterial);
        assertEquals(1, activity.mCurrentTrackingAnchorNode.getChildren().size());
        assertEquals(0.2f, activity.mCurrentTrackingAnchorNode.getLocalScale().x, 0.001f);

        // Five lost reports in a row keep the video on the marker, and the sixth moves it to the
        // fullscreen node and empties the anchor.
        deviceReports("m100", AugmentedImage.TrackingMethod.LAST_KNOWN_POSE, 5);
        assertEquals(null, activity.mFullscreenNode);
        deviceReports("m100", AugmentedImage.TrackingMethod.LAST_KNOWN_POSE, 1);
        assertEquals(1, activity.mFullscreenNode.getChildren().size());
        assertTrue(activity.mCurrentTrackingAnchorNode.getChildren().isEmpty());

        // Six fully tracked reports bring it back onto the anchor and remove the fullscreen node.
        deviceReports("m100", AugmentedImage.TrackingMethod.FULL_TRACKING, 6);
        assertEquals(null, activity.mFullscreenNode);
        assertEquals(1, activity.mCurrentTrackingAnchorNode.getChildren().size());

        // Back to scanning: the video stops and the content that is not saved is deleted.
        activity.findViewById(R.id.navigationBarBackButton).performClick();
        // The back button releases the player and the anchor and returns to scanning.
        assertEquals(null, activity.mCurrentMediaPlayer);
        assertEquals(null, activity.mCurrentTrackingAnchorNode);
        assertEquals(MarkerMode.Scan, marker().mCurrentMarkerMode);
    }
}
