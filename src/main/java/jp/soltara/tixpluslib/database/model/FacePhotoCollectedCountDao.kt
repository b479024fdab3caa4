/*
 * Treats face_photo_collected_count as a single-row store: get returns the first row or null when
 * empty, upsert replaces a row whose key conflicts, and updateCount has no WHERE, so it rewrites
 * count on every row.
 */
package jp.soltara.tixpluslib.database.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import jp.soltara.tixpluslib.database.table.FacePhotoCollectedCount

@Dao
interface FacePhotoCollectedCountDao {

    @Query("select * from face_photo_collected_count limit 1")
    fun get(): FacePhotoCollectedCount?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(item: FacePhotoCollectedCount)

    /**
     * 顔写真を取得済みの人数を更新
     */
    @Query("update face_photo_collected_count set count = :count")
    fun updateCount(count: Int)
}
