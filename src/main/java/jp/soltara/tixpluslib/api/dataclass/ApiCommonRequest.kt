/*
 * Base class for request bodies that carry shared user, device, app and language fields;
 * sdk_version falls back to "2.4.0" when not given.
 */
package jp.soltara.tixpluslib.api.dataclass

open class ApiCommonRequest(
    open val user_id:Int,
    open val uuid:String?,
    open val relation_id:String?,
    open val DeviceToken:String?,
    open val app_aid:String?,
    open val app_uid:String?,
    open val lang_code:String?,
    open val sdk_version:String? = "2.4.0"
) {
}
