/*
 * Serializable holder for one mutable reason string, visible only inside this module.
 */
package jp.soltara.tixpluslib

import kotlinx.serialization.Serializable

@Serializable
internal data class CommonParam (
    var reason: String
)
