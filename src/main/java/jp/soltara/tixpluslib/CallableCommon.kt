/*
 * Serializable service-and-action pair, like Callable but without a parameter list.
 */
package jp.soltara.tixpluslib

import kotlinx.serialization.Serializable

@Serializable
data class CallableCommon(
    val service: String,
    val action: String
)
