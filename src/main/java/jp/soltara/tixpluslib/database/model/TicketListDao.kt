/*
 * Reads the user's owned tickets from the uservalidticket table, plus listing data joined from
 * ticketlistwithmyticket and myexhibitticket, to fill a ticket list screen. Most queries split
 * tickets at a caller-supplied epoch-millisecond cutoff on concertDateTimeStamp. Tickets at or
 * after the cutoff come back in ascending order, and earlier ones in descending order. The tour
 * IDs returned by the tour queries are the keys that getMainCellItem and the order-number queries
 * take. The column aliases in each SELECT must match the property names of MainCell, SubCell and
 * userTicketIDsWithBlurStatus, or Room cannot map the rows.
 */
package jp.soltara.tixpluslib.database.model

import androidx.room.Dao
import androidx.room.Query

/**
 * Room generates the implementation. Every method is a plain blocking call, not suspend or
 * observable, so callers must run it off the main thread unless the database allows main-thread
 * queries.
 */
@Dao
interface TicketListDao {
    // チケット画面でのメインアイテム
    data class MainCell(
            val artistName: String,
            val tourTitle: String?,
            val listThumbnail: String,
            val listThumbnailMarginColor: String?
    )

    // チケット画面でのサブセルアイテム
    data class SubCell(
            val concertName: String,
            val concertDateYear: String,
            val concertDateMonth: String,
            val concertDateDay: String,
            val concertDateWeekOfDay: String,
            val concertDateMilli: Long,
            val concertOpenDateMilli: Long,
            val concertEndDateYear: String?,
            val concertEndDateMonth: String?,
            val concertEndDateDay: String?,
            val concertEndDateWeekOfDay: String?,
            val concertEndDateMilli:Long,
            val startTimeHour: String?,
            val startTimeMinute: String?,
            val stampType: Int,
            val auctionLevel: String
    )

    /**
     * Rows from getTodayTicketIdsWithBlurStatus map into this class through the id AS userTicketID
     * and fv_blur_status AS blurStatus aliases. Unlike getTodayTicketIds, that query keeps blurred
     * tickets, so the caller can read each ticket's status itself.
     */
    data class userTicketIDsWithBlurStatus(
            val userTicketID: Int,
            val blurStatus: Int,
    )
    // 所有チケットのツアーIDのうち、重複を無くしたものを返す
    @Query("SELECT DISTINCT tour_id FROM uservalidticket ORDER BY concertDateTimeStamp ASC")
    fun getAllUniqueTourIds(): List<Int>

    // 指定時刻以降の所有チケットのIDとブラーステータスを取得
    @Query("SELECT id AS userTicketID, fv_blur_status AS blurStatus FROM uservalidticket WHERE concertDateTimeStamp >= :millis ORDER BY concertDateTimeStamp DESC")
    fun getTodayTicketIdsWithBlurStatus(millis: Long): List<userTicketIDsWithBlurStatus>

    // 指定時刻以降の所有チケットのうち、ブラーステータスが0（ブラーがない）のIDのみ取得
    @Query("SELECT id FROM uservalidticket WHERE fv_blur_status = 0 AND concertDateTimeStamp >= :millis ORDER BY concertDateTimeStamp DESC")
    fun getTodayTicketIds(millis: Long): List<Int>

    // 所有チケットのうちツアーIDを全て取得（ブラーがかかっていないもの、かつ指定時刻以降のものを取得、重複削除）
    @Query("SELECT DISTINCT tour_id FROM uservalidticket WHERE fv_blur_status = 0 AND concertDateTimeStamp >= :millis ORDER BY concertDateTimeStamp ASC")
    fun getTodayTourIds(millis: Long): List<Int>

    // 所有チケットのうち指定時刻より過去のもののツアーIDを全て取得（重複削除）
    @Query("SELECT DISTINCT tour_id FROM uservalidticket WHERE concertDateTimeStamp < :millis ORDER BY concertDateTimeStamp DESC")
    fun getPastUniqueTourIds(millis: Long): List<Int>

