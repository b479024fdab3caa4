package jp.soltara.tixpluslib

import jp.soltara.tixpluslib.database.table.FaceRegistrationStatus
import jp.soltara.tixpluslib.database.table.FaceRegistrationStatusType
import jp.soltara.tixpluslib.database.table.UserTicketSeats
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's start initializes the ticket library: its context and its database (schema v16). */
@RunWith(RobolectricTestRunner::class)
class SoltaraSDKTest {

    @Test
    fun appStartOpensTheLibraryDatabase() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, SoltaraSDK.appContext)
        val db = SoltaraSDK.database
        runBlocking(Dispatchers.IO) {
            assertEquals(16, db.openHelper.readableDatabase.version)
            db.userTicketSeatsDao().insertUserTicketSeats(UserTicketSeats(101, "N", "2F", "B", "3", "12", null, null, null))
            db.faceRegistrationStatusDao().upsert(FaceRegistrationStatus(status = FaceRegistrationStatusType.REGISTERED_WITH_PHOTO.value))
            assertEquals(FaceRegistrationStatusType.REGISTERED_WITH_PHOTO, db.faceRegistrationStatusDao().get()!!.statusType)
            assertTrue(db.userTicketsDao().hasEntries().not())
        }
        // A second call (another start path) keeps the same database.
        SoltaraSDK.init(app)
        assertSame(db, SoltaraSDK.database)
    }
}
