/*
 * Error case of CheckDataLockResponse, holding a status, extra text and a CommonErrorJson body.
 */
package jp.soltara.tixpluslib.api.dataclass

data class CheckDataLockError(
    var status: Int,
    var extra: String?,
    var response: CommonErrorJson?
): CheckDataLockResponse()
