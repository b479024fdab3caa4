/*
 * Success result holding a status, optional extra text and the parsed response payload.
 */
package jp.soltara.tixpluslib.api.dataclass

data class CheckVaccineCertificateSuccess internal constructor(
        var status: Int,
        var extra: String?,
        var response: CheckVaccineSuccessJsonList?,
) : CheckVaccineCertificateResponse()
