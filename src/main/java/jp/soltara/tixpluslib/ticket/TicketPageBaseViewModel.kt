/*
 * Base view model for ticket pages: it holds the loaded ticket, ticket-info and user-ticket lists
 * and the concert/tour record, and turns button presses into Event values on LiveData for the view
 * to observe. Subclasses must fill the lateinit fields before any other method runs, and they
 * implement updateTicketViews and updateBlurVisibility. Each repository result is routed by type:
 * on success the page reloads through updateTicketViews, ApiCommonError goes to onError,
 * ApiLogoutError goes to onLogout, and any other result becomes a blank ApiCommonError. A send
 * cancel takes two steps: onBlurButtonClick emits a BlurButtonInfo, and after the view confirms
 * it, that same object comes back through onTicketSendCancelButtonPositive.
 */
package jp.soltara.tixpluslib.ticket

import androidx.lifecycle.MutableLiveData
import jp.soltara.tixpluslib.DistributedTicket
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SharedTicket
import jp.soltara.tixpluslib.api.dataclass.ApiCommonError
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.database.model.TicketPageDao
import jp.soltara.tixpluslib.database.model.UserTicketsDao
import jp.soltara.tixpluslib.database.table.BlurStatus
import jp.soltara.tixpluslib.database.table.TicketInfo
import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.database.table.UserTickets

abstract class TicketPageBaseViewModel: BaseViewModel() {

    /**
     * 基本的にコンサートに関わる情報は先頭1件のみ参照すればよいため、1件のみ表示する。
     */
    lateinit var mTicketInfo: MutableList<TicketInfo>
    /**
     * The position arguments of the click handlers index into this list, so it must match the
     * order the view displays.
     */
    lateinit var mUserTickets: List<UserTickets>
    lateinit var mTickets: MutableList<Tickets>
    var mCid = 0
    /**
     * Artist, tour and concert data read by onContactCompanionButton and
     * onTicketSendCancelButtonPositive; it must be set before either runs.
     */
    lateinit var common: TicketPageDao.ConcertTour

    /** EventLiveData */
    var onTicketSendCancelButtonClick = MutableLiveData<Event<BlurButtonInfo>>()
    var onTicketSendCanceled = MutableLiveData<Event<Int>>()
    val onMirrorButton = MutableLiveData<Event<Int>>()
    var onContactCompanion = MutableLiveData<Event<List<String>>>()
    var onReturnCloak = MutableLiveData<Event<String>>()

    private fun onContactCompanionButton() {
        // Emits four strings in a fixed order: artist, tour title, concert name, then the
        // formatted concert date. A null name becomes an empty string.
        onContactCompanion.value = Event(
            listOf(
                common.artistName.orEmpty(),
                common.tourTitle.orEmpty(),
                common.concertName.orEmpty(),
                getDateString(common.concertDateYear, common.concertDateMonth, common.concertDateDay)
            )
        )
    }

    abstract fun updateBlurVisibility(blurItem: BlurViewItem, userTicket: UserTickets)

    fun changeMirrorStatus(position: Int, code:String?) {
        val ticket_id = mUserTickets[position].user_ticket_id
        // Null and empty codes both reach the repository as an empty string; the third argument is
        // always 0.
        val passcode = if(code==null || code.isEmpty()) "" else code
        // The repository call is made directly on the caller's thread, and its result is
        // dispatched before this method returns.
        val result = ticketCommonRepository.changeMirrorStatus(ticket_id, passcode, 0)
        when (result) {
            is ApiSuccess -> {
                updateTicketViews()
            }
            is ApiCommonError -> {
                onError.value = Event(result)
            }
            is ApiLogoutError -> {
                onLogout.value = Event(result)
            }
            else -> {
                // Any other result is shown as a generic error here, as in
                // onTicketSendCancelButtonPositive.
                onError.value = Event(ApiCommonError(null, null))
            }
        }
    }

    /** Common functions */
    fun firstTicket(): Tickets = mTickets[0]
    fun firstTicketInfo(): TicketInfo = mTicketInfo[0]
    fun getMirrorPasscode(): String = firstTicket().ticket_passcode_mirror.orEmpty()

    /**
     * Counts the user tickets whose blur_status equals the argument; for example, two TRADING
     * tickets among three gives 2.
     */
    fun getBlurCount(blurStatus: Int): Int {
        var count = 0
        for (item in mUserTickets) {
            if (blurStatus == item.blur_status) {
                count += 1
            }
        }
        return count
    }

