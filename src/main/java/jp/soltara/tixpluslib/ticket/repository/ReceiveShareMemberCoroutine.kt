/*
 * Sends the share key with the common request to receive a shared member and writes the outcome
 * into the caller's ObjectRef. A success carries no payload, and an error is converted by the
 * repository. Every branch sets the ref, including the one for a null response.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.ResourceIds
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.ReceiveShareError
import jp.soltara.tixpluslib.api.dataclass.ReceiveShareSuccess
import kotlin.jvm.internal.Ref

/**
 * 共有メンバーの受け取りを実行する
 */
internal data class ReceiveShareMemberCoroutine(
    private val repository: TicketListLoadRepository,
    private val id: Int,
    private val shareKey: String,
    private val result: Ref.ObjectRef<ApiResult?>
) {

    suspend operator fun invoke() {
        val apiCommonRequest = ApiCommonRequest(
            id,
            repository.uuid,
            repository.oemUserId,
            repository.deviceToken,
            repository.aid,
            repository.uid,
            repository.languageCode
        )

        when (val response = repository.receiveShare.getReceiveShareResponse(apiCommonRequest, shareKey)) {
            is ReceiveShareSuccess -> result.element = ApiSuccess(null)
            is ReceiveShareError -> result.element = (repository.getErrorCodeResult(response.response))
            // Unlike the other calls here, a null response is reported as a network failure: an
            // error message list built with the localized network error text.
            null -> result.element = (repository.makeErrorMessageList(
                null, repository.localeUtil.getLocaleString(ResourceIds.string.dialog_message_network_error)
            ))
        }
    }
}
