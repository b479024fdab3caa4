package jp.soltara.tixpluslib.database.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import jp.soltara.tixpluslib.database.table.UserTicketSeats

/**
 * user_ticket_seatsテーブルDao
 */
@Dao
interface UserTicketSeatsDao {

    /**
     * user_ticket_seats情報インサートと更新
     *
     * @param userTicketSeats ユーザーチケット情報
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserTicketSeats(userTicketSeats: UserTicketSeats)

    /**
     * ごの取引に消去ではない情報ですべてを取得
     *
     * @param tkid 取引ID
     */
    @Query("SELECT * FROM user_ticket_seats WHERE tkid = :tkid AND is_deleted = 0")
    fun getSelectAllUserTicketSeat(tkid: Int): UserTicketSeats?
}
