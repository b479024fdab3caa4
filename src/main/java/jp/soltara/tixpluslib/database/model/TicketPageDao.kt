/*
 * Reads the header information that a ticket page shows for one concert. A single Room query joins
 * the concert row with its ticket, tour and artist rows. It maps the aliased columns onto
 * ConcertTour by name. Dates, times, venue, colour, vaccine switch and notice are copied from the
 * concert and ticket columns as stored, so year, month, day and weekday stay strings beside the
 * millisecond values and nothing is computed here. Callers pass a concert id and get one
 * ConcertTour or null.
 */
package jp.soltara.tixpluslib.database.model

import androidx.room.Dao
import androidx.room.Query

/**
 * チケットページAPIのDao
 */
@Dao
interface TicketPageDao  {

    /**
     * コンサートに関する共通話情報
     */
    data class ConcertTour (

            // アーティストID
            val artistId: String,

            // アーティスト名
            val artistName: String,

            // ツアーID
            val tourId: String,

            // ツアー名
            val tourTitle: String?,

            // アーティスト画像
            val tourImg: String,

            // コンサート名
            val concertName: String?,

            // コンサート開始日年
            val concertDateYear: String?,

            // コンサート開始日月
            val concertDateMonth: String?,

            // コンサート開始日日
            val concertDateDay: String?,

            // コンサート開始日曜日
            val concertDateWeekOfDay: String?,

            // コンサート開始日時間ミリ秒
            val concertDateMilli: Long,

            // 入場開始時間
            val concertOpenDateMilli: Long,

            // コンサート終了日年
            val concertEndDateYear: String?,

            // コンサート終了日月
            val concertEndDateMonth: String?,

            // コンサート終了日日
            val concertEndDateDay: String?,

            // コンサート終了日曜日
            val concertEndDateWeekOfDay: String?,

            // コンサート終了日時間ミリ秒
            val concertEndDateMilli: Long,

            // 開場時間(時)
            val opTimeHour: String?,

            // 開場時間(分)
            val opTimeMinute: String?,

            // 開始時刻(時)
            val stTimeHour: String?,

            // 開始時刻(分)
            val stTimeMinute: String?,

            // 終了時刻
            val edTimeHour: String?,

            // 終了時刻(分)
            val edTimeMinute: String?,

            // 会場名
            val venue: String?,

            // コンサートカラーcode
            val concertColor: String?,

            // ワクチン確認のスイッチ(0はOFF、1はON)
            val requireVaccine: Int,

            // 注意点
            val ticketNotice : String?
    )

    /**
     * Tourテーブルから基本情報を取得
     */
    @Query(
        "select art.mst_artist_id as artistId," +
             " art.name as artistName," +
             " tour.mst_tour_id as tourId," +
             " tour.tour_name as tourTitle," +
             " tour.img as tourImg," +
             " concert.name as concertName," +
             " concert.open_date_year as concertDateYear," +
             " concert.open_date_month as concertDateMonth," +
             " concert.open_date_day as concertDateDay," +
             " concert.open_date_weekOfDay as concertDateWeekOfDay," +
             " concert.open_date_milli as concertDateMilli," +
             " concert.open_date_milli as concertOpenDateMilli," +
             " concert.end_date_year as concertEndDateYear," +
             " concert.end_date_month as concertEndDateMonth," +
             " concert.end_date_day as concertEndDateDay," +
             " concert.end_date_weekOfDay as concertEndDateWeekOfDay," +
             " concert.end_date_milli as concertEndDateMilli," +
             " concert.op_time_hour as opTimeHour," +
             " concert.op_time_minute as opTimeMinute," +
             " concert.st_time_hour as stTimeHour," +
             " concert.st_time_minute as stTimeMinute," +
             " concert.ed_time_hour as edTimeHour," +
             " concert.ed_time_minute as edTimeMinute," +
             " concert.venue as venue," +
             " concert.color as concertColor," +
             " concert.require_vaccine as requireVaccine," +
             " ticket.notice as ticketNotice" +
             " from concert" +
             " inner JOIN ticket ON concert.mst_concert_id = ticket.mst_concert_id" +
             " inner JOIN tour on concert.mst_tour_id = tour.mst_tour_id" +
             " inner JOIN artist art ON tour.mst_artist_id = art.mst_artist_id"+
             " WHERE concert.mst_concert_id = :cid"
    )
    /**
     * Each select alias must match a ConcertTour constructor parameter name, so renaming a
     * property means renaming its alias in the query too. All three joins are inner, so the result
     * is null when no concert has this id, and also when the concert has no ticket row, its tour
     * row is missing, or that tour's artist row is missing. If several ticket rows share the
     * concert id, the join yields several rows, and Room returns only the first one for this
     * single-object return type.
     */
    fun getCommonItemByCid(cid: Int): ConcertTour?


}
