/*
 * Request body for the unopened tickets check. Each property overrides one declared in
 * ApiCommonRequest and is passed, in the same order, to its constructor.
 */
package jp.soltara.tixpluslib.api.dataclass

data class CheckUnopenedTicketsPostBody(
    override val user_id: Int,
    override val uuid: String?,
    override val relation_id: String?,
    override val DeviceToken: String?,
    override val app_aid: String?,
    override val app_uid: String?,
    override val lang_code: String?,
    override val sdk_version: String?,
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
