/*
 * Request body for a login check: it overrides the eight common request fields and passes each one
 * unchanged to ApiCommonRequest, adding no fields of its own.
 */
package jp.soltara.tixpluslib.api.dataclass

open class LoginCheckPostBody(
    override val user_id:Int,
    override val uuid:String?,
    override val relation_id:String?,
    override val DeviceToken:String?,
    override val app_aid: String?,
    override val app_uid:String?,
    override val lang_code:String?,
    override val sdk_version:String?
) :ApiCommonRequest(user_id,uuid,relation_id,DeviceToken,app_aid,app_uid,lang_code,sdk_version)
