/*
 * Reads the cancel passcode for a numeric ID from the stamps DAO on the IO dispatcher and stores
 * it in the shared reference, since execute returns nothing.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the cancel passcode on the IO dispatcher.
 */
internal class CancelPasscodeLambda(
    private val passcodeRef: Ref.ObjectRef<String?>,
    private val repository: TicketCommonRepository,
    private val id: Int
) {
    suspend fun execute() {
        withContext(Dispatchers.IO) {
            passcodeRef.element = repository.stampsDao.getCancelPasscode(id)
        }
    }
}
