package jp.soltara.tixpluslib.database.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import jp.soltara.tixpluslib.database.table.Tours

/**
 * ツアーテーブルのDao
 */
@Dao
interface ToursDao {


    /**
     * tourIDより表示順を指定したツアー情報
     *
     * @param mst_tour_id ツアーID
     * @return マッチしたツアー情報
     */
    @Query("SELECT * FROM tours WHERE mst_tour_id = :mst_tour_id AND is_deleted = 0")
    fun getToursByTourID(mst_tour_id: Int): Tours?


    /**
     * toursテーブル情報インサート
     *
     * @param tours インサート情報
     */
    @Insert
    fun insertTours(tours: Tours)

}
