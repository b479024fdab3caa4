/*
 * Runs the whole face SDK in one Robolectric test: it creates the startup provider and the model
 * files, installs the SDK, and then goes through initialisation, preparation with thresholds, face
 * registration from synthetic photos, permission prompts, the licence refusal on start, the
 * runtime's exclusive camera lock and the onboarding screen. Each step relies on state the
 * previous one left behind, such as the registered face, the granted permission and the dismissed
 * dialogs, so the steps must stay in this order. Asynchronous callbacks are met through await,
 * which runs the main looper in short slices until a flag flips or ten seconds pass. idle instead
 * runs the looper for a fixed 300 ms so that posted dialogs and activity starts take effect.
 * Photos come from picture, which paints skin-coloured blocks on a wall colour, and the assertions
 * expect the shadowed detector to count each block as one face.
 */
package jp.co.melnoria.dzsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.startup.InitializationProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.bridge.AndroidRuntimeImpl;
import auth.AuthThresholds;
import dzcamera.CameraDevice;
import dzsdkjs.MainBundle;
import jp.co.melnoria.dzsdk.api.DZEnginePreflightChecklist.DirectFaceRegistrationCallback;
import jp.co.melnoria.dzsdk.api.DZEnginePreflightChecklist.DirectFaceRegistrationResult;
import jp.co.melnoria.dzsdk.api.ExclusiveCameraUsageLock;
import jp.co.melnoria.dzsdk.spoofing_detect.SpoofingDetectSDK;
import jp.co.melnoria.dzsdk.wrapper.SingleUserAuthDZSDK;
import jp.co.melnoria.priv.dzsdk.ui.onboarding.OnboardingActivity;
import jp.co.melnoria.priv.dzsdk.util.DlibShadows;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The face SDK's jobs through its own entry points (SingleUserAuthDZSDK, the runtime's camera lock), in the
 * order the ticket library drives them (installed as AnchorzSDKInitializerImpl installs it). The runtime is installed once per process, so the jobs run
 * as one scenario on one installed runtime.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DlibShadows.ShadowDlibUtils.class, DlibShadows.ShadowDlibFaceDetector.class, DlibShadows.ShadowDlibFacePredictor.class})
public class FaceSdkTest {
    // Every synthetic picture is made of these two ARGB colours: picture and scene fill the image
    // with WALL and paint SKIN blocks on it, so the two values must stay distinct.
    private static final int SKIN = 0xFFE0AC90;
    private static final int WALL = 0xFF3050A0;

    // Both fields are set inside the single test and reused for the rest of it; no setup method
    // touches them.
    private Application app;
    private SingleUserAuthDZSDK sdk;

