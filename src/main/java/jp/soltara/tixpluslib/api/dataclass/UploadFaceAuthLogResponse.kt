/*
 * Sealed parent of face-auth log upload results, so a when over them can be exhaustive.
 */
package jp.soltara.tixpluslib.api.dataclass

import androidx.annotation.Keep

@Keep
sealed class UploadFaceAuthLogResponse
