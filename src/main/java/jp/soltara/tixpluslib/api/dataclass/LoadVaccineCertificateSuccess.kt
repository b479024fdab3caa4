/*
 * Successful load result pairing status and extra text with certificate data.
 */
package jp.soltara.tixpluslib.api.dataclass

data class LoadVaccineCertificateSuccess(
    var status: Int,
    var extra: String?,
    var response: LoadVaccineJsonList?
) : LoadVaccineCertificateResponse()
