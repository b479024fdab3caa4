/*
 * Runs the vaccine certificate check on the default dispatcher, passing the caller's holders
 * through so the outcome arrives in resultObject rather than as a return value.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.database.table.VaccineCertificate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TicketListLoadRepository.checkVaccineCertificateContinuation2(
    vaccineCode: Int,
    refCertificate: Ref.ObjectRef<VaccineCertificate?>,
    resultObject: Ref.ObjectRef<ApiResult?>
) = withContext(Dispatchers.Default) {
    checkVaccineCertificateResultContinuation(vaccineCode, refCertificate, resultObject)
}
