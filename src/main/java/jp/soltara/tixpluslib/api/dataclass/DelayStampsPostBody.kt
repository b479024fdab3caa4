/*
 * Request body that forwards the eight common fields to ApiCommonRequest and adds operation logs.
 */
package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json

/**
 * The logs are a non-null list of string lists, serialized under the JSON key operation_logs.
 */
data class DelayStampsPostBody (
    override val user_id: Int,
    override val uuid: String?,
    override val relation_id: String?,
    override val DeviceToken: String?,
    override val app_aid: String?,
    override val app_uid: String?,
    override val lang_code: String?,
    override val sdk_version: String?,
    @Json(name = "operation_logs")
    val operationLogs: List<List<String>>
): ApiCommonRequest(
    user_id, uuid, relation_id, DeviceToken, app_aid, app_uid, lang_code, sdk_version
)
