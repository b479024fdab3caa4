/*
 * Moshi model for a stamp result. All four fields are nullable, and the date is read from the key
 * "execute_date", not "executed_at".
 */
package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json

data class StampTicketJsonList(
    @Json(name = "user_ticket_id") val userTicketId: Int?,
    @Json(name = "mst_stamp_id") val stampId: Int?,
    @Json(name = "execute_date") val executedAt: String?,
    @Json(name = "user_ticket_ids") val tkids: List<String>?
)
