/*
 * Looks up the ticket info for its order number through the SDK database's ticket info DAO.
 */
package jp.soltara.tixpluslib.di.handler

import jp.soltara.tixpluslib.SoltaraSDK

internal class TicketInfoQuery(private val orderNo: String) {
    suspend operator fun invoke() = SoltaraSDK.database.ticketInfoDao().getTicketInfoByOrderNo(orderNo)
}
