/*
 * Serializable result flag and string; returnStr serializes under the JSON key "return".
 */
package jp.soltara.tixpluslib

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendToJs(var result: Boolean, @SerialName("return") var returnStr: String)
