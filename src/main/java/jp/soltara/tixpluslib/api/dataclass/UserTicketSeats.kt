/*
 * Seat location for one user ticket. Every field is nullable and mapped by Moshi to a JSON key of
 * the same spelling. Up to four seats are held as the separate fields seat1 through seat4.
 */
package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json as k_2

data class UserTicketSeats (
    @k_2(name = "user_ticket_id") val userTicketId: Int?,
    @k_2(name = "gate") val gate: String?,
    @k_2(name = "floor") val floor: String?,
    @k_2(name = "block") val block: String?,
    @k_2(name = "row") val row: String?,
    @k_2(name = "seat1") val seat1: String?,
    @k_2(name = "seat2") val seat2: String?,
    @k_2(name = "seat3") val seat3: String?,
    @k_2(name = "seat4") val seat4: String?,
)
