/*
 * Loads a concert's stamp coordinates on the IO dispatcher; the explicit Unit return type leaves
 * the holder as the only output.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.table.StampCoordinate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TicketCommonRepository.StampCoordinatesCoroutine(
    result : Ref.ObjectRef<List<StampCoordinate>>,
    concertId: Int
) : Unit = withContext(Dispatchers.IO){
    StampCoordinatesQueryCoroutine(result, concertId)
}
