/*
 * Runs CancelSendQuery on Dispatchers.Default rather than IO, passing every argument through
 * unchanged in the order the query's constructor expects. The caller reads the outcome from result
 * after invoke returns. It must check result for null, because an unmatched button id leaves it
 * untouched.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.ticket.repository.TicketCommonRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CancelSendSuspend(
    private val buttonId: Int,
    private val repository: TicketCommonRepository,
    private val firstId: Int?,
    private val firstCode: String?,
    private val secondId: Int?,
    private val secondCode: String?,
    private val thirdId: Int?,
    private val thirdCode: String?,
    private val fourthCode: String?,
    private val ids: List<Int>?,
    private val result: Ref.ObjectRef<ApiResult?>
) {
    suspend operator fun invoke() = withContext(Dispatchers.Default) {
        // A fresh query is built on each call, so repeated invocations share only the result ref.
        CancelSendQuery(
            buttonId,
            repository,
            firstId,
            firstCode,
            secondId,
            secondCode,
            thirdId,
            thirdCode,
            fourthCode,
            ids,
            result
        ).invoke()
    }
}
