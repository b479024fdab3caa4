/*
 * Room data-access interface for the user_ticket table, which also reads chain_ticket_v,
 * chain_tickets and stamp_status by order number or tkid. Room generates the annotated queries.
 * The default methods build on them: insertOrUpdateUserTickets probes with isUserTicketsRecord
 * before it chooses an insert or an update, and the blur helpers convert BlurStatus to and from
 * the ordinal stored in can_display. The nested types give the result shapes and the FALSE/TRUE
 * ordinal encodings.
 */
package jp.soltara.tixpluslib.database.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import jp.soltara.tixpluslib.database.table.BlurStatus
import jp.soltara.tixpluslib.database.table.UserTickets

@Dao
interface UserTicketsDao {
    @Query("select * from user_ticket where order_no = :orderNo")
    fun getSelectUserTicketsAll(orderNo: String): List<UserTickets>

    /**
     * Room expands branchNoList into one placeholder per element, so only the listed branches of
     * the order are returned.
     */
    @Query("select * from user_ticket where order_no = :orderNo and branch_no in (:branchNoList)")
    fun getSelectUserTicketsByBranchNo(
        orderNo: String,
        branchNoList: List<Int>
    ): List<UserTickets>

    @Query("select tkid from user_ticket")
    fun getAllTkid(): List<Int>

    /**
     * The left join starts from stamp_status, so any stamp row without a matching ticket has a
     * null order_no and fails the order filter. The tkids come back as strings.
     */
    @Query("select user_ticket.tkid from stamp_status left join user_ticket on user_ticket.tkid = stamp_status.user_ticket_id where stamp_status.stamp_id = 3 and order_no = :orderNo")
    fun getStampedIdList(orderNo: String): List<String>

    /**
     * This is the complement of getStampedIdList within the same order: the order's tkids that
     * have no stamp_id 3 row, returned as Int.
     */
    @Query("select user_ticket.tkid from user_ticket where order_no=:orderNo And tkid not in(select user_ticket.tkid from stamp_status left join user_ticket on user_ticket.tkid = stamp_status.user_ticket_id where stamp_status.stamp_id = 3 and order_no = :orderNo)")
    fun notStamped(orderNo: String): List<Int>

    @Query("select stamped from user_ticket where tkid = :tkid")
    fun getStampedId(tkid: Int): String

    @Query("select seats_type_detail from user_ticket where tkid = :tkid")
    fun getUserTicketSeatsTypeDetail(tkid: Int): String

    /**
     * This is an existence probe: it returns null when no ticket has this tkid, and otherwise a
     * UserTickets filled from only the five selected flag columns.
     */
    @Query("select can_send, can_return, can_share, can_cancel_all, can_return_pia from user_ticket where tkid = :tkid")
    fun isUserTicketsRecord(tkid: Int): UserTickets?

    @Query("update user_ticket set seats_type_detail = :seatTypeDetail where tkid = :tkid")
    fun updateUserTicketSeatsTypeDetail(tkid: Int, seatTypeDetail: String)

    @Insert
    fun insertUserTickets(userTickets: UserTickets)

    @Update
    fun updateUserTickets(userTickets: UserTickets)

    @Query("select can_display from user_ticket where tkid = :tkid")
    fun getBlurStatus(tkid: Int): Int

    fun canDisplayTicket(tkid: Int): Boolean {
        // can_display holds a BlurStatus ordinal, so only NONE (ordinal 0) counts as displayable.
        // Reordering BlurStatus would change the meaning of stored rows.
        return this.getBlurStatus(tkid) == BlurStatus.NONE.ordinal
    }

    @Query("select can_display from user_ticket where order_no = :orderNo")
    fun canDisplayTickets(orderNo: String): List<Int>

    /**
     * Returns one can_unlock value per row of the order in chain_ticket_v.
     */
    @Query("select can_unlock from chain_ticket_v where order_no = :orderNo")
    fun canUnlockTickets(orderNo: String): List<Int>

    @Query("select can_stamp from chain_ticket_v where order_no = :orderNo")
    fun canStampTickets(orderNo: String): List<Int>

    @Query("select customer_id from chain_tickets where order_no = :orderNo")
    fun getCidByOrderNo(orderNo: String): Int

    /**
     * The return type is a single Int, so only one of the distinct precede_id values is returned.
     */
    @Query("select distinct precede_id from chain_tickets where order_no = :orderNo")
    fun getPrecedeIdByOrderNo(orderNo: String): Int

    @Query("update user_ticket set distribution =:cancelAllFlag where tkid = :tkid")
    fun updateSentTicketStatus(tkid: Int, cancelAllFlag: Int)

