/*
 * Fetches the main cell item for a vaccine code on the IO dispatcher and delivers it through
 * result, whose nullable type allows an absent item.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.model.TicketListDao
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TicketListLoadRepository.mainCellItemContinuation(
    result: Ref.ObjectRef<TicketListDao.MainCell?>,
    vaccineCode: Int
) =
    withContext(Dispatchers.IO) {
        mainCellItemQueryContinuation(result, vaccineCode)
    }
