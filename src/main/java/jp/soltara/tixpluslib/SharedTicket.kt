/*
 * Serializable holder of a user ticket id with two integer status fields.
 */
package jp.soltara.tixpluslib

import kotlinx.serialization.Serializable

@Serializable
data class SharedTicket(
    var user_ticket_id: Int,
    var blur_status: Int,
    var can_share_status: Int
)
