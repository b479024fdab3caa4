/*
 * Queries stampCoordinateDao for a concert's stamp coordinates and stores the list in the holder,
 * running in the caller's context.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.table.StampCoordinate
import kotlin.jvm.internal.Ref

suspend fun TicketCommonRepository.StampCoordinatesQueryCoroutine(
    result : Ref.ObjectRef<List<StampCoordinate>>,
    concertId: Int
){
    val userData = stampCoordinateDao.getSelectStampCoordinates(concertId)
    result.element = userData
}
