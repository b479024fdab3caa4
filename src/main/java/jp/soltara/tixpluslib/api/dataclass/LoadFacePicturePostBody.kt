package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json

/**
 * 顔写真統合版JSON取得 リクエストBody
 */
data class LoadFacePicturePostBody(
    override val user_id: Int,
    override val uuid: String?,
    override val relation_id: String?,
    override val DeviceToken: String?,
    override val app_aid: String?,
    override val app_uid: String?,
    override val lang_code: String?,
    override val sdk_version: String?,

    @Json(name = "key")
    val key: String?,
    @Json(name = "fpid")
    val fpid: Int?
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
