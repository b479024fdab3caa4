/*
 * Request body for the list call: the shared request fields are passed up to ApiCommonRequest, and
 * two optional flags are added, which Moshi maps to snake_case JSON names.
 */
package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json

/**
 * Only the two flag fields are new here; both are nullable Ints, so a caller may leave either one
 * unset.
 */
data class ListPostBody(
    override val user_id: Int,
    override val uuid: String?,
    override val relation_id: String?,
    override val DeviceToken: String?,
    override val app_aid: String?,
    override val app_uid: String?,
    override val lang_code: String?,
    override val sdk_version: String?,
    @Json(name = "past_ticket_flag")
    val pastTicketFlg: Int?,
    @Json(name = "del_ticket_list_flag")
    val delTicketListFlag: Int?
) : ApiCommonRequest(
    user_id,
    uuid,
    relation_id,
    DeviceToken,
    app_aid,
    app_uid,
    lang_code,
    sdk_version
)
