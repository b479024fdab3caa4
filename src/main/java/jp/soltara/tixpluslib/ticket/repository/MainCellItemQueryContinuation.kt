/*
 * Copies the DAO's main cell item for the vaccine code into result, replacing whatever it held
 * before.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.model.TicketListDao
import kotlin.jvm.internal.Ref

internal fun TicketListLoadRepository.mainCellItemQueryContinuation(
    result: Ref.ObjectRef<TicketListDao.MainCell?>,
    vaccineCode: Int
) {
    result.element = ticketListDao.getMainCellItem(vaccineCode)
}
