/*
 * Failed face-auth picture upload result, under UploadFaceAuthPictureResponse, with a parsed error
 * body.
 */
package jp.soltara.tixpluslib.api.dataclass

import androidx.annotation.Keep

@Keep
data class UploadFaceAuthPictureError(
    var status: Int,
    var extra: String?,
    var response: CommonErrorJson?
) : UploadFaceAuthPictureResponse()
