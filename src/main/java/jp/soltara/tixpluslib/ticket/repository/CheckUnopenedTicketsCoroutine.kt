/*
 * Fetches the tkids of tickets the user has not opened yet and writes the outcome into the
 * caller's ObjectRef as an ApiResult. The request is built from the given id plus the repository's
 * identity and language fields. Success, error and null responses each take their own branch.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.CheckUnopenedTicketsError
import jp.soltara.tixpluslib.api.dataclass.CheckUnopenedTicketsSuccess
import kotlin.jvm.internal.Ref

/**
 * 未閲覧チケットのtkidを取得
 */
internal data class CheckUnopenedTicketsCoroutine(
    private val repository: TicketListLoadRepository,
    private val id: Int,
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

        val response = repository.checkUnopenTickets.getCheckUnopenedTicketsResponse(apiCommonRequest)
        when (response) {
            is CheckUnopenedTicketsSuccess -> {
                response.response?.tkids.let {
                    // A null list and an empty list are treated alike, so the caller sees
                    // ApiSuccess(null) when nothing is unopened, and a non-null payload always
                    // holds at least one tkid.
                    if (!it.isNullOrEmpty()) {
                        // 未閲覧チケットのtkidが存在する場合には ApiResult に格納
                        result.element = ApiSuccess(it)
                    } else {
                        // 未閲覧チケットのtkidが存在しない場合には null を格納
                        result.element = ApiSuccess(null)
                    }
                }
            }
            is CheckUnopenedTicketsError -> {
                result.element = (repository.getErrorCodeResult(response.response))
            }
            // With no response the ref keeps whatever value the caller placed in it.
            null -> {}
        }
    }
}
