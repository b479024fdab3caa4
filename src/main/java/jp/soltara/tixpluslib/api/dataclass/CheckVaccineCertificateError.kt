/*
 * Error result of a vaccine certificate check, whose error body uses CheckVaccineErrorJsonList
 * instead of CommonErrorJson.
 */
package jp.soltara.tixpluslib.api.dataclass

data class CheckVaccineCertificateError(
    var status: Int,

    var extra: String?,

    var response: CheckVaccineErrorJsonList?,
) : CheckVaccineCertificateResponse()
