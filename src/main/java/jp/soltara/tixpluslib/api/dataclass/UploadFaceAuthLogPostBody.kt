/*
 * Request body for uploading face-auth logs that hands the shared request fields up to
 * ApiCommonRequest through overrides. It adds upload-specific fields that Moshi writes under the
 * snake_case names given by each @Json annotation.
 */
package jp.soltara.tixpluslib.api.dataclass

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class UploadFaceAuthLogPostBody(
    // ApiCommonRequest の各プロパティを override し、@Json は付けない。
    override val user_id: Int,
    override val uuid: String?,
    override val relation_id: String?,
    override val DeviceToken: String?,
    override val app_aid: String?,
    override val app_uid: String?,
    override val lang_code: String?,
    override val sdk_version: String?,
    
    @Json(name = "project_code") val projectCodeInBody: String,
    @Json(name = "tguard_id") val tguardId: String,
    @Json(name = "tour_id") val tourId: Int,
    @Json(name = "cid") val cid: Int,
    @Json(name = "face_auth_log_file") val faceAuthLogFile: List<FaceAuthLogFileItem>,
    @Json(name = "_token") val token: String? = null,
) : ApiCommonRequest(user_id, uuid, relation_id, DeviceToken, app_aid, app_uid, lang_code, sdk_version)
