/*
 * Asks the server whether a kana name is registered, sending the given id with the repository's
 * identity and language fields. A success stores a string resource id in the supplied IntRef. An
 * error returns the repository's error result instead. A null response leaves the ref unchanged
 * and returns Unit, so the caller tells the cases apart by the return value.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.ResourceIds
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.CheckKanaNameError
import jp.soltara.tixpluslib.api.dataclass.CheckKanaNameSuccess
import kotlin.jvm.internal.Ref

/**
 * カナ名存在チェックを実行する。エラー時はエラー結果を返す
 */
internal data class CheckKanaNameCoroutine(
    private val repository: TicketListLoadRepository,
    private val id: Int,
    private val nameResult: Ref.IntRef
) {
    suspend operator fun invoke(): Any {
        val apiCommonRequest = ApiCommonRequest(
            id,
            repository.uuid,
            repository.oemUserId,
            repository.deviceToken,
            repository.aid,
            repository.uid,
            repository.languageCode
        )

        val response = repository.checkKanaName.getCheckKanaNameResponse(apiCommonRequest)
        when (response) {
            is CheckKanaNameSuccess -> {
                // Only an explicit true counts as registered; a missing response body, false or
                // null all select the unregistered string.
                if (response.response?.completed == true) {
                    nameResult.element = (ResourceIds.string.common_registered_tix)
                } else {
                    nameResult.element = (ResourceIds.string.common_unregistered_tix)
                }
            }
            is CheckKanaNameError -> {
                return repository.getErrorCodeResult(response.response)
            }
            null -> {}
        }
        return Unit
    }
}
