/*
 * Looks up the vaccine certificate record for the given id through the repository's DAO and stores
 * it, or null, in the caller's ObjectRef.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.table.VaccineCertificate
import kotlin.jvm.internal.Ref

/**
 * ワクチン証明レコードのチェックを実行する
 */
internal data class CheckVaccineCertificateCoroutine(
    private val vaccineResult: Ref.ObjectRef<VaccineCertificate?>,
    private val repository: TicketListLoadRepository,
    private val id: Int
) {
    suspend operator fun invoke() {
        vaccineResult.element = (repository.vaccineCertificateDao.isVaccineCertificateRecord(id))
    }
}
