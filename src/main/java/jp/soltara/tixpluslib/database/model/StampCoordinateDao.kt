/*
 * Stores the ordered coordinates of each stamp. insertOrUpdateStampCoordinate runs in one
 * transaction: it reuses the stamp's stored ids in ascending order for the incoming items, in list
 * order, and inserts any surplus.
 */
package jp.soltara.tixpluslib.database.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import jp.soltara.tixpluslib.database.table.StampCoordinate

@Dao
interface StampCoordinateDao {
    /**
     * id順にスタンプ座標を取得
     */
    @Query("select * from stamp_coordinate where mst_stamp_id = :stampId order by id asc")
    fun getSelectStampCoordinates(stampId: Int): List<StampCoordinate>

    /**
     * 座標をインサート
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertStampCoordinate(stampCoordinateList: List<StampCoordinate>)

    /**
     * 座標をアップデート
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    fun updateStampCoordinate(stampCoordinateList: List<StampCoordinate>)

    /**
     * 該当スタンプの座標が既にあるか確認
     * @return idのリスト
     */
    @Query("select id from stamp_coordinate where mst_stamp_id = :stampId order by id")
    fun isStampCoordinateRecords(stampId: Int): List<Int>

    /**
     * 座標をインサートまたはアップデート
     * @param stampCoordinateList id, mst_stamp_idは上書きしない
     */
    @Transaction
    fun insertOrUpdateStampCoordinate(stampCoordinateList: List<StampCoordinate>) {
        // すでに紐づく座標が登録済みかチェック、ある場合はidが返ってくる
        // なければ追加、あれば更新
        val stampCoordinateRecords: List<Int> =
            isStampCoordinateRecords(stampCoordinateList.get(0).mst_stamp_id)
        // The ids come from the first item's mst_stamp_id only, so all items must share that
        // stamp; an empty list throws from get(0) before any write.
        if (stampCoordinateRecords.isNotEmpty()) {
            // Example: stored ids [10, 11, 12] and 5 items give storedCount 3, so items 0 to 2 get
            // ids 10 to 12 and are updated, and items 3 and 4 are inserted. With only 2 items, row
            // 12 is left unchanged.
            val storedCount = minOf(stampCoordinateList.size, stampCoordinateRecords.size)
            for (i in 0 until storedCount) {
                stampCoordinateList[i].id = stampCoordinateRecords[i]
            }
            updateStampCoordinate(stampCoordinateList.take(storedCount))
            insertStampCoordinate(stampCoordinateList.drop(storedCount))
        } else {
            insertStampCoordinate(stampCoordinateList)
        }
    }

}
