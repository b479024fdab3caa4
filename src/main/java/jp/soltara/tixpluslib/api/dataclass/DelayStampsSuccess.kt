/*
 * Success branch of DelayStampsResponse; its response carries OperationLogs and may be null.
 */
package jp.soltara.tixpluslib.api.dataclass

data class DelayStampsSuccess(
    var status: Int,
    var extra: String?,
    var response: OperationLogs?
): DelayStampsResponse()
