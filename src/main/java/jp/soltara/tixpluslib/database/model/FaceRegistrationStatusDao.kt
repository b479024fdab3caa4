/*
 * Keeps the face registration status as one row: get returns the first row or null before any
 * write, and upsert replaces a row whose key conflicts.
 */
package jp.soltara.tixpluslib.database.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import jp.soltara.tixpluslib.database.table.FaceRegistrationStatus

@Dao
interface FaceRegistrationStatusDao {

    @Query("select * from face_registration_status limit 1")
    fun get(): FaceRegistrationStatus?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(status: FaceRegistrationStatus)
}
