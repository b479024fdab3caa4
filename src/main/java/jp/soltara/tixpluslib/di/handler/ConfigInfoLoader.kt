/*
 * Reads the stored ticket info for one order number by running TicketInfoQuery on the IO
 * dispatcher.
 */
package jp.soltara.tixpluslib.di.handler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConfigInfoLoader(private val orderNo: String) {
    suspend fun load() = withContext(Dispatchers.IO) { TicketInfoQuery(orderNo)() }
}
