/*
 * Runs CanDisplayTicketsQuery on Dispatchers.IO so the DAO lookup leaves the caller's thread;
 * invoke yields only Unit, so the caller reads the list from the ObjectRef it passed in.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.ticket.repository.TicketCommonRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CanDisplayTicketsSuspend(private val result: Ref.ObjectRef<List<Int>>,
                                        private val repository: TicketCommonRepository,
                                        private val value: String) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        CanDisplayTicketsQuery(result, repository, value).invoke()
    }
}
