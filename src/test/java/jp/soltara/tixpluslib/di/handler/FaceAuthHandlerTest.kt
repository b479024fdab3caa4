package jp.soltara.tixpluslib.di.handler

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.util.Base64
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.PreviewView
import androidx.startup.InitializationProvider
import dzcamera.CameraDevice
import dzsdkjs.MainBundle
import jp.co.melnoria.dzsdk.FaceSdkTest
import jp.co.melnoria.dzsdk.wrapper.SingleUserAuthDZSDK
import jp.co.melnoria.priv.dzsdk.ui.onboarding.OnboardingActivity
import jp.co.melnoria.priv.dzsdk.util.DlibShadows
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.database.table.FaceRegistrationStatusType
import jp.soltara.tixpluslib.database.table.TicketInfo
import jp.soltara.tixpluslib.di.handler.FaceAuthHandler.AuthState
import jp.soltara.tixpluslib.di.initializer.ServiceLocator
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
import tixapi.TixApiServer
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.time.Duration

/**
 * The face jobs of the ticket screens through the library's face entry point
 * (ServiceLocator.provideFaceAuthHandler(), as StampCheckFragment, TicketListFragment and TicketPageFragment
 * call it), on the face SDK that the app's start installed (EMTGApplication → SoltaraSDK.init). The licence
 * stays refused, so authentication goes up to the licence check and stops there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DlibShadows.ShadowDlibUtils::class, DlibShadows.ShadowDlibFaceDetector::class, DlibShadows.ShadowDlibFacePredictor::class])
class FaceAuthHandlerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
    private val server = TixApiServer.start()
    private val handler = ServiceLocator.provideFaceAuthHandler()
    private val states = mutableListOf<AuthState>()

    @After
    fun tearDown() {
        handler.destroy()
        server.stop()
    }

    @Test
    fun faceJobsFromTheTicketScreens() {
        // A device creates the manifest's providers (the process lifecycle, which lets the runtime load its
        // native library) before the application; Robolectric creates them on demand, after the app's start.
        // So the library's face initialiser runs again as the app's start runs it, the process lifecycle now
        // there; the runtime finishes its initialisation once the host's first activity is up.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "jp.co.jalmevel.emtgapp.androidx-startup")
        ServiceLocator.provideAuthSdkInitializer().init(app)
        val hostActivity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
        val sdk = SingleUserAuthDZSDK.getInstance()
        var ready = false
        SingleUserAuthDZSDK.onReady { ready = true }
        await { ready }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        server.load("""{"users":[{"user_id":5,"tguard_id":"TID5","familyname":"Sato","firstname":"Aoi"}]}""")
        prefs.edit().putString("emtg_KEY_SDK_HOST", server.url()).putString("emtg_project_code", "PJ")
            .putString("emtg_key_user_id", "5").putString("emtg_login_session_id", server.login(5))
            .putString("emtg_oem_user_id", "PM5|TID5|x").commit()

        // Gate authentication (stamp check sheet): the ticket's threshold from the database, the pending
        // server photos A and B registered after an erase, then the start stops at the licence.
        runBlocking(Dispatchers.IO) {
            SoltaraSDK.database.ticketInfoDao().insertTicketInfo(TicketInfo("O1", null, 1, BigDecimal("0.40"), 10))
        }
        prefs.edit().putString("emtg_key_face_pic_base64", base64(picture(50, 40))).commit()
        handler.initialize(hostActivity) { states += it }
        handler.registerFacePhotosFromServer(listOf(base64(picture(60, 50)), "not a picture"))
        assertTrue(handler.isFaceRegistered())
        assertTrue(handler.isPhotoConfirmed())
        handler.startAuthentication(21, 11, "O1")
        await { AuthState.ERROR in states }
        assertEquals(listOf(AuthState.WAIT_START, AuthState.ERROR), states)
        assertEquals(0.40, MainBundle.engine.clearThreshold, 1e-9)
        assertEquals(0.46, MainBundle.engine.grayThreshold, 1e-9)
        assertEquals(2, MainBundle.engine.registeredFeatures.size)
        assertTrue(sdk.checkFaceRegistered())
        assertTrue(sdk.checkRequiredPermissions())
        assertFalse(sdk.checkLicenseRegistered())
        assertFalse(sdk.isEngineStarted())
        assertFalse(app.getSharedPreferences("DZSDK", Context.MODE_PRIVATE).getBoolean("License Status", false))

        // Camera preview in the sheet.
        val previewView = PreviewView(hostActivity)
        handler.startCameraPreview(previewView, hostActivity)
        await { previewView in CameraDevice.showingPreviews() }
        handler.stopCameraPreview()
        await { CameraDevice.showingPreviews().isEmpty() }

        // Face picture NG (ticket list) and erase (face picture check).
        handler.onFaceNgDetected()
        assertFalse(handler.isFaceRegistered())
        handler.resetAnchorzData()
        await { MainBundle.engine.registeredFeatures.isEmpty() }
        assertEquals(FaceRegistrationStatusType.NONE, status())

        // Face registration (ticket list / ticket page): the registration screen's camera captures the face
        // it sees, which is registered; the photo is uploaded and the status stored.
        handler.startFaceRegistration(hostActivity)
        val started = awaitValue { shadowOf(hostActivity).nextStartedActivity }
        assertEquals(OnboardingActivity::class.java.name, started.component!!.className)
        CameraDevice.showScene(FaceSdkTest.scene())
        val screen = Robolectric.buildActivity(OnboardingActivity::class.java, started).setup()
        clickButton(screen.get(), "Register")
        await { status() == FaceRegistrationStatusType.REGISTERED_WITH_PHOTO }
        await { server.uploadedFacePhotos(5).isNotEmpty() }
        assertFalse(server.uploadedFacePhotos(5)[0].startsWith("data:"))
        // The stored server photo A is registered before the screen opens, then the captured face.
        await { MainBundle.engine.registeredFeatures.size == 2 }
        assertTrue(screen.get().isFinishing)

        // Registering from a picture (no server photo stored): two faces register none, then one face does;
        // each time the start sequence runs again up to the licence.
        prefs.edit().remove("emtg_key_face_pic_base64").commit()
        states.clear()
        handler.registerFacePicture(picture(10, 20, 90, 20))
        await { AuthState.ERROR in states }
        assertEquals(0, MainBundle.engine.registeredFeatures.size)
        states.clear()
        handler.registerFacePicture(picture(50, 40))
        await { AuthState.ERROR in states }
        assertEquals(1, MainBundle.engine.registeredFeatures.size)
        assertEquals(FaceRegistrationStatusType.REGISTERED_NO_PHOTO, status())

        // Leaving and coming back to the sheet: nothing runs to pause; resuming starts again.
        handler.onPause()
        states.clear()
        handler.onResume()
        await { AuthState.ERROR in states }
        assertEquals(listOf(AuthState.WAIT_START, AuthState.ERROR), states)
    }

    private fun status() = runBlocking(Dispatchers.IO) { SoltaraSDK.database.faceRegistrationStatusDao().get() }?.statusType

    /** A 160x160 picture of a wall with a face-coloured 40x60 block at each (x, y). */
    private fun picture(vararg corners: Int): Bitmap {
        val pixels = IntArray(160 * 160) { 0xFF3050A0.toInt() }
        for (i in corners.indices step 2) {
            for (y in corners[i + 1] until corners[i + 1] + 60) for (x in corners[i] until corners[i] + 40) pixels[y * 160 + x] = 0xFFE0AC90.toInt()
        }
        return Bitmap.createBitmap(pixels, 160, 160, Bitmap.Config.ARGB_8888)
    }

    private fun base64(bitmap: Bitmap): String {
        val png = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png)
        return Base64.encodeToString(png.toByteArray(), Base64.DEFAULT)
    }

    private fun clickButton(activity: android.app.Activity, text: String) {
        val views = ArrayList<android.view.View>()
        activity.window.decorView.findViewsWithText(views, text, android.view.View.FIND_VIEWS_WITH_TEXT)
        (views[0] as Button).performClick()
    }

    private fun await(condition: () -> Boolean) {
        awaitValue { if (condition()) true else null }
    }

    private fun <T> awaitValue(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            value()?.let { return it }
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }
}
