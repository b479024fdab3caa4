/*
 * Holds a list of picture strings and an auth result flag. It also takes the eight common request
 * fields, overrides them here and passes them in order to the ApiCommonRequest constructor.
 */
package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json as k_2

/**
 * Only the two added fields carry Moshi names here: face_pictures and auth_result.
 */
data class UploadFaceAuthPicturePostBody(
    override val user_id: Int,
    override val uuid: String?,
    override val relation_id:String?,
    override val DeviceToken:String?,
    override val app_aid:String?,
    override val app_uid:String?,
    override val lang_code:String?,
    override val sdk_version:String?,

    @k_2(name = "face_pictures") val facePictures:List<String>,
    @k_2(name = "auth_result") val authResult:Boolean,

    ): ApiCommonRequest(
    user_id,
    uuid,
    relation_id,
    DeviceToken,
    app_aid,
    app_uid,
    lang_code,
    sdk_version)
