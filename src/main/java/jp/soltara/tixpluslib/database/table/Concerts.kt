/*
 * Holds one concert record as immutable values: dates kept both as separate string parts and as
 * Long fields, times as hour and minute strings, venue coordinates as nullable strings, and flags
 * as Int values.
 */
package jp.soltara.tixpluslib.database.table

/**
 * As a data class, equals, hashCode and copy cover all 28 constructor fields; the end-date string
 * parts may be null while concert_end_date_milli cannot.
 */
data class Concerts(
    val mst_concert_id: Int,
    val mst_tour_id: Int,
    val name: String?,
    val concert_date_year: String,
    val concert_date_month: String,
    val concert_date_day: String,
    val concert_date_week_of_day: String,
    val concert_date_milli: Long,
    val concert_open_date_milli: Long,
    val concert_end_date_year: String?,
    val concert_end_date_month: String?,
    val concert_end_date_day: String?,
    val concert_end_date_week_of_day: String?,
    val concert_end_date_milli: Long,
    val op_time_hour: String,
    val op_time_minute: String,
    val st_time_hour: String,
    val st_time_minute: String,
    val ed_time_hour: String,
    val ed_time_minute: String,
    val venue_name: String?,
    val venue_latitude: String?,
    val venue_longitude: String?,
    val concert_color: String?,
    val require_vaccination: Int,
    val ticket_notice: String?,
    val seat_display_type: Int?,
    val is_hide_seat_detail: Int?
)
