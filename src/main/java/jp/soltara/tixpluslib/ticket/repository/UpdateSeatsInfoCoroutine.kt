/*
 * Requests seat details for a set of user tickets and saves them locally through the repository in
 * two forms. Each returned entry is written as display settings by saveSeatsInfo. It is also
 * collected as its gate, floor, block, row and seat fields. The collected list is saved in one
 * call after the loop, and the outcome goes into the caller's ObjectRef.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.SeatsInfoError
import jp.soltara.tixpluslib.api.dataclass.SeatsInfoSuccess
import jp.soltara.tixpluslib.api.dataclass.UserTicketSeats
import kotlin.jvm.internal.Ref

/**
 * 座席情報を更新
 */
internal data class UpdateSeatsInfoCoroutine(
    private val repository: TicketListLoadRepository,
    private val id: Int,
    private val userTicketIds: List<Int>,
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

        // The ids are sent as one comma-separated string, so [12, 34] becomes "12,34".
        val response =
            repository.userTicketSeats.getSeatsInfoResponse(
                apiCommonRequest,
                userTicketIds.joinToString(separator = ",")
            )
        when (response) {
            is SeatsInfoSuccess -> {
                val userTicketSeatsList = mutableListOf<UserTicketSeats>()

                // nullの場合も考慮してnullSafeで
                response.response?.info?.userTicketSeats?.forEach {
                    // A missing ticket id, milliseconds value or visibility flag is stored as 0,
                    // while the type detail and the year, month and day pass through unchanged.
                    repository.saveSeatsInfo(
                        it.userTicketId ?: 0,
                        it.seatTypeDetail,
                        it.seatDisplayAtYear,
                        it.seatDisplayAtMonth,
                        it.seatDisplayAtDay,
                        it.seatDisplayAtMilli ?: 0,
                        it.isSeatVisible ?: 0,
                        it.isSeatInTitle ?: 0
                    )
                    userTicketSeatsList.add(
                        UserTicketSeats(
                            it.userTicketId,
                            it.gate,
                            it.floor,
                            it.block,
                            it.row,
                            it.seat1,
                            it.seat2,
                            it.seat3,
                            it.seat4
                        )
                    )
                }
                // This runs even when the response holds no seat entries, so saveUserTicketSeats
                // may receive an empty list.
                repository.saveUserTicketSeats(userTicketSeatsList)
                result.element = ApiSuccess(null)
            }
            is SeatsInfoError -> {
                result.element = repository.getErrorCodeResult(response.response)
            }
            // A null response writes nothing, leaving the ref at the caller's value.
            null -> {
            }
        }
    }
}
