/*
 * The error case of CancelDistributionResponse, with an integer status, optional extra text and an
 * optional CommonErrorJson.
 */
package jp.soltara.tixpluslib.api.dataclass

data class CancelDistributionError(
    var status:Int,
    var extra:String?,
    var response:CommonErrorJson?,
) : CancelDistributionResponse() {

}