    /**
     * Returns the branch_no of the first match, not its list index, and -1 when nothing matches.
     */
    fun getBlurFirstPosition(blurStatus: Int): Int {
        for (item in mUserTickets) {
            if (blurStatus == item.blur_status) {
                return item.branch_no
            }
        }
        return -1
    }

    abstract fun updateTicketViews(isFirst: Boolean = false)

    /**
     * Fills in the default localized texts first, then lets the subclass adjust them through
     * updateBlurVisibility for this ticket.
     */
    fun setBlurVisibility(userTicket: UserTickets): BlurViewItem {
        val blur = BlurViewItem(
            tradeCount = getLocaleString(R.string.blur_cancel_exp_date),
            termDate1 = getLocaleString(R.string.blur_reenter_message2),
            termDate2 = getLocaleString(R.string.blur_reenter_message1),
            buttonText = getLocaleString(R.string.blur_reenter_btn))
        updateBlurVisibility(blur, userTicket)
        return blur
    }

    fun setTradeButton(userTickets: List<UserTickets>): Boolean {
        for (ticket in userTickets) {
            // Flags are stored as enum ordinals, so the comparison depends on the order of the
            // enum constants. An empty list returns false.
            if (ticket.can_trade_flag == UserTicketsDao.UserTicketsBoolStatus.TRUE.ordinal) {
                return true
            }
        }
        return false
    }

    fun isCancelDistributionAllCompanion(userTicket: UserTickets): Boolean {
        // Both conditions are needed: a ticket with branch_no 0 never qualifies, even when its
        // cancel-all flag is set.
        return userTicket.cancel_distribute_all_tickets_flag == UserTicketsDao.TicketCanCancelAllStatus.TRUE.ordinal
                && userTicket.branch_no > 0
    }

    /**
     * 譲渡系のキャンセル処理
     *
     * @param position mUserTicketsのindex
     **/
    fun onBlurButtonClick(position: Int) {
        val userTicket = mUserTickets[position]
        val blurStatus = userTicket.blur_status
        // A mirrored ticket offers contact with the companion instead of a cancel.
        if (BlurStatus.MIRROR.ordinal == blurStatus) {
            onContactCompanionButton()
            return
        }
        // The string resource id doubles as the cancel type. It travels in BlurButtonInfo.tag and
        // is mapped back later; any other status returns without emitting.
        val expContent = when (blurStatus) {
            BlurStatus.TRADING.ordinal -> { R.string.blur_button_trading_cancel }
            BlurStatus.SHARING.ordinal -> { R.string.blur_button_shared_cancel  }
            BlurStatus.DISTRIBUTION.ordinal -> { R.string.blur_button_distribution_cancel }
            else -> { return }
        }
        val expList = ArrayList<Int>()
        when {
            expContent == R.string.blur_button_trading_cancel -> {
                // 複数枚の譲渡
                if (getBlurCount(blurStatus) > 1) {
                    mUserTickets.forEach {
                        if ((it.blur_status == blurStatus)) {
                            expList.add(it.user_ticket_id)
                        }
                    }
                } else {
                    // 1枚の譲渡
                    expList.add(userTicket.user_ticket_id)
                }
            }
            // 分配時
            expContent != R.string.blur_button_shared_cancel -> {
                // 複数枚の分配、すべてのチケットをcancelする場合
                mUserTickets.forEach {
                    // This branch is reached only for distribution, because trading is handled
                    // above. It gathers every distributed ticket flagged cancel-all, not only the
                    // clicked one.
                    if ((it.cancel_distribute_all_tickets_flag == UserTicketsDao.TicketCanCancelAllStatus.TRUE.ordinal)
                        && (it.blur_status == BlurStatus.DISTRIBUTION.ordinal)) {
                        expList.add(it.user_ticket_id)
                    }
                }
                // 該当なしの場合は選択したチケットのみ
                if (expList.isEmpty()) {
                    expList.add(userTicket.user_ticket_id)
                }
            }
            else -> {
                // シェア
                expList.add(userTicket.user_ticket_id)
            }
        }
        // The view shows a confirmation and passes this object back to
        // onTicketSendCancelButtonPositive.
        onTicketSendCancelButtonClick.value = Event(BlurButtonInfo(
            position = position,
            tag = expContent,
            tkids = expList.toIntArray(),
            tguardId = userTicket.owner_tguard_id,
            cid = userTicket.mst_concert_id,
            precedeId = userTicket.precede_id,
            orderNo = userTicket.order_no
        ))
    }

