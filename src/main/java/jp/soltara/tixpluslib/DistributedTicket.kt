/*
 * Serializable ticket reference whose expiry text becomes null when the input omits it.
 */
package jp.soltara.tixpluslib

import kotlinx.serialization.Serializable

@Serializable
data class DistributedTicket (
    var user_ticket_id: Int,
    val distribution_expired_at: String? = null
)
