/*
 * Sealed parent of the stamp reply types, such as StampTicketSuccess and StampTicketError, so
 * callers can match them exhaustively with when.
 */
package jp.soltara.tixpluslib.api.dataclass

sealed class StampTicketResponse
