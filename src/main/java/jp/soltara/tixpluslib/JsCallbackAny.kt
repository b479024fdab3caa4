/*
 * Serializable pairing of a callback id with a Callable generic over E.
 */
package jp.soltara.tixpluslib

import kotlinx.serialization.Serializable

@Serializable
data class JsCallbackAny<E : Any?>(val callbackId: Int, val callable : Callable<E>)
