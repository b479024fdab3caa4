/*
 * Success branch of the sealed ReceiveDistributionResponse, alongside ReceiveDistributionError.
 */
package jp.soltara.tixpluslib.api.dataclass

/**
 * Both status and response come from the same reply; response may be null.
 */
data class ReceiveDistributionSuccess(
    var status: Int,
    var extra: String?,
    var response: ReceiveDistributionJsonList?
): ReceiveDistributionResponse()
