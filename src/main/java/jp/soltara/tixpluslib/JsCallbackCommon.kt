/*
 * Serializable pairing of a numeric callback id with a CallableCommon value.
 */
package jp.soltara.tixpluslib

import kotlinx.serialization.Serializable

@Serializable
data class JsCallbackCommon(val callbackId: Int, val callable: CallableCommon)
