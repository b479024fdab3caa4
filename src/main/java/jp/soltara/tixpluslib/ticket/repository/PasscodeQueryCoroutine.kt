/*
 * Fetches a passcode string from stampsDao by id into the caller's holder.
 */
package jp.soltara.tixpluslib.ticket.repository

import kotlin.jvm.internal.Ref

suspend fun TicketCommonRepository.PasscodeQueryCoroutine(
    result: Ref.ObjectRef<String>,
    passcodeId: Int
) {
    val userData = stampsDao.getPasscode(passcodeId)
    result.element = userData
}
