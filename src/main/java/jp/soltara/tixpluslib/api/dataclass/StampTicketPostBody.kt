/*
 * Request body for a stamp operation: eight common fields pass unchanged to ApiCommonRequest, then
 * four stamp-specific fields follow.
 */
package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json

data class StampTicketPostBody(
    override val user_id: Int,
    override val uuid: String?,
    override val relation_id: String?,
    override val DeviceToken: String?,
    override val app_aid: String?,
    override val app_uid: String?,
    override val lang_code: String?,
    override val sdk_version: String?,
    @Json(name = "user_ticket_id") val userTicketId: String,
    @Json(name = "mst_stamp_id") val stampId: Int?,
    @Json(name = "operation_code") val operationCode: Int,
    @Json(name = "executed_at") val executedAt: String?
) : ApiCommonRequest(user_id, uuid, relation_id, DeviceToken, app_aid, app_uid, lang_code, sdk_version)
