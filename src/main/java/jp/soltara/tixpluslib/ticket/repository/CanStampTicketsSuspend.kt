/*
 * Runs CanStampTicketsQuery under Dispatchers.IO; the fields are public vals, so code holding this
 * object can read result directly once invoke returns.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.ticket.repository.TicketCommonRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CanStampTicketsSuspend(
    val result: Ref.ObjectRef<List<Int>>,
    val repository: TicketCommonRepository,
    val value: String
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        CanStampTicketsQuery(result, repository, value).invoke()
    }
}
