/*
 * One ticket's seat details, mapped by Moshi from snake_case JSON keys; every field is nullable,
 * so a null value in the JSON is accepted.
 */
package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json

/**
 * The visibility and in-title flags are Ints, not Booleans; the display date comes both as
 * separate year, month and day strings and as a Long millisecond value.
 */
data class SeatInfo(
    @Json(name = "user_ticket_id") val userTicketId: Int?,
    @Json(name = "seat_type_detail") val seatTypeDetail: String?,
    @Json(name = "seat_display_at_year") val seatDisplayAtYear: String?,
    @Json(name = "seat_display_at_month") val seatDisplayAtMonth: String?,
    @Json(name = "seat_display_at_day") val seatDisplayAtDay: String?,
    @Json(name = "seat_display_at_milli") val seatDisplayAtMilli: Long?,
    @Json(name = "is_seat_visible") val isSeatVisible: Int?,
    @Json(name = "is_seat_in_title") val isSeatInTitle: Int?,
    @Json(name = "gate") val gate: String?,
    @Json(name = "floor") val floor: String?,
    @Json(name = "block") val block: String?,
    @Json(name = "row") val row: String?,
    @Json(name = "seat1") val seat1: String?,
    @Json(name = "seat2") val seat2: String?,
    @Json(name = "seat3") val seat3: String?,
    @Json(name = "seat4") val seat4: String?,
)
