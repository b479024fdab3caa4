/*
 * Request body for the seats lookup: each common field is overridden and passed unchanged to
 * ApiCommonRequest, plus one extra field.
 */
package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json

data class SeatsInfoPostBody(
    override val user_id: Int,
    override val uuid: String?,
    override val relation_id: String?,
    override val DeviceToken: String?,
    override val app_aid: String?,
    override val app_uid: String?,
    override val lang_code: String?,
    override val sdk_version: String?,
    @Json(name = "user_ticket_ids") val userTicketIds: String?,
) : ApiCommonRequest(
    user_id = user_id,
    uuid = uuid,
    relation_id = relation_id,
    DeviceToken = DeviceToken,
    app_aid = app_aid,
    app_uid = app_uid,
    lang_code = lang_code,
    sdk_version = sdk_version,
)
