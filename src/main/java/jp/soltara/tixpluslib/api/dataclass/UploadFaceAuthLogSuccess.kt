/*
 * Successful face-auth log upload result, whose response is a plain string.
 */
package jp.soltara.tixpluslib.api.dataclass

import androidx.annotation.Keep

@Keep
data class UploadFaceAuthLogSuccess(
    var status: Int,
    var extra: String?,
    var response: String?
) : UploadFaceAuthLogResponse()
