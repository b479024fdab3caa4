/*
 * Holds one face-authentication response decoded from JSON.
 */
package jp.soltara.tixpluslib.di.handler.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the JSON decode without error.
 */
@Serializable
data class FaceAuthResult(
    @SerialName("face_count")
    val faceCount: Int? = null,
    val result: Boolean? = null,
    val reason: String? = null,
    val score: Double? = null,
    @SerialName("registered_face_count")
    val registeredFaceCount: Int? = null
)
