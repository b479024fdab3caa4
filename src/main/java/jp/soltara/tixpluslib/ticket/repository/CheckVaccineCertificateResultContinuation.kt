/*
 * Asks the server whether a newer vaccine certificate exists, then either fetches it or builds an
 * error result, and stores that in resultObject. Nothing is returned, so callers read resultObject
 * after the call. It keeps its old value when the response is null, when the server reports no new
 * certificate, or when the stored image is not older than the server's.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.CheckVaccineCertificateError
import jp.soltara.tixpluslib.api.dataclass.CheckVaccineCertificateSuccess
import jp.soltara.tixpluslib.database.table.VaccineCertificate
import kotlin.jvm.internal.Ref

internal suspend fun TicketListLoadRepository.checkVaccineCertificateResultContinuation(
    vaccineCode: Int,
    refCertificate: Ref.ObjectRef<VaccineCertificate?>,
    resultObject: Ref.ObjectRef<ApiResult?>
) {
    val req = ApiCommonRequest(
        vaccineCode,
        uuid,
        oemUserId,  // tix_oem_user_id
        deviceToken,   // 端末のデバイストークン
        aid,         // ユーザーのAID
        uid,   // ユーザーのUID
        languageCode        // 端末の言語コード
    )
    val response = checkVaccineCertificate.getCheckVaccineCertificateResponse(req)
    if (response == null) {
        return
    }
    if (response is CheckVaccineCertificateSuccess) {
        if (response.response?.result == true) {
            // 画像データがある場合、更新がなければ処理を実行しない
            val certificate = refCertificate.element
            // Only a certificate that already has an image URL base is compared by time; without
            // one, the fetch goes ahead.
            if (certificate?.image_url_base?.isNotEmpty() == true) {
                // A missing or zero server time returns at once. Otherwise the server time must be
                // strictly newer: 500 against a local 500 returns, while 600 fetches. The outer
                // check ensures the certificate is non-null at the !!.
                if ((response.response?.fpLastUpdateTime ?: 0L) == 0L) {
                    return
                }
                if ((response.response?.fpLastUpdateTime ?: 0L) <= refCertificate.element!!.local_updated_at) {
                    return
                }
            }
            val lkey = response.response?.lkey?:""
            val fpLastUpdateTime = response.response?.fpLastUpdateTime?:0
            val result = getVaccineCertificate(vaccineCode, lkey, fpLastUpdateTime)
            resultObject.element = result
        } else {
            // この場合は最新のワクチン証明書はない。何もしない
            return
        }
    } else if (response is CheckVaccineCertificateError) {
        // Each missing error field is passed on as null.
        val errCode = response.response?.err_code
        val title = response.response?.msg_text?.title
        val message = response.response?.msg_text?.message
        val url = response.response?.transfer_url
        val res = getErrorCodeResult(errCode, title, message, url)
        resultObject.element = res
    }
}
