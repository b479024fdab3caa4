package jp.soltara.tixpluslib.di.handler

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.camera.view.PreviewView
import androidx.startup.InitializationProvider
import dzcamera.CameraDevice
import dzsdkjs.MainBundle
import jp.co.melnoria.dzsdk.FaceSdkTest
import jp.co.melnoria.dzsdk.wrapper.SingleUserAuthDZSDK
import jp.co.melnoria.priv.dzsdk.jsbridge.uicomp.UiComponent
import jp.co.melnoria.priv.dzsdk.ui.onboarding.OnboardingActivity
import jp.co.melnoria.priv.dzsdk.util.DlibShadows
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.database.table.FacePicture
import jp.soltara.tixpluslib.database.table.FaceRegistrationStatus
import jp.soltara.tixpluslib.database.table.FaceRegistrationStatusType
import jp.soltara.tixpluslib.di.initializer.ServiceLocator
import jp.soltara.tixpluslib.ticket.TixHost
import jp.soltara.tixpluslib.ticket.toTicketPage
import jp.soltara.tixpluslib.ticket.list.TicketListParentFragment
import jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream

/**
 * The face jobs as the ticket screens start them, on the face SDK the app's start installed
 * (EMTGApplication → SoltaraSDK.init): the camera check of the ticket list with its dialog, the server's
 * photo answer on the list, face registration from the ticket page, gate authentication from the stamp check
 * sheet of a face-auth ticket up to the licence refusal, and the sheet leaving and coming back; then the handler's
 * calls that the screens make only past the licence (the sheet's preview) or in the face picture check (erase).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DlibShadows.ShadowDlibUtils::class, DlibShadows.ShadowDlibFaceDetector::class, DlibShadows.ShadowDlibFacePredictor::class])
class FaceAuthTicketScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var host: TixHost

    @After
    fun tearDown() = host.close()

    @Test
    fun faceJobsFromTheTicketListPageAndStampCheckSheet() {
        // A device creates the manifest's providers (the process lifecycle, which lets the runtime load its
        // native library) before the application; Robolectric creates them on demand, after the app's start.
        // So the library's face initialiser runs again as the app's start runs it.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "jp.co.jalmevel.emtgapp.androidx-startup")
        ServiceLocator.provideAuthSdkInitializer().init(app)
        host = TixHost()
        // Order O1 is a face-auth ticket with its own threshold; the user's face picture (A) was stored, and the
        // service holds a face photo (B) of an earlier registration.
        host.server.load(TixHost.seed())
        host.server.load("""{"mst_ticket_info":[{"order_no":"O1","win_ticket_detail_sp_content":"","has_face_auth":1,
            "face_auth_threshold":0.40,"face_auth_valid_seconds":10}]}""")
        host.server.setUploadedFacePhotos(5, listOf(base64(picture(60))))
        host.signIn()
        host.prefs.edit().putString("emtg_key_face_pic_base64", base64(picture(50))).commit()
        // The server holds that picture (checked without a ticket's fpid) and the device its copy.
        host.server.setFacePicture(0, base64(picture(50)), 1_000L)
        runBlocking(Dispatchers.IO) { SoltaraSDK.database.facePictureDao().insertOrUpdateFacePicture(FacePicture(0, 5, null, base64(picture(50)), 1_000L)) }

        // Ticket list, camera not allowed: asked for; refused, the list's dialog leads to the app's settings.
        host.open()
        var ready = false
        SingleUserAuthDZSDK.onReady { ready = true }
        await { ready }
        val parent = host.shown() as TicketListParentFragment
        val asked = awaitValue { shadowOf(host.activity).lastRequestedPermission }
        assertTrue(Manifest.permission.CAMERA in asked.requestedPermissions)
        host.activity.onRequestPermissionsResult(asked.requestCode, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        answer(awaitDialog(parent.childFragmentManager, "cameraPermission"), R.id.positive_button)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(host.activity).nextStartedActivity.action)

        // Allowed, the list reloads: it takes the service's photo B for the next start; the face counts as registered.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        parent.requireView().findViewById<View>(R.id.reload_button).performClick()
        await { status() == FaceRegistrationStatusType.REGISTERED_WITH_PHOTO }

        // The ticket page opens the stamp check sheet, which authenticates with O1's threshold from the database
        // after registering A and B; the licence refuses the start: the sheet shows the failure and its dialog.
        val page = host.toTicketPage()
        val sheet = awaitValue { page.parentFragmentManager.fragments.filterIsInstance<StampCheckFragment>().firstOrNull()?.takeIf { it.view != null } }
        val failed = awaitDialog(sheet.parentFragmentManager, "faceAuthInitializationError")
        assertEquals(app.getString(R.string.dialog_message_faceauth_init_failed), message(failed))
        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(R.id.face_auth_fail).visibility)
        assertEquals(0.40, MainBundle.engine.clearThreshold, 1e-9)
        assertEquals(0.46, MainBundle.engine.grayThreshold, 1e-9)
        assertEquals(2, MainBundle.engine.registeredFeatures.size)
        val sdk = SingleUserAuthDZSDK.getInstance()
        assertTrue(sdk.checkFaceRegistered() && sdk.checkRequiredPermissions())
        assertFalse(sdk.checkLicenseRegistered() || sdk.isEngineStarted())
        assertFalse(app.getSharedPreferences("DZSDK", Context.MODE_PRIVATE).getBoolean("License Status", false))
        assertTrue(runBlocking(Dispatchers.IO) { SoltaraSDK.database.faceAuthLogDao().getSelectFaceAuthLogAll() }.isEmpty())

        // Leaving the app and coming back starts the authentication again, up to the licence again.
        answer(failed, R.id.positive_button)
        host.leaveAndReturn()
        awaitDialog(sheet.parentFragmentManager, "faceAuthInitializationError")

        // The sheet's camera preview, which it adds once the authentication has started (the licence refuses
        // that here): the camera shows in the sheet's preview view until it is stopped.
        val handler = ServiceLocator.provideFaceAuthHandler()
        val preview = sheet.requireView().findViewById<PreviewView>(R.id.face_auth_camera_preview)
        handler.startCameraPreview(preview, host.activity)
        await { preview in CameraDevice.showingPreviews() }
        handler.stopCameraPreview()
        await { CameraDevice.showingPreviews().isEmpty() }

        // Closed sheet, back on the list: the service now holds no photo, so the face is NG and the list asks to
        // register it (not now).
        host.server.setUploadedFacePhotos(5, emptyList())
        sheet.requireView().findViewById<View>(R.id.custom_close_button).performClick()
        host.idle()
        page.parentFragmentManager.popBackStack()
        host.waitFor { host.shown() is TicketListParentFragment }
        val parent2 = host.shown() as TicketListParentFragment
        parent2.requireView().findViewById<View>(R.id.reload_button).performClick()
        val ng = awaitDialog(parent2.childFragmentManager, "faceBNg")
        assertEquals("No face photo is registered.", message(ng))
        assertEquals(FaceRegistrationStatusType.NG, status())
        answer(ng, R.id.negative_button)

        // Ticket page of O1: no face registered, so it asks (the service's words); registering opens the SDK's
        // registration screen, whose camera captures the face it sees; the photo is uploaded, the status kept.
        val page2 = host.toTicketPage()
        answer(awaitDialog(page2.parentFragmentManager, "faceRegister"), R.id.positive_button)
        // (the SDK's own permission request comes first)
        val started = awaitValue { shadowOf(host.activity).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(OnboardingActivity::class.java.name, started.component!!.className)
        CameraDevice.showScene(FaceSdkTest.scene())
        val screen = Robolectric.buildActivity(OnboardingActivity::class.java, started).setup()
        clickButton(screen.get(), "Register")
        await { status() == FaceRegistrationStatusType.REGISTERED_WITH_PHOTO && host.server.uploadedFacePhotos(5).isNotEmpty() }
        assertFalse(host.server.uploadedFacePhotos(5)[0].startsWith("data:"))
        assertTrue(screen.get().isFinishing)
        // The registration camera's view made again (its fragment detached and attached): the camera shows in the new view.
        val camera = screen.get().supportFragmentManager.fragments.filterIsInstance<UiComponent>().single()
        screen.get().supportFragmentManager.beginTransaction().detach(camera).commitNow()
        screen.get().supportFragmentManager.beginTransaction().attach(camera).commitNow()
        await { camera.previewView in CameraDevice.showingPreviews() }

        // The erase that the face picture check asks for: no face stays registered.
        handler.resetAnchorzData()
        await { MainBundle.engine.registeredFeatures.isEmpty() }
        assertEquals(FaceRegistrationStatusType.NONE, status())
    }

    @Test
    fun aNewerFacePictureOnTheServerAsksForTheFaceAgain() {
        host = TixHost()
        host.server.load(TixHost.seed())
        host.server.load("""{"mst_ticket_info":[{"order_no":"O1","win_ticket_detail_sp_content":"","has_face_auth":1}]}""")
        host.signIn()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The face was registered with the device's copy of the picture; the server now holds a newer picture.
        runBlocking(Dispatchers.IO) {
            SoltaraSDK.database.faceRegistrationStatusDao().upsert(FaceRegistrationStatus(status = FaceRegistrationStatusType.REGISTERED_WITH_PHOTO.value))
            SoltaraSDK.database.facePictureDao().insertOrUpdateFacePicture(FacePicture(0, 5, null, base64(picture(50)), 1_000L))
        }
        host.prefs.edit().putBoolean("emtg_key_face_registration_started", true).commit()
        host.server.setFacePicture(0, base64(picture(60)), 2_000L)

        // The ticket page loads the newer picture, so the face is no longer registered and it asks again.
        host.open()
        awaitDialog(host.toTicketPage().parentFragmentManager, "faceRegister")
        assertEquals(FaceRegistrationStatusType.NONE, status())
    }

    private fun status() = runBlocking(Dispatchers.IO) { SoltaraSDK.database.faceRegistrationStatusDao().get() }?.statusType

    private fun awaitDialog(fm: FragmentManager, tag: String): DialogFragment =
        awaitValue { (fm.findFragmentByTag(tag) as DialogFragment?)?.takeIf { it.dialog?.isShowing == true } }

    private fun message(dialog: DialogFragment) =
        dialog.dialog!!.findViewById<TextView>(R.id.dialog_message_text).text.toString()

    private fun answer(dialog: DialogFragment, button: Int) {
        dialog.dialog!!.findViewById<View>(button).performClick()
        host.idle()
    }

    /** A 160x160 picture of a wall with a face-coloured 40x60 block [x] pixels from the left. */
    private fun picture(x0: Int): Bitmap {
        val pixels = IntArray(160 * 160) { 0xFF3050A0.toInt() }
        for (y in 40 until 100) for (x in x0 until x0 + 40) pixels[y * 160 + x] = 0xFFE0AC90.toInt()
        return Bitmap.createBitmap(pixels, 160, 160, Bitmap.Config.ARGB_8888)
    }

    private fun base64(bitmap: Bitmap): String {
        val png = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png)
        return Base64.encodeToString(png.toByteArray(), Base64.DEFAULT)
    }

    private fun clickButton(activity: android.app.Activity, text: String) {
        val views = ArrayList<View>()
        activity.window.decorView.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        (views[0] as Button).performClick()
    }

    private fun await(condition: () -> Boolean) {
        awaitValue { if (condition()) true else null }
    }

    /** Runs the main looper's clock on (the SDK polls on it) until [value] is there. */
    private fun <T> awaitValue(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            value()?.let { return it }
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            host.advance(50)
            Thread.sleep(5)
        }
    }
}
