package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.table.Stamps
import jp.soltara.tixpluslib.database.table.TicketInfo
import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.database.table.Tours
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Synchronous facade over the DAO lookups: each method blocks the calling thread until the query,
 * run on Dispatchers.IO, has finished, so callers need no coroutine scope.
 */
class TicketCommonRepository {

    fun getTicketsWithConcertIDPrecedeID(concertid: Int, precedeid: Int): Tickets? {
        // Stays null when the lookup finds nothing, so callers must handle a null result.
        var tickets: Tickets? = null
        // runBlocking waits for the IO work, so calling this on the main thread still stalls it
        // for the whole query.
        runBlocking {
            withContext(Dispatchers.IO) {
                tickets = ticketsDao.getTicketsWithConcertIDPrecedeID(concertid, precedeid)
            }
        }
        return tickets
    }

    fun getTicketInfoByOrderNo(informationId: String?): TicketInfo? {
        var ticketInfo: TicketInfo? = null
        runBlocking {
            withContext(Dispatchers.IO) {
                ticketInfo = ticketInfoDao.getTicketInfoByOrderNo(informationId)
            }
        }
        return ticketInfo
    }

    /**
     * Returns whatever list the DAO yields for this key; an empty list and null are passed through
     * unchanged.
     */
    fun getStampedIdList(key: String): List<String>? {
        var stampedIdList: List<String>? = null
        runBlocking {
            withContext(Dispatchers.IO) {
                stampedIdList = userTicketsDao.getStampedIdList(key)
            }
        }
        return stampedIdList
    }

    fun getStampedId(ticketid: Int): String? {
        var stampedId: String? = null
        runBlocking {
            withContext(Dispatchers.IO) {
                stampedId = userTicketsDao.getStampedId(ticketid)
            }
        }
        return stampedId
    }

    fun getToursByTourID(tourid: Int): Tours? {
        var tours: Tours? = null
        runBlocking {
            withContext(Dispatchers.IO) {
                tours = toursDao.getToursByTourID(tourid)
            }
        }
        return tours
    }

    fun getStampsByStampID(stampid: Int): Stamps? {
        var stamps: Stamps? = null
        runBlocking {
            withContext(Dispatchers.IO) {
                stamps = stampsDao.getStampsByStampID(stampid)
            }
        }
        return stamps
    }
}
