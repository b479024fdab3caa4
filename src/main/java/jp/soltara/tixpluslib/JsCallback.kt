/*
 * Serializable pairing of a numeric callback id with a String-typed Callable.
 */
package jp.soltara.tixpluslib

import kotlinx.serialization.Serializable

@Serializable
data class JsCallback(val callbackId: Int, val callable: Callable<String>)
