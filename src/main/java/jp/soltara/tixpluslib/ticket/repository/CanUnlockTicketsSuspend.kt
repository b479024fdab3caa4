/*
 * Runs CanUnlockTicketsQuery on Dispatchers.IO, handing over the same ref, repository and value,
 * so the caller reads the unlock list from result after invoke completes.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.ticket.repository.TicketCommonRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CanUnlockTicketsSuspend(
    private val result: Ref.ObjectRef<List<Int>>,
    private val repository: TicketCommonRepository,
    private val value: String
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        CanUnlockTicketsQuery(result, repository, value).invoke()
    }
}