    @Test
    public void faceJobsFromInstallToRegistration() {
        app = RuntimeEnvironment.getApplication();
        // A device creates the manifest's providers when the process starts; Robolectric does not.
        Robolectric.setupContentProvider(InitializationProvider.class, "jp.co.jalmevel.emtgapp.androidx-startup");
        // The dlib models as an earlier start copied them from res/raw (their ids in ResourceIds are
        // not pinned in resource-ids.txt yet).
        for (String model : new String[]{"dlib_face_recognition_resnet_model_v1_r1.dat", "shape_predictor_5_face_landmarks.dat"}) {
            // MODE_PRIVATE writes into the app's internal files directory. The content is just the
            // name's bytes, because the detector and predictor classes are replaced by the
            // DlibShadows given in @Config.
            try (java.io.FileOutputStream out = app.openFileOutput(model, Context.MODE_PRIVATE)) {
                out.write(model.getBytes());
            } catch (java.io.IOException e) {
                // An I/O failure aborts the test as an AssertionError, because the test method
                // declares no checked exceptions.
                throw new AssertionError(e);
            }
        }
        // The SDK is installed only after the startup provider has run and the model files exist,
        // and the spoofing detector is set before initialize is called.
        sdk = SingleUserAuthDZSDK.install(app);
        sdk.setSpoofingDetectSDK(new SpoofingDetectSDK());
        // The host activity is built early because step 4 requests permissions through it and step
        // 6 expects the onboarding intent to be started from it.
        AppCompatActivity host = hostActivity();

        // 1. runtime initialised, ready; the licence stays refused
        AtomicBoolean initialized = new AtomicBoolean();
        // failure collects errors from every asynchronous callback in the scenario, and several
        // steps end by asserting that it is still null.
        AtomicReference<Throwable> failure = new AtomicReference<>();
        sdk.initialize(() -> initialized.set(true), failure::set);
        // The wait ends when either callback has fired, so a failing initialize shows up in the
        // assertNull below instead of as a ten-second timeout.
        await(() -> initialized.get() || failure.get() != null);
        assertNull(failure.get());
        AtomicBoolean ready = new AtomicBoolean();
        SingleUserAuthDZSDK.onReady(() -> ready.set(true));
        await(ready::get);
        // getBoolean defaults to true, so this passes only if "License Status" has been written as
        // false in the "DZSDK" preferences.
        assertFalse(app.getSharedPreferences("DZSDK", Context.MODE_PRIVATE).getBoolean("License Status", true));

        // onboarding asked for before prepare: the error is reported, nothing starts
        AtomicReference<Throwable> notPrepared = new AtomicReference<>();
        // The error listener is set only around this early call and unset right after it, so later
        // errors do not land in notPrepared.
        sdk.setOnReceiveError(notPrepared::set);
        // If onboarding started anyway, the success callback would put an AssertionError into
        // failure, and later assertNull checks would catch it.
        sdk.startOnBoarding(() -> failure.set(new AssertionError("started")), null, failure::set);
        assertTrue(notPrepared.get().getMessage().startsWith("startOnBoarding"));
        sdk.unsetOnReceiveError();

        // 2. prepared with the ticket's thresholds
        AtomicBoolean prepared = new AtomicBoolean();
        // The first argument is null. The AuthThresholds values are the ones the assertions below
        // read back from MainBundle.engine.
        sdk.prepare(null, new AuthThresholds(0.48, 0.54));
        sdk.onPrepared(() -> prepared.set(true));
        await(prepared::get);
        assertEquals(0.48, MainBundle.engine.clearThreshold, 1e-9);
        assertEquals(0.54, MainBundle.engine.grayThreshold, 1e-9);
        // No face is registered right after prepare, so this check must be false before step 3.
        assertFalse(sdk.checkFaceRegistered());

        // 3. faces registered from photos: none, several, one
        Bitmap nobody = picture(), two = picture(10, 20, 90, 20), one = picture(50, 40);
        // Per-photo results are keyed by the bitmap instance passed in, so the three pictures can
        // be looked up separately afterwards.
        Map<Bitmap, DirectFaceRegistrationResult> results = new LinkedHashMap<>();
        List<Bitmap> registered = new ArrayList<>();
        AtomicBoolean processed = new AtomicBoolean();
        sdk.registerFaceDirectly(new DirectFaceRegistrationCallback() {
            @Override
            public void onResultAvailableFor(Bitmap bitmap, DirectFaceRegistrationResult result) {
                results.put(bitmap, result);
            }

            @Override
            public void onAllPhotosProcessed(List<Bitmap> successes, Map<Bitmap, DirectFaceRegistrationResult> statuses) {
                registered.addAll(successes);
                processed.set(true);
            }

            @Override
            public void onPhotoProcessingFailed(String message, Throwable t) {
                failure.set(t);
            }
        }, nobody, two, one);
        await(processed::get);
        assertEquals(DirectFaceRegistrationResult.FaceNotDetected, results.get(nobody));
        assertEquals(DirectFaceRegistrationResult.MultipleFacesDetected, results.get(two));
        assertEquals(DirectFaceRegistrationResult.FaceRegisteredSuccessfully, results.get(one));
        // Only the single-face photo counts as a success, and the engine holds exactly one feature
        // afterwards.
        assertEquals(Arrays.asList(one), registered);
        assertEquals(1, MainBundle.engine.registeredFeatures.size());
        assertTrue(sdk.checkFaceRegistered());

        // 4. permissions: the camera is asked for; once refused, the alert leads to the app's settings
        sdk.requestRequiredPermissions(host);
        // Without the rationale flag, the first request goes straight to the system permission
        // request, which the activity shadow records.
        assertTrue(Arrays.asList(shadowOf(host).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        // Clearing the started intents leaves getNextStartedActivity below to return only what the
        // alert's button starts.
        shadowOf(host).clearNextStartedActivities();
        // With the rationale flag set for CAMERA, the second request takes the refused path and
        // shows an alert instead of asking again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        sdk.requestRequiredPermissions(host);
        idle();
        Dialog denied = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(ResourceIds.string.alert_message_permission_not_allowed),
                ((TextView) denied.findViewById(android.R.id.message)).getText().toString());
        // button1 is the alert's positive button, and clicking it is expected to open the
        // application-details settings screen.
        denied.findViewById(android.R.id.button1).performClick();
        idle();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(host).getNextStartedActivity().getAction());
        // The rationale flag is reset so that later steps do not meet the refused-permission alert
        // again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);

        // start: permission and face are there, the licence is not: the licence alert, no start
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(sdk.checkRequiredPermissions());
        assertFalse(sdk.checkEverything());
        AtomicBoolean started = new AtomicBoolean();
        // start must stop at the licence check: the success callback never fires and the engine
        // does not start.
        sdk.start(() -> started.set(true), failure::set);
        idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(ResourceIds.string.alert_message_license_not_registered),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertFalse(started.get());
        assertFalse(sdk.isEngineStarted());
        // Dismissing the alert means a later ShadowDialog.getLatestDialog returns the next dialog
        // rather than this one.
        alert.dismiss();

        // 5. the exclusive camera lock
        ExclusiveCameraUsageLock lock = AndroidRuntimeImpl.getInstance2().acquireExclusiveUsageLock(false, null, null);
        assertThrows(IllegalStateException.class, () -> AndroidRuntimeImpl.getInstance2().acquireExclusiveUsageLock(false, null, null));
        lock.release();
        AndroidRuntimeImpl.getInstance2().acquireExclusiveUsageLock(false, null, null).release();
        AtomicBoolean lockedWork = new AtomicBoolean();
        // The second argument runs once the lock is granted, and the wait on lockedWork checks
        // that path. The lock is released before the onboarding step.
        ExclusiveCameraUsageLock held = AndroidRuntimeImpl.getInstance2().acquireExclusiveUsageLock(false, () -> lockedWork.set(true), null);
        await(lockedWork::get);
        held.release();

        // (camera preview, erase and the face registration screen: FaceAuthTicketScreensTest, from the ticket screens)
        // 6. onboarding screen: finishing it continues with success; a device without a screen
        // lock cannot confirm the device credential
        AtomicBoolean onboarded = new AtomicBoolean();
        // The cancel path and the error path both write into failure, so the final assertNull
        // proves that onboarding ended through its success callback.
        sdk.startOnBoarding(() -> onboarded.set(true), () -> failure.set(new AssertionError("cancelled")), failure::set);
        idle();
        // The dialog shown on start is dismissed, and the intent started from the host is then
        // expected to target OnboardingActivity.
        ShadowDialog.getLatestDialog().dismiss();
        Intent welcome = shadowOf(host).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), welcome.getComponent().getClassName());
        // The captured intent is not launched on its own, so the onboarding activity is built from
        // it and taken through setup here.
        ActivityController<OnboardingActivity> onboarding = Robolectric.buildActivity(OnboardingActivity.class, welcome).setup();
        assertFalse(sdk.executeLocalAuthentication(300));
        // The button is found by its visible text, so this step depends on the onboarding layout
        // labelling it "Done".
        clickButton(onboarding.get(), "Done");
        await(() -> onboarded.get() || failure.get() != null);
        assertNull(failure.get());
        assertTrue(onboarding.get().isFinishing());
    }

    // The AppCompat theme is set before setup because AppCompatActivity refuses to build its views
    // under a theme that is not AppCompat.
    private AppCompatActivity hostActivity() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        return controller.setup().get();
    }

    /** A 160x160 picture of a wall with a face-coloured 40x60 oval-ish block at each (x, y). */
    private static Bitmap picture(int... corners) {
        // corners must hold (x, y) pairs of top-left corners with x + 40 and y + 60 within 160;
        // each pair paints one block.
        int size = 160;
        int[] pixels = new int[size * size];
        Arrays.fill(pixels, WALL);
        for (int i = 0; i < corners.length; i += 2) {
            for (int y = corners[i + 1]; y < corners[i + 1] + 60; y++) {
                // Pixels are indexed row by row as y * size + x. For example, corner (50, 40)
                // first paints index 40 * 160 + 50 = 6450.
                for (int x = corners[i]; x < corners[i] + 40; x++) pixels[y * size + x] = SKIN;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }

    /** What the front camera sees: a 480x640 picture of a wall with one face-coloured 160x220 block. */
    public static Bitmap scene() {
        int[] pixels = new int[480 * 640];
        Arrays.fill(pixels, WALL);
        // Arrays.fill excludes its end index, so each row fills columns 160 to 319. Row 200 starts
        // at 200 * 480 + 160 = 96160.
        for (int y = 200; y < 420; y++) Arrays.fill(pixels, y * 480 + 160, y * 480 + 320, SKIN);
        return Bitmap.createBitmap(pixels, 480, 640, Bitmap.Config.ARGB_8888);
    }

    // The first view whose text matches is clicked. If no view matches, views.get(0) throws
    // IndexOutOfBoundsException.
    private static void clickButton(android.app.Activity activity, String text) {
        ArrayList<android.view.View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        ((Button) views.get(0)).performClick();
    }

    // Advances the paused main looper by 300 ms of virtual time and runs everything due in that
    // window, delayed posts included.
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    // Polls against a ten-second real-time deadline. Each pass runs 50 ms of main-looper time and
    // then sleeps 5 ms, so background threads can progress and post back.
    private static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
