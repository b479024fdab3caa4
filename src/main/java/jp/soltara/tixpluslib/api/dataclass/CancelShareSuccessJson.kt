/*
 * Wraps the single nullable flag that CancelShareSuccess carries as its response.
 */
package jp.soltara.tixpluslib.api.dataclass

data class CancelShareSuccessJson(
    val status: Boolean?,
)