    // 所有チケットのうち指定時刻以降のもののツアーIDを全て取得（重複削除）
    @Query("SELECT DISTINCT tour_id FROM uservalidticket WHERE concertDateTimeStamp >= :millis ORDER BY concertDateTimeStamp ASC")
    fun getFutureUniqueTourIds(millis: Long): List<Int>

    // 渡されたツアーIDと指定時刻より未来の公演の個々のチケットの、orderNoを抜き出す。
    @Query("SELECT orderNo FROM uservalidticket WHERE tour_id = :tourId AND concertDateTimeStamp >= :millis ORDER BY concertDateTimeStamp ASC")
    fun getTodayOrderNoByTourId(tourId: Int, millis: Long): List<String>

    // 渡されたツアーIDのうち指定時刻以降のオーダーを取得
    @Query("SELECT orderNo FROM uservalidticket WHERE tour_id = :tourId AND concertDateTimeStamp >= :millis ORDER BY concertDateTimeStamp ASC")
    fun getOrderNoByTourId(tourId: Int, millis: Long): List<String>

    // 渡されたツアーIDのうち指定時刻より過去のオーダーを取得
    @Query("SELECT orderNo FROM uservalidticket WHERE tour_id = :tourId AND concertDateTimeStamp < :millis ORDER BY concertDateTimeStamp DESC")
    fun getPastOrderNoByTourId(tourId: Int, millis: Long): List<String>

    // チケットリスト（ツアー）画面のメインセル情報取得
    @Query("SELECT artist_name AS artistName,tour_title AS tourTitle,listThumbnail,listThumbnailMarginColor FROM uservalidticket WHERE tour_id = :tourId LIMIT 1 ")
    fun getMainCellItem(tourId: Int): MainCell

    // チケットリスト（ツアー）画面のサブセル情報取得
    @Query("" +
            "SELECT " +
            "concert_name AS concertName," +
            "concertDateYear," +
            "concertDateMonth," +
            "concertDateDay," +
            "concertDateWeekOfDay," +
            "concertDateTimeStamp as concertDateMilli," +
            "concertOpenDateTimeStamp as concertOpenDateMilli," +
            "concertEndDateYear," +
            "concertEndDateMonth," +
            "concertEndDateDay," +
            "concertEndDateWeekOfDay," +
            "concertEndDateTimeStamp as concertEndDateMilli," +
            "startTimeHour," +
            "startTimeMinute," +
            "stampType," +
            "auction_level AS auctionLevel " +
            "FROM uservalidticket " +
            "WHERE concert_id = :cid AND api_pre_sale_id = :preId LIMIT 1 ")
    /**
     * Matches one ticket by both concert ID and pre-sale ID and keeps only the first matching row.
     * concertDateTimeStamp, concertOpenDateTimeStamp and concertEndDateTimeStamp are renamed to
     * the *Milli fields. The end-date text fields are nullable, so a one-day concert can leave
     * them empty.
     */
    fun getSubCellItem(cid: Int, preId: Int): SubCell

    // 該当オーダーの出品チケットが売れ残っているか判定
    @Query("SELECT COUNT(T2.uticId) FROM ticketlistwithmyticket as T1 INNER JOIN myexhibitticket as T2 ON T1.orderId=T2.orderId" +
            " WHERE T1.orderNo = :orderNo AND T2.isSold=0 AND T2.isCompleted=0 AND T2.isCanceled=0")
    /**
     * Joins exhibited tickets to the order through orderId and counts those that are not sold,
     * completed or canceled. Room hands the count back as text. For example, an order with three
     * exhibits, one sold and one canceled, yields "1", and anything above "0" means some tickets
     * remain unsold.
     */
    fun getIsEnableTicketCount(orderNo: String): String
}
