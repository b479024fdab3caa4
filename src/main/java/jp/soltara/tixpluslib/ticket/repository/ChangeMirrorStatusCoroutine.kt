/*
 * Checks a passcode with the server for one user ticket and, if the server accepts it, sets that
 * ticket's stored blur status to NONE. Whatever happens, the result comes back to the caller as an
 * ApiResult, and an error result is built when the server rejects the passcode or gives no
 * response.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.MirrorCheckPasscodeError
import jp.soltara.tixpluslib.api.dataclass.MirrorCheckPasscodeSuccess
import jp.soltara.tixpluslib.database.table.BlurStatus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TicketCommonRepository.changeMirrorStatus(
    ticketId: Int?,
    userTicketId: Int,
    passcode: String,
    requestId: Int
): ApiResult {
    // The when below is this block's last expression, so the value of whichever branch runs
    // becomes the ApiResult returned.
    return withContext(Dispatchers.Default) {
        // ticketId must not be null here, because a null throws NullPointerException before any
        // request is sent.
        val response = mirrorCheckPasscode.getMirrorCheckPasscodeResponse(
            ApiCommonRequest(
                ticketId!!,
                uuid,
                oemUserId,
                deviceToken,
                aid,
                uid,
                languageCode
            ),
            userTicketId,
            passcode,
            requestId
        )

        when (response) {
            is MirrorCheckPasscodeSuccess -> {
                // The local row changes only after the server accepts the passcode, and success
                // carries no payload.
                userTicketsDao.updateUserTicketBlurStatus(userTicketId, BlurStatus.NONE)
                ApiSuccess(null)
            }
            is MirrorCheckPasscodeError -> {
                // The error's response field is handed to getErrorCodeResult, which builds the
                // result.
                getErrorCodeResult(response.response)
            }
            // No response at all is reported as a network error
            null -> {
                makeErrorMessageList(
                    null,
                    localeUtil.getLocaleString(R.string.dialog_message_network_error)
                )
            }
        }
    }
}
