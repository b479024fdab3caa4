/*
 * Reads every consumption ticket row and inserts new ones. It marks a batch as synced by setting
 * sync to 1 and one shared deleted_at on each row whose tkid is in the list. Rows stay in the
 * table, and ids that match no row are ignored.
 */
package jp.soltara.tixpluslib.database.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import jp.soltara.tixpluslib.database.table.ConsumptionTicket

@Dao
interface ConsumptionTicketDao {
    /**
     * 全レコードを取得
     */
    @Query("select * from consumption_tickets")
    fun getSelectConsumptionTicketAll(): List<ConsumptionTicket>

    @Insert
    fun insertConsumptionTickets(consumptionTicket: ConsumptionTicket)

    /**
     * スタンプ取得済み日時を更新
     */
    @Query("update consumption_tickets set sync = 1, deleted_at = :deletedAt where tkid IN (:tkidList)")
    fun updateConsumptionTickets(tkidList: List<Int>, deletedAt: Long)
}
