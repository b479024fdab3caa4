/*
 * Request body for the face-picture fetch: user id, optional uuid and language code.
 */
package jp.soltara.tixpluslib.api.dataclass

data class GetFaceAuthPicturePostBody(
        val user_id: Int,
        val uuid: String?,
        val lang_code: String?,
        )
