/*
 * One face-authentication log record; every field is nullable and defaults to null, so it can be
 * built with any subset of fields.
 */
package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json

data class FaceAuthLogFileItem(
    @Json(name = "face_count")           val faceCount: Int?              = null,
    @Json(name = "result")               val result: Boolean?             = null,
    @Json(name = "reason")               val reason: String?              = null,
    @Json(name = "score")                val score: Double?               = null,
    @Json(name = "registered_face_count")val registeredFaceCount: Int?    = null
)
