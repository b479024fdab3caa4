/*
 * Room DAO that finds one mst_ticket_info row by order number, or null when none matches, and
 * inserts ticket info rows.
 */
package jp.soltara.tixpluslib.database.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import jp.soltara.tixpluslib.database.table.TicketInfo

@Dao
interface TicketInfoDao {

    @Query("select * from mst_ticket_info where order_no = :orderNo")
    fun getTicketInfoByOrderNo(orderNo: String): TicketInfo?

    @Insert
    fun insertTicketInfo(tickets: TicketInfo)
}
