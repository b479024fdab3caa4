/*
 * Request body for a mirror call: the eight common request fields, passed unchanged to
 * ApiCommonRequest, plus a ticket id and a passcode.
 */
package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json as JsonName

/**
 * Moshi's Json annotation, imported as JsonName, serializes userTicketId and passcode under the
 * keys user_ticket_id and passcode_mirror.
 */
data class MirrorPostBody(
    override val user_id:Int,
    override val uuid:String?,
    override val relation_id:String?,
    override val DeviceToken:String?,
    override val app_aid: String?,
    override val app_uid:String?,
    override val lang_code:String?,
    override val sdk_version:String?,
    @JsonName(name = "user_ticket_id")
    val userTicketId:String,
    @JsonName(name = "passcode_mirror")
    val passcode:String
) :ApiCommonRequest(user_id,uuid,relation_id,DeviceToken,app_aid,app_uid,lang_code,sdk_version)
