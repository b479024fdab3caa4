/*
 * Runs the concert map-coordinate query on the IO dispatcher; the answer arrives through the
 * holder, not the return value.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.model.ConcertsDao
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TicketCommonRepository.MapCoordinateCoroutine(
    result: Ref.ObjectRef<ConcertsDao.MapCoordinate>,
    concertId: Int
) =
    withContext(Dispatchers.IO) {
        MapCoordinateQueryCoroutine(result, concertId)
    }
