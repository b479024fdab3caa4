package jp.soltara.tixpluslib

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import jp.soltara.tixpluslib.api.dataclass.ApiCommonError
import jp.soltara.tixpluslib.database.table.FacePicture
import jp.soltara.tixpluslib.database.table.FaceRegistrationStatus
import jp.soltara.tixpluslib.database.table.FaceRegistrationStatusType
import jp.soltara.tixpluslib.helper.SoltaraHelper
import jp.soltara.tixpluslib.ticket.Event
import jp.soltara.tixpluslib.ticket.TixHost
import jp.soltara.tixpluslib.ticket.toTicketPage
import jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The dialogs the ticket screens show through FragmentUtil and PermissionHandlerImpl, in the ticket area the host
 * opens with SoltaraHelper.openWebView for a signed-in user (the session ended on the server: TicketListTest).
 */
@RunWith(RobolectricTestRunner::class)
class TicketDialogsTest {
    /**
     * Every test starts from the seed data and a signed-in user; tearDown closes the host.
     */
    private val host = TixHost().apply {
        server.load(TixHost.seed())
        signIn()
    }

    @After
    fun tearDown() = host.close()

    /** The dialog shown under [tag] in any of the host's fragment managers. */
    private fun dialog(tag: String): AlertDialog? {
        // findFragmentByTag searches a single manager, so each fragment's child manager is
        // searched too, depth first. The first match wins.
        fun find(fm: FragmentManager): Fragment? =
            fm.findFragmentByTag(tag) ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager) }
        // Null when no fragment has the tag, or it is not a dialog fragment, or its dialog is not
        // an AlertDialog.
        return (find(host.activity.supportFragmentManager) as? DialogFragment)?.dialog as? AlertDialog
    }

    private fun AlertDialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun anApiErrorShowsTheServersNoticeOnTheList() {
        // Maintenance starts before open, so the list's first API call already gets the error.
        host.server.startMaintenance("Maintenance", "Back at 6:00")
        host.open()
        host.waitFor { dialog("error") != null }
        assertEquals("Maintenance", dialog("error")!!.text(R.id.dialog_title_text))
        assertEquals("Back at 6:00", dialog("error")!!.text(R.id.dialog_message_text))
    }

    @Test
    fun maintenanceReportedToTheLibraryShowsTheMaintenanceDialog() {
        host.open()
        // Waiting for the view means the screen is observing onMaintenance before the event is
        // posted.
        host.waitFor { host.shown()?.view != null }
        SoltaraHelper.onMaintenance.postValue(Event(ApiCommonError("Maintenance", "Back at 6:00")))
        host.waitFor { dialog("maintenance") != null }
        val message = dialog("maintenance")!!.findViewById<TextView>(R.id.dialog_message_text)!!
        assertEquals("Back at 6:00", message.text.toString())
        assertEquals(Gravity.CENTER, message.gravity)
    }

    /** Opens the page of the order whose tickets need face authentication; the page then asks for the camera. */
    private fun openFaceAuthTicketPage(): Fragment {
        host.server.load("""{"mst_ticket_info":[{"order_no":"O1","win_ticket_detail_sp_content":"","has_face_auth":1}]}""")
        // The user's own face picture is on the server (checked without a ticket's fpid), the device holds its copy.
        host.server.setFacePicture(0, "iVBORw0KGgo=", 1_000L)
        runBlocking(Dispatchers.IO) { SoltaraSDK.database.facePictureDao().insertOrUpdateFacePicture(FacePicture(0, 5, null, "iVBORw0KGgo=", 1_000L)) }
        host.open()
        host.toTicketPage()
        // Moves the host's clock 1,100 ms, so steps the page delays by up to a second have run.
        host.advance(1_100)
        return host.shown()!!
    }

    @Test
    fun aGrantedCameraGoesOnToTheStampSheet() {
        // Granted before the page opens, so the page makes no request and shows no camera dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The user's face is registered.
        runBlocking(Dispatchers.IO) {
            SoltaraSDK.database.faceRegistrationStatusDao().upsert(FaceRegistrationStatus(status = FaceRegistrationStatusType.REGISTERED_WITH_PHOTO.value))
        }
        // commit writes the flag at once, before the page reads it.
        host.prefs.edit().putBoolean("emtg_key_face_registration_started", true).commit()
        val page = openFaceAuthTicketPage()
        // The entry waits for the face picture check, then opens the sheet a second later.
        host.waitFor { host.advance(100); page.parentFragmentManager.fragments.any { it is StampCheckFragment } }
        assertNull(dialog("cameraPermission"))
    }

    @Test
    fun aDeniedCameraShowsItsDialogWhoseButtonOpensTheAppSettings() {
        openFaceAuthTicketPage()
        // The request the page made; the test answers it below as the system would.
        val request = shadowOf(host.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // Passing the denial to the activity routes it to the requesting fragment, as on a device.
        host.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        host.waitFor { dialog("cameraPermission") != null }
        val permission = dialog("cameraPermission")!!
        assertEquals("カメラ", permission.text(R.id.dialog_title_text))
        // The ticket can be stamped now, so the camera is required: no "later" button.
        assertEquals(View.GONE, permission.findViewById<View>(R.id.negative_button)!!.visibility)
        permission.findViewById<View>(R.id.positive_button)!!.performClick()
        // Runs the work the click posted before the started activity is read.
        host.idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(host.activity).nextStartedActivity.action)
    }
}
