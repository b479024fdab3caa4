/*
 * Uploads the stored consumption-ticket records to the delay-stamps endpoint and marks the sent
 * ones when the server accepts them. sendStampLogs loads the records through getConsumptionTickets
 * and turns each one into a four-string row. It sends the rows with the common request fields only
 * when the device is online and there is at least one record. Both methods block the calling
 * thread until their coroutine work finishes.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.DelayStampsError
import jp.soltara.tixpluslib.api.dataclass.DelayStampsSuccess
import jp.soltara.tixpluslib.api.service.DelayStampsApi
import jp.soltara.tixpluslib.database.model.ConsumptionTicketDao
import jp.soltara.tixpluslib.database.table.ConsumptionTicket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal class DelayStampsRepository : BaseRepository() {

    private val consumptionTicketDao = SoltaraSDK.database.consumptionTicketDao()
    private val delayStamps = DelayStampsApi()

    /**
     * Blocks the caller until the DAO query, run on the IO dispatcher, returns.
     */
    fun getConsumptionTickets(): List<ConsumptionTicket> = runBlocking {
        withContext(Dispatchers.IO) {
            consumptionTicketDao.getSelectConsumptionTicketAll()
        }
    }

    fun sendStampLogs(host: String, projectCode: String): ApiResult? {
        var error: ApiResult? = null

        val userId = userId
        val tickets = getConsumptionTickets()
        // Filled in the same loop as stamps, so the ids marked later match the rows sent.
        val ticket_ids = ArrayList<Int>()

        if (isOnline(context) && (tickets.isNotEmpty())) {
            val stamps = ArrayList<List<String>>()
            for (i in tickets.indices) {
                ticket_ids.add(tickets[i].ticket_id)

                val stamp = ArrayList<String>()
                // Rows are positional: ticket id, stamped id, status, date; a null date is sent as
                // an empty string.
                stamp.add(0, tickets[i].ticket_id.toString())
                stamp.add(1, tickets[i].stamped_id.toString())
                stamp.add(2, tickets[i].status.toString())
                stamp.add(3, tickets[i].date.orEmpty())
                stamps.add(stamp)
            }

            try {
                runBlocking {
                    withContext(Dispatchers.Default) {
                        // userId が null の場合は送信しない
                        if (userId == null) return@withContext
                        val response = delayStamps.getDelayStampsResponse(
                            ApiCommonRequest(
                                userId,
                                uuid,
                                oemUserId,
                                deviceToken,
                                aid,
                                uid,
                                languageCode
                            ),
                            host,
                            projectCode,
                            stamps
                        )
                        response?.let {
                            if (response is DelayStampsSuccess) {
                                if (response.status == 1) {
                                    // Only status 1 marks the sent ids, with the current Unix time
                                    // in seconds; any other status leaves them unmarked.
                                    consumptionTicketDao.updateConsumptionTickets(ticket_ids, System.currentTimeMillis() / 1000)
                                }
                            } else if (response is DelayStampsError) {
                                // Errors whose code is not treated as a logout are not reported
                                // back.
                                if (isLogout(response.response?.err_code)) {
                                    error = getErrorCodeResult(response.response)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }

        // Null when offline, with no records, without a userId, on success, or for a non-logout
        // error.
        return error
    }
}
