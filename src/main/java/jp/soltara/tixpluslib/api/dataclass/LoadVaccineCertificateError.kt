/*
 * Failure result of a vaccine certificate load, holding status and error body.
 */
package jp.soltara.tixpluslib.api.dataclass

data class LoadVaccineCertificateError(
    var status: Int,
    var extra: String?,
    var response: CommonErrorJson?
) : LoadVaccineCertificateResponse()
