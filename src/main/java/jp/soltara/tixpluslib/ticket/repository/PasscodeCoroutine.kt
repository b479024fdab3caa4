/*
 * Moves the passcode lookup onto the IO dispatcher; the caller reads result.element after this
 * resumes.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TicketCommonRepository.PasscodeCoroutine(
    result: Ref.ObjectRef<String>,
    passcodeId: Int
) =
    withContext(Dispatchers.IO) {
        PasscodeQueryCoroutine(result, passcodeId)
    }
