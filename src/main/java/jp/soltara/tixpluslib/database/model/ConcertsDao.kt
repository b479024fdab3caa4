/*
 * Reads single columns from the concert row with a given master concert id, namely the ticket
 * colour, the pass control value and the map coordinates, and inserts concert rows; the nullable
 * lookups return null for an unknown id.
 */
package jp.soltara.tixpluslib.database.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import jp.soltara.tixpluslib.database.table.Concerts

@Dao
interface ConcertsDao {
    /**
     * 公演IDがテーブルに存在するかを検索
     */
    @Query("select * from concerts where mst_concert_id = :cid")
    fun getConcertByConcertID(cid: Int): Concerts?

    /**
     * 公演IDからモバイルチケットカラーを取得
     */
    @Query("select mobile_ticket_color from concerts where mst_concert_id = :cid")
    fun getConcertColor(cid: Int): String?

    /**
     * パスポート制御か取得
     */
    @Query("select pass_control from concerts where mst_concert_id = :cid")
    fun getRequireVaccine(cid: Int): Int

    /**
     * 緯度・経度を取得
     */
    @Query("select latitude, longitude from concerts where mst_concert_id = :cid")
    fun getMapCoordinate(cid: Int): MapCoordinate?

    @Insert
    fun insertConcerts(concerts: Concerts)

    /**
     * Room fills this by column name from the two-column query; both values stay strings and
     * either may be null, so callers must check and parse them.
     */
    data class MapCoordinate (val latitude: String?, val longitude: String?)

}
