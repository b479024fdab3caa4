/*
 * Holds an error's title and message, both nullable and mutable.
 */
package jp.soltara.tixpluslib.api.dataclass

data class CommonErrorMsgJson (
    var title: String?,
    var message: String?
)
