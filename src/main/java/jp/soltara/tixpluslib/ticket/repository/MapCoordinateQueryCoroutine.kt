/*
 * Reads a concert's map coordinate from concertsDao into the caller's holder, running in the
 * caller's own context.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.model.ConcertsDao
import kotlin.jvm.internal.Ref

suspend fun TicketCommonRepository.MapCoordinateQueryCoroutine(result: Ref.ObjectRef<ConcertsDao.MapCoordinate>, concertId: Int) {
    val userData = concertsDao.getMapCoordinate(concertId)
    result.element = userData
}
