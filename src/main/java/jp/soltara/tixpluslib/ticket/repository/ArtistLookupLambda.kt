/*
 * Fetches one artist row by ID on the IO dispatcher and returns it through a shared object
 * reference, because execute itself returns nothing.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.database.table.Artists
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads an artist by artist ID on the IO dispatcher.
 */
internal class ArtistLookupLambda(
    private val artistRef: Ref.ObjectRef<Artists?>,
    private val repository: TicketCommonRepository,
    private val artistId: String
) {
    suspend fun execute() {
        withContext(Dispatchers.IO) {
            // Overwrites any earlier value, and a missing artist can arrive as null.
            artistRef.element = repository.aritstsDao.getArtistsByArtistID(artistId)
        }
    }
}
