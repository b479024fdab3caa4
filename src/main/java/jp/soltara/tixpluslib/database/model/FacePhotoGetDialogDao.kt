/*
 * Keeps dialog state in face_photo_get_dialog as one row: get returns the first row or null,
 * upsert replaces on key conflict, and clear deletes every row so the next get returns null.
 */
package jp.soltara.tixpluslib.database.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import jp.soltara.tixpluslib.database.table.FacePhotoGetDialog

@Dao
interface FacePhotoGetDialogDao {

    @Query("select * from face_photo_get_dialog limit 1")
    fun get(): FacePhotoGetDialog?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(dialog: FacePhotoGetDialog)

    @Query("delete from face_photo_get_dialog")
    fun clear()
}
