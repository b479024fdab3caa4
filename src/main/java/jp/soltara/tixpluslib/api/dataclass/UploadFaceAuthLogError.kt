/*
 * Failed face-auth log upload result whose response holds a parsed error object.
 */
package jp.soltara.tixpluslib.api.dataclass

import androidx.annotation.Keep

@Keep
data class UploadFaceAuthLogError(
    var status: Int,
    var extra: String?,
    var response: CommonErrorJson?
) : UploadFaceAuthLogResponse()