    @Query("update user_ticket set can_display = :blurStatus, can_share = :canShareStatus where tkid = :tkid")
    fun updateSharedTicketStatus(tkid: Int, blurStatus: Int, canShareStatus: Int)

    @Query("update user_ticket set can_display = :blurStatus where tkid = :tkid")
    fun updateUserTicketBlurStatus(tkid: Int, blurStatus: Int)

    /**
     * Stores the enum as its ordinal, for example TRADING becomes 2 and SHARING becomes 3, which
     * matches what canDisplayTicket compares against.
     */
    fun updateUserTicketBlurStatus(tkid: Int, blurStatus: BlurStatus) {
        this.updateUserTicketBlurStatus(tkid, blurStatus.ordinal)
    }

    /**
     * The statement nulls can_send and can_return for this one ticket.
     */
    @Query("update user_ticket set can_send = null, can_return = null where tkid = :tkid")
    fun updateConsumptionStatusByConsumed(tkid: Int, stampId: Int, year: String,
                                          month: String, day: String, hour: String, minute: String, totalMillis: Long)

    @Query("update user_ticket set can_send = null, can_return = null where tkid in (:tkidList)")
    fun updateConsumptionStatusByConsumedList(tkidList: List<Int>, stampId: Int,
                                              year: String, month: String, day: String, hour: String, minute: String, totalMillis: Long)

    @Query("update user_ticket set can_send = null, can_return = null where tkid = :tkid")
    fun updateConsumptionStatusByCancel(tkid: Int)

    @Query("update user_ticket set can_send = null, can_return = null where tkid in (:tkidList)")
    fun updateConsumptionStatusByCancelList(tkidList: List<Int>)

    /**
     * The caller's user_ticket_id is used as the tkid for the probe. When a row exists, the stored
     * vaccine_check is copied onto the caller's object, which is mutated, before the full-row
     * update. Otherwise the object is inserted.
     */
    fun insertOrUpdateUserTickets(userTickets: UserTickets) {
        val record = this.isUserTicketsRecord(userTickets.user_ticket_id)
        if (record != null) {
            userTickets.vaccine_check = record.vaccine_check
            updateUserTickets(userTickets)
        } else {
            insertUserTickets(userTickets)
        }
    }

    @Query("delete from user_ticket where tkid in (:tkids)")
    fun deleteByTkids(tkids: List<Int>)

    /**
     * Keeps only the listed tickets and deletes every other row. With an empty list the clause
     * matches all rows, so the table is emptied.
     */
    @Query("delete from user_ticket where tkid not in (:tkids)")
    fun deleteByNotInTkids(tkids: List<Int>)

    /**
     * Suspends for the caller's coroutine. The count comparison yields 1 or 0, which Room maps to
     * Boolean.
     */
    @Query("select count(*) > 0 from user_ticket")
    suspend fun hasEntries(): Boolean

    @Query("select vp_status, check_flg from user_ticket where tkid = :tkid")
    fun getVaccineInformation(tkid: Int): Vaccine

    @Query("update user_ticket set check_flg = :flg where tkid = :tkid")
    fun updateVaccineCheckStatus(tkid: Int, flg: Int)

    /**
     * Clears the transfer, share, cancel and distribution columns together for the ticket,
     * including every distribution date part.
     */
    @Query("update user_ticket set can_send = null, can_return = null, can_return_pia = null ,can_share = null, can_cancel_all = null, distribution = null, distribution_year = null, distribution_month = null, distribution_day = null, distribution_hour = null, distribution_minute = null where tkid = :tkid")
    fun updateStatusOfDistribution(tkid: Int, year: String, month: String, day: String, hour: String, minute: String)

    // ------------------------------------------------------
    // Inner class
    // ------------------------------------------------------

    data class Vaccine(
        val vp_status: Int,
        val checkFlg: Int
    )

    enum class UserTicketsBoolStatus {
        FALSE, TRUE
    }

    /**
     * Ordinals encode the column values: FALSE is 0, TRUE is 1, and CONSUMED_ONLY is 2.
     */
    enum class TicketCanSendStatus {
        FALSE, TRUE, CONSUMED_ONLY
    }

    enum class TicketCanCancelAllStatus {
        FALSE, TRUE
    }

    enum class TicketCanShareStatus {
        FALSE, TRUE
    }

    enum class TicketCanReturnStatus {
        FALSE, TRUE
    }

    enum class TicketCanReturnPiaStatus {
        FALSE, TRUE
    }
}
