/*
 * Serializable call naming a service and action, with parameters of any element type.
 */
package jp.soltara.tixpluslib

import kotlinx.serialization.Serializable

@Serializable
data class Callable<E>(
    val service: String,
    val action: String,
    val params: List<E>,
)
