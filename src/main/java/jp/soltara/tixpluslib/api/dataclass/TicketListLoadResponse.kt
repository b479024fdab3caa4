/*
 * Sealed base for ticket-list load results, so a when over it can be exhaustive.
 */
package jp.soltara.tixpluslib.api.dataclass

sealed class TicketListLoadResponse
