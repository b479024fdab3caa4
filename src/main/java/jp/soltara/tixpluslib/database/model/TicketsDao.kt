/*
 * Room access for the tickets table, plus updates on user_ticket_seats and a read on mst_tickets.
 * Most reads on tickets ignore rows whose is_deleted is not 0. insertOrUpdateTickets chains three
 * of the generated methods. It looks up a live row by concert id and precede id. Then it either
 * updates that row and keeps its stored warning_message_showed flag, or inserts a new row.
 */
package jp.soltara.tixpluslib.database.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import jp.soltara.tixpluslib.database.table.Tickets

/**
 * 取引テーブルのDao
 */
@Dao
interface TicketsDao {

    /**
     * コンサートIDで表示順を指定した決済チケット情報
     *
     * @param cid コンサートID
     * @return マッチした[Tickets]
     */
    @Query("SELECT id, mst_concert_id, receipt_number, precede_id, face_type, event_id, delivery_id, new_collection_link_type, etix_refer_url_ios, etix_refer_url_android, embed_barcode, reentry_barcode, reentry_max, seatspec_id, etix_code, my_code, qr_code, delivery_qr_codes, barcode_format, effective_start_at, effective_end_at, warn_before_reentry, display_at, is_deleted, warning_message_showed, created_at FROM tickets WHERE mst_concert_id = :cid AND is_deleted=0 ORDER BY id DESC LIMIT 1")
    fun getSelectTicketsAll(cid: Int): Tickets



    /**
     * ticketsテーブル情報インサート
     *
     * @param tickets インサート情報
     */
    @Insert
    fun insertTickets(tickets: Tickets)


    /**
     * ticketsテーブル情報アップデイト
     *
     * @param tickets アップデイト情報
     */
    @Update
    fun updateTickets(tickets: Tickets)


    /**
     * Returns the id of a non-deleted row for this concert and precede id pair, or null if there
     * is none. If several rows match, Room takes the first one returned, and the query sets no
     * order.
     */
    @Query("SELECT id from tickets WHERE mst_concert_id = :cid AND precede_id = :preId AND is_deleted = 0")
    fun isTicketsRecord(cid: Int, preId: Int): Int?

    @Query("SELECT * from tickets WHERE mst_concert_id = :cid AND precede_id = :precede_id AND is_deleted = 0")
    fun getTicketsWithConcertIDPrecedeID(cid: Int, precede_id: Int): Tickets?


    fun insertOrUpdateTickets(tickets: Tickets){
        // The id already on the incoming object plays no part in the match. Only the concert id
        // and precede id pair decides whether the row exists.
        val idTick = isTicketsRecord(tickets.mst_concert_id,tickets.precede_id)

        if( idTick != null ){
            // データベース記録あり、update
            tickets.id = idTick
            // Reads the flag from the stored row before the update. Otherwise the caller's value
            // would replace a warning already recorded as shown.
            val warning_message_showed = getWarningMessageShowed(idTick)
            tickets.warning_message_showed = warning_message_showed
            // Room's @Update writes every column of the matching row. Any field the caller left
            // unset overwrites the stored value. Only id and warning_message_showed are carried
            // over from the existing row.
            updateTickets(tickets)
        }else{
            // データベース記録なし、insert
            insertTickets(tickets)
        }
    }

    /**
     * The argument is compared with precede_id, not mst_concert_id.
     */
    @Query("SELECT face_type FROM tickets WHERE precede_id = :cid AND is_deleted = 0")
    fun getTicketFaceType(cid: Int): Int

    /**
     * The stamp id of the ticket for this concert and precede ID.
     */
    @Query("select mst_stamp_id from mst_tickets where mst_concert_id = :cid and precede_id = :preId")
    fun getStampId(cid: Int, preId: Int): Int?

    @Query("UPDATE tickets SET is_seat_visible = :isSeatVisible, is_seat_infotitle = :isSeatInTitle WHERE id = :id")
    fun updateUserTicketSeatsDisplayFlag(id: Int, isSeatVisible: Int, isSeatInTitle: Int)

    /**
     * This statement writes to user_ticket_seats, not tickets, and picks rows by their tkid
     * column. The year, month and day go in as strings next to the millisecond value.
     */
    @Query("UPDATE user_ticket_seats SET seat_display_at_year = :seatDisplayAtYear, seat_display_at_month = :seatDisplayAtMonth, seat_display_at_day = :seatDisplayAtDay, seat_display_at_milli = :seatDisplayAtMilli WHERE tkid = :id")
    fun updateUserTicketSeatsDisplayAt(id: Int, seatDisplayAtYear: String, seatDisplayAtMonth: String, seatDisplayAtDay: String, seatDisplayAtMilli: Long)

    /**
     * 警告のメッセージが表示するかのをチェックので、表示 or 非表示
     *
     * @param id　取引ID
     */
    @Query("SELECT warning_message_showed FROM tickets WHERE id = :id")
    fun getWarningMessageShowed(id: Int): Int

    /**
     * This flag is what insertOrUpdateTickets copies onto updated rows, so a value set here
     * survives later upserts of the same ticket.
     */
    @Query("UPDATE tickets SET warning_message_showed = :warningMessageShowed WHERE id = :id")
    fun changeWarningMessageShowed(id: Int, warningMessageShowed: Int)

    /**
     * Filters only by concert id. When a concert has several non-deleted tickets, for example one
     * per precede id, the value comes from whichever matching row comes back first.
     */
    @Query("SELECT new_collection_link_type FROM tickets WHERE mst_concert_id = :cid AND is_deleted = 0")
    fun getNewCollectionLinkType(cid: Int): Int
}
