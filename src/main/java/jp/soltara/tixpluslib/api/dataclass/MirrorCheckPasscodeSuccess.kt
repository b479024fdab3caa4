/*
 * Holds a mirror passcode check's status, extra text and nullable boolean result.
 */
package jp.soltara.tixpluslib.api.dataclass

data class MirrorCheckPasscodeSuccess(
        var status: Int,
        var extra: String?,
        var response: Boolean?
):MirrorCheckPasscodeResponse()
