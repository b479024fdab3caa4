/*
 * Keeps face authentication logs locally: all rows are read at once, each new log is inserted, and
 * rows are then flagged by id with sync = 1 and a shared deleted_at value rather than being
 * removed.
 */
package jp.soltara.tixpluslib.database.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import jp.soltara.tixpluslib.database.table.FaceAuthLog

@Dao
interface FaceAuthLogDao {

    /**
     * 全顔認証ログを取得
     */
    @Query("select * from face_auth_log")
    fun getSelectFaceAuthLogAll() : List<FaceAuthLog>

    /**
     * 顔認証ログを登録
     */
    @Insert
    fun insertFaceAuthLog(log: FaceAuthLog)

    /**
     * sync と deleted_at を更新
     */
    @Query("update face_auth_log set sync = 1, deleted_at = :deletedAt where id IN (:idList)")
    fun updateFaceAuthLogs(idList: List<Long>, deletedAt: Long)
}
