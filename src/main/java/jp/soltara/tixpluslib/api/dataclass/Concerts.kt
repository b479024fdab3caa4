/*
 * Holds one concert record decoded from JSON by Moshi, binding each property to a snake_case key
 * through the Json annotation imported under the alias k_2. Every property is nullable, so a JSON
 * null becomes null rather than a decoding failure.
 */
package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json as k_2

/**
 * Start and end dates arrive both as separate year, month, day and weekday strings and as Long
 * millisecond values, and the door, start and end times as hour and minute strings. Coordinates
 * stay strings, and requireVaccination, seatDisplayType and isHideSeatDetail stay Int, so callers
 * must parse or compare these raw values themselves.
 */
data class Concerts(
    @k_2(name = "mst_concert_id") val mstConcertId: Int?,
    @k_2(name = "mst_tour_id") val mstTourId: Int?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "concert_date_year") val concertDateYear: String?,
    @k_2(name = "concert_date_month") val concertDateMonth: String?,
    @k_2(name = "concert_date_day") val concertDateDay: String?,
    @k_2(name = "concert_date_week_of_day") val concertDateWeekOfDay: String?,
    @k_2(name = "concert_date_milli") val concertDateMilli: Long?,
    @k_2(name = "concert_open_date_milli") val concertOpenDateMilli: Long?,
    @k_2(name = "concert_end_date_year") val concertEndDateYear: String?,
    @k_2(name = "concert_end_date_month") val concertEndDateMonth: String?,
    @k_2(name = "concert_end_date_day") val concertEndDateDay: String?,
    @k_2(name = "concert_end_date_week_of_day") val concertEndDateWeekOfDay: String?,
    @k_2(name = "concert_end_date_milli") val concertEndDateMilli: Long?,
    @k_2(name = "op_time_hour") val opTimeHour: String?,
    @k_2(name = "op_time_minute") val opTimeMinute: String?,
    @k_2(name = "st_time_hour") val stTimeHour: String?,
    @k_2(name = "st_time_minute") val stTimeMinute: String?,
    @k_2(name = "ed_time_hour") val edTimeHour: String?,
    @k_2(name = "ed_time_minute") val edTimeMinute: String?,
    @k_2(name = "venue_name") val venueName: String?,
    @k_2(name = "venue_latitude") val venueLatitude: String?,
    @k_2(name = "venue_longitude") val venueLongitude: String?,
    @k_2(name = "require_vaccination") val requireVaccination: Int?,
    @k_2(name = "concert_color") val concertColor: String?,
    @k_2(name = "ticket_notice") val ticketNotice: String?,
    @k_2(name = "seat_display_type") val seatDisplayType: Int?,
    @k_2(name = "is_hide_seat_detail") val isHideSeatDetail: Int?
)
