/*
 * Immutable ticket record; stamped_id, date and deleted_at may be null.
 */
package jp.soltara.tixpluslib.database.table

data class ConsumptionTicket(
    val ticket_id: Int,
    val stamped_id: Int?,
    val status: Int,
    val date: String?,
    val deleted_at: Long?
)
