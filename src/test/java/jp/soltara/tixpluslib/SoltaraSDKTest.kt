/*
 * Robolectric tests of the ticket library's setup. The application start is expected to have run
 * SoltaraSDK.init, and the first test checks this through the context, the face SDK instance, and
 * the database's version and DAOs. The second test builds a bare version 7 database by hand and
 * runs MIGRATION_7_8 on it directly.
 */
package jp.soltara.tixpluslib

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import jp.co.melnoria.dzsdk.wrapper.SingleUserAuthDZSDK
import jp.soltara.tixpluslib.database.AppDatabase
import jp.soltara.tixpluslib.database.table.FaceRegistrationStatus
import jp.soltara.tixpluslib.database.table.FaceRegistrationStatusType
import jp.soltara.tixpluslib.database.table.UserTicketSeats
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's start initializes the ticket library: its context, the face SDK and its database (schema v16). */
@RunWith(RobolectricTestRunner::class)
class SoltaraSDKTest {

    @Test
    fun appStartOpensTheLibraryDatabase() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, SoltaraSDK.appContext)
        // The face SDK is installed with the library.
        assertNotNull(SingleUserAuthDZSDK.getInstance())
        val db = SoltaraSDK.database
        // Room refuses queries on the main thread by default, so the DAO calls run on the IO
        // dispatcher while runBlocking waits for them.
        runBlocking(Dispatchers.IO) {
            assertEquals(16, db.openHelper.readableDatabase.version)
            db.userTicketSeatsDao().insertUserTicketSeats(UserTicketSeats(101, "N", "2F", "B", "3", "12", null, null, null))
            db.faceRegistrationStatusDao().upsert(FaceRegistrationStatus(status = FaceRegistrationStatusType.REGISTERED_WITH_PHOTO.value))
            assertEquals(FaceRegistrationStatusType.REGISTERED_WITH_PHOTO, db.faceRegistrationStatusDao().get()!!.statusType)
            assertTrue(db.userTicketsDao().hasEntries().not())
        }
        // A second call (another start path) keeps the same database.
        SoltaraSDK.init(app)
        // The check compares identity, so a rebuilt database with equal contents would fail it.
        assertSame(db, SoltaraSDK.database)
    }

    @Test
    fun theUpgradeFrom7AddsTheSeatDisplayTypeToStoredConcerts() {
        // The configuration has no name, so the helper opens an in-memory database at version 7
        // and leaves the library's own file alone.
        val helper = FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .callback(object : SupportSQLiteOpenHelper.Callback(7) {
                override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL("CREATE TABLE mst_concerts (mst_concert_id INTEGER NOT NULL PRIMARY KEY)")
                // Never called, since the database is created fresh at version 7.
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build())
        val db = helper.writableDatabase
        db.execSQL("INSERT INTO mst_concerts VALUES (11)")
        // The migration runs straight on the raw database, so only its SQL is tested, with one row
        // already stored.
        AppDatabase.MIGRATION_7_8.migrate(db)
        // use closes the cursor. The existing row must keep id 11 and get a null
        // seat_display_type.
        db.query("SELECT mst_concert_id, seat_display_type FROM mst_concerts").use {
            assertTrue(it.moveToFirst())
            assertEquals(11, it.getInt(0))
            assertTrue(it.isNull(1))
        }
        helper.close()
    }
}