    /**
     * tkids holds the user_ticket_id values to cancel, and tag holds the cancel-button string
     * resource chosen in onBlurButtonClick.
     */
    class BlurButtonInfo(
        val position: Int,
        val tag: Int,
        val tkids: IntArray,
        val tguardId: String,
        val cid: Int,
        val precedeId: Int,
        val orderNo: String
    )

    fun onMirrorButtonClick(position: Int) {
        onMirrorButton.value = Event(position)
    }

    fun onReturnCloakButton() {
        // Only asks for confirmation; returnCloak makes the server call.
        onReturnCloak.value = Event(getLocaleString(R.string.dialog_tag_return_cloak))
    }

    /**
     * 送付形式に応じて、チケットの分配状態を変更する。
     *
     * @param tickets SharedTicketまたはDistributedTicketを含むList
     */
    fun <E> onSent(tickets: List<E>) {
        // Sending more than one ticket marks each distributed ticket as cancel-all TRUE, so a
        // later cancel picks them all up together. Elements of any other type are skipped, and the
        // views refresh even for an empty list.
        val flag = if (tickets.size > 1) {
            UserTicketsDao.TicketCanCancelAllStatus.TRUE
        } else {
            UserTicketsDao.TicketCanCancelAllStatus.FALSE
        }
        for (ticket in tickets) {
            when (ticket) {
                is DistributedTicket -> {
                    ticketCommonRepository.updateTicketDistributeStatus(ticket, flag)
                }
                is SharedTicket -> {
                    ticketCommonRepository.updateTicketShareStatus(ticket)
                }
                else -> {
                }
            }
        }
        updateTicketViews()
    }

    fun onTicketSendCancelButtonPositive(event: BlurButtonInfo) {
        // The cancel request is sent before the tag is mapped to a result message, so an unmatched
        // tag reaches the server and then reports a blank error.
        val result = ticketCommonRepository.cancelSend(
            event.tag, event.tkids.toList(), common.artistId, common.tourId.toInt(),
            event.tguardId, event.cid, event.precedeId.toString(), event.orderNo
        )
        val resultId = when (event.tag) {
            R.string.blur_button_trading_cancel -> { R.string.blur_trading_canceled }
            R.string.blur_button_shared_cancel -> { R.string.blur_shared_canceled }
            R.string.blur_button_distribution_cancel -> { R.string.blur_distribution_canceled }
            else -> { null }
        }
        resultId ?: run {
            onError.value = Event(ApiCommonError(null, null))
            return
        }
        when (result) {
            is ApiSuccess -> {
                updateTicketViews()
                // Views refresh before the completion message is emitted.
                onTicketSendCanceled.value = Event(resultId)
            }
            is ApiCommonError -> {
                onError.value = Event(result)
            }
            is ApiLogoutError -> {
                onLogout.value = Event(result)
            }
            else -> {
                onError.value = Event(ApiCommonError(null, null))
            }
        }
    }

    fun returnCloak(position: Int) {
        val orderNo = mUserTickets[position].order_no
        // If any ticket is in distribution or has been received by distribution, the return is
        // refused with a localized error and no request is sent.
        val existCancel = mUserTickets.find { it.blur_status == BlurStatus.DISTRIBUTION.ordinal
                || it.blur_status == BlurStatus.DISTRIBUTION_RECEIVED.ordinal }
        if (existCancel != null) {
            val errorResult = ApiCommonError(
                getLocaleString(R.string.dialog_title_error),
                getLocaleString(R.string.dialog_message_cloak_return_error)
            )
            onError.value = Event(errorResult)
            return
        }
        val result = ticketCommonRepository.returnCloak(orderNo)
        when (result) {
            is ApiLogoutError -> {
                onLogout.value = Event(result)
            }
            is ApiSuccess -> {
                // Completion uses a different dialog tag than onReturnCloakButton, so the view can
                // tell confirmation and completion apart.
                onReturnCloak.value = Event(getLocaleString(R.string.dialog_tag_return_cloak_finish))
            }
            is ApiCommonError -> {
                onError.value = Event(result)
            }
            else -> {
                onError.value = Event(ApiCommonError(null, null))
            }
        }
    }

}
