/*
 * Serializable wrapper that puts a list of tickets of any element type under the key user_tickets.
 */
package jp.soltara.tixpluslib

import kotlinx.serialization.Serializable

@Serializable
data class SendTickets<E>(var user_tickets: List<E>)
