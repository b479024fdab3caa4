/*
 * Request body for cancelling a distribution: it overrides every ApiCommonRequest field and passes
 * each one up, adding the ticket IDs.
 */
package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json as JsonName

data class CancelDistributionPostBody(
    override val user_id: Int,
    override val uuid: String?,
    override val relation_id: String?,
    override val DeviceToken: String?,
    override val app_aid: String?,
    override val app_uid: String?,
    override val lang_code: String?,
    override val sdk_version: String?,
    @JsonName( name = "user_ticket_ids") val userTicketIds:List<String>,
) : ApiCommonRequest(user_id, uuid, relation_id, DeviceToken, app_aid, app_uid, lang_code, sdk_version) {

}
