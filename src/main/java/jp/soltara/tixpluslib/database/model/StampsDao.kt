/*
 * Room DAO for stamps keyed by master stamp id: it returns the whole row or just its passcode,
 * cancel passcode or image URL, each null when no row matches, and inserts new stamp rows.
 */
package jp.soltara.tixpluslib.database.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import jp.soltara.tixpluslib.database.table.Stamps

@Dao
interface StampsDao {
    /**
     * IDがテーブルに存在するかを検索
     */
    @Query("select * from stamps where mst_stamp_id = :stampId")
    fun getStampsByStampID(stampId: Int): Stamps?

    /**
     * パスコードを取得
     */
    @Query("select passcode from stamps where mst_stamp_id = :stampId")
    fun getPasscode(stampId: Int): String?

    /**
     * 復唱パスワードを取得
     */
    @Query("select cancel_passcode from stamps where mst_stamp_id = :stampId")
    fun getCancelPasscode(stampId: Int): String?

    /**
     * スタンプIDから画像のURLを取得
     */
    @Query("select url from stamps where mst_stamp_id = :stampId")
    fun getStampImageUrl(stampId: Int): String?

    @Insert
    fun insertStamps(stamps: Stamps)

}
