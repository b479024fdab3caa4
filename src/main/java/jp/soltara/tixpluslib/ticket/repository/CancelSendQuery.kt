/*
 * Picks the repository cancel call by the string resource id of the pressed button. Trade cancel
 * sends firstId plus the other ids and codes. Share and distribution cancel send firstId and the
 * ids list. The chosen call's ApiResult goes into the shared ObjectRef.
 */
package jp.soltara.tixpluslib.ticket.repository

import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.ticket.repository.TicketCommonRepository
import kotlin.jvm.internal.Ref

internal class CancelSendQuery(
    private val buttonId: Int,
    private val repository: TicketCommonRepository,
    private val firstId: Int?,
    private val firstCode: String?,
    private val secondId: Int?,
    private val secondCode: String?,
    private val thirdId: Int?,
    private val thirdCode: String?,
    private val fourthCode: String?,
    private val ids: List<Int>?,
    private val result: Ref.ObjectRef<ApiResult?>
) {
    // Sends the cancel request matching the pressed button; the result is left as is when no request is made.
    suspend operator fun invoke() {
        val apiResult = when (buttonId) {
            // firstId must be non-null here, or !! throws NullPointerException; the other six
            // arguments may be null.
            R.string.blur_button_trading_cancel -> {
                repository.cancelTrade(
                    firstId!!,
                    firstCode,
                    secondId,
                    secondCode,
                    thirdId,
                    thirdCode,
                    fourthCode
                )
            }

            // Both firstId and ids must be non-null for this branch and for distribution cancel.
            R.string.blur_button_shared_cancel -> {
                repository.cancelShare(firstId!!, ids!!)
            }

            R.string.blur_button_distribution_cancel -> {
                repository.cancelDistribution(firstId!!, ids!!)
            }

            else -> {
                null
            }
        }
        // A null returned by a repository call is skipped in the same way, so a ref that started
        // as null stays null.
        if (apiResult != null) {
            result.element = apiResult
        }
    }
}
