/*
 * Moshi maps one JSON object into this set of lists: user tickets, users and seat records, plus
 * master data for artists, tours, concerts, tickets, ticket info and stamps.
 */
package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json as k_2

/**
 * Every list is nullable, so a missing key decodes to null rather than empty; only users is var
 * and can be replaced after decoding.
 */
data class InfoJsonList(
        @k_2(name = "user_tickets")
        val userTickets: List<UserTickets>?,

        @k_2(name = "users")
        var users: List<Users>?,

        @k_2(name = "user_ticket_seats")
        val userTicketSeats: List<UserTicketSeats>?,

        @k_2(name = "mst_artists")
        val artists: List<Artists>?,

        @k_2(name = "mst_tours")
        val tours: List<Tours>?,

        @k_2(name = "mst_concerts")
        val concerts: List<Concerts>?,

        @k_2(name = "mst_tickets")
        val tickets: List<Tickets>?,

        @k_2(name = "mst_ticket_info")
        val ticketInfo: List<TicketInfo>?,

        @k_2(name = "mst_stamps")
        val stamps: List<Stamps>?
)
