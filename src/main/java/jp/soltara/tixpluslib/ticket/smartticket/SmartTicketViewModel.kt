/*
 * Builds and refreshes the list of rows for one order's smart ticket screen, and turns stamp,
 * vaccine, map, return and expand/collapse actions into repository calls or one-shot Event values
 * for the view. setSmartTicketListItem loads the order and fills the private raw list in this
 * order: one HeaderCell, then a MainCell and a SubCell for each ticket. A copy of that list is
 * published through smartTicketList. updateTicketViews reloads the tickets and writes stamp, seat,
 * vaccine, blur and footer state into the cells already in the raw list. The stamp and vaccine
 * actions change data through the repository and then call updateTicketViews. setFooterVisibility
 * must run before any refresh, because the refresh writes into the footer item it creates.
 */
package jp.soltara.tixpluslib.ticket.smartticket

import android.graphics.drawable.Drawable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged

import java.util.ArrayList

import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.DefaultProjectColor
import jp.soltara.tixpluslib.database.table.BlurStatus
import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.database.table.UserTickets
import jp.soltara.tixpluslib.helper.SoltaraHelper
import jp.soltara.tixpluslib.ticket.BlurViewItem
import jp.soltara.tixpluslib.ticket.Event
import jp.soltara.tixpluslib.ticket.FooterViewItem
import jp.soltara.tixpluslib.ticket.TicketPageBaseViewModel

class SmartTicketViewModel : TicketPageBaseViewModel() {

    /**
     * Working list that the cells are added to and mutated in place. Its order, with each SubCell
     * right after its MainCell, is what updateTicketViews relies on to pair the two cells of a
     * ticket.
     */
    private var mSmartTicketListRaw: MutableList<SmartTicketViewItem> = arrayListOf()
    private val _smartTicketList = MutableLiveData<List<SmartTicketViewItem>>(listOf())
    /**
     * Each publish is a fresh ArrayList copy, so later changes to the raw list do not alter a
     * value already emitted. distinctUntilChanged drops a publish that is equal to the last one.
     */
    val smartTicketList: LiveData<List<SmartTicketViewItem>> = _smartTicketList.distinctUntilChanged()
    var onCancelButton: MutableLiveData<Event<String>> = MutableLiveData()
    /**
     * Carries the vaccine status (0 or 1) of the cell that was tapped. onVaccineGreenButton
     * instead carries a two-element list of certificate image and last inoculation date.
     */
    val onVaccineButton: MutableLiveData<Event<Int>> = MutableLiveData()
    val onVaccineGreenButton: MutableLiveData<Event<List<String>>> = MutableLiveData()
    val onVaccinateNotRegister: MutableLiveData<Event<String>> = MutableLiveData()
    var onBackInfoButton: MutableLiveData<Event<String>> = MutableLiveData()

    /**
     * Set only when a status-1 cell is tapped in onVaccineButtonClick.
     * changeDisplayForVaccineStatus reads it, so calling that first throws an
     * uninitialized-property exception.
     */
    lateinit var mSelectedVaccine: SmartTicketViewItem.MainCell
    /**
     * Created by setFooterVisibility. updateFooterVisibility writes into it, so a refresh before
     * that call fails.
     */
    private lateinit var mFooterItem: FooterViewItem

    /**
     * 消し込み・消し込みキャンセルを行う
     *
     * @param targetIds 対象の user_ticket_id 配列
     * @param isConsumed 消し込み実行ならtrue、取消ならfalse
     * @param isManual 手動スタンプならtrue、自動スタンプならfalse
     */
    private fun changeConsumptionStatus(targetIds: List<Int>, isConsumed: Boolean, isManual: Boolean) {
        // The stamp id always comes from the first ticket, even when the list holds ids of several
        // tickets.
        ticketCommonRepository.changeConsumptionStatus(
            targetIds,
            firstTicket().mst_stamp_id,
            isConsumed,
            isManual
        )
    }

    /**
     * Builds the static part of a ticket row. passedFlg, seatInfo and vaccineStatus are left for
     * updateMainCell to fill on the next refresh. id stores the ticket's index in mUserTickets,
     * which later code uses to find the ticket again.
     */
    private fun createMainCell(ticketPosition: Int): SmartTicketViewItem.MainCell {
        val ticket = mUserTickets[ticketPosition]
        val requiredVaccineConcert = checkRequiredVaccineConcert(mCid)
        val ticketPage: Tickets = ticketCommonRepository.getTicketsWithConcertIDPrecedeID(
            ticket.mst_concert_id,
            ticket.precede_id
        )
        val tourTitle = setName(ticket)
        // The price is grouped by String.format in the default locale, for example 12000 becomes
        // "12,000" where commas are the separator.
        val ticketPrice = getLocaleString(
            R.string.ticket_face_ticket_price, String.format("%,d", ticketPage.ticket_price)
        )
        // One-based position over the total, for example index 0 of 3 tickets gives "1 / 3".
        var ticketAmount = "${ticketPosition + 1} / ${mUserTickets.size}"
        val blurItem = setBlurVisibility(ticket)
        val seatInfo = setSeatsInformation(ticket, false)
        // ticketNotice reads mConcertData, which setHeaderCell assigns. That is why the header
        // must be built before the ticket cells.
        val mainCell = SmartTicketViewItem.MainCell(
            id = ticketPosition,
            seatType = ticket.seat_name,
            gate = seatInfo.gate,
            ticketNotice = mConcertData?.ticketNotice,
            userName = tourTitle,
            price = ticketPrice,
            ticketsCount = ticketAmount,
            vaccineFlg = requiredVaccineConcert,
            blurItem = blurItem,
            blurStatus = ticket.blur_status,
            isSeatVisible = ticketPage.is_seat_visible == 1,
            isUserNameVisible = ticketPage.is_user_name_visible == 1
        )
        return mainCell
    }

    /**
     * Builds the detail row under a ticket. Only usedDate is refreshed later, by updateSubCell.
     */
    private fun createSubCell(ticketPosition: Int): SmartTicketViewItem.SubCell {
        val ticket = mUserTickets[ticketPosition]
        val ticketNumber = getLocaleString(R.string.ticket_face_ticket_number,
            ticket.user_ticket_id)
        val usedDate =
            getDateTimeString(
                ticket.stamped_at_year,
                ticket.stamped_at_month,
                ticket.stamped_at_day,
                ticket.stamped_at_hour,
                ticket.stamped_at_minute
            )
        // Missing or empty detail text becomes an empty string, so the length checks below can
        // decide whether the info button is shown.
        val textUpFormed = if (ticket.tx_info_detail_copy.isNullOrEmpty()) ""
        else
            formatTextForNewLine(ticket.tx_info_detail_copy!!)

        val textDownFormed = if (ticket.tx_info_detail_main.isNullOrEmpty()) ""
        else
            formatTextForNewLine(ticket.tx_info_detail_main!!)

        val textCenterUsedTicket =
            if (usedDate.isNotEmpty()) {
                getLocaleString(R.string.ticket_face_consume_at, usedDate)
            } else {
                ""
            }

        // The info button appears only when at least one of the two detail texts has content.
        val isExpandingButton = ((textUpFormed.isNotEmpty()) || (textDownFormed.isNotEmpty()))

        // Only the first ticket with detail text starts as "up". Every other row, and any row
        // without text, starts as "down".
        val buttonStatus = MutableLiveData(
            if (isExpandingButton && ticketPosition == 0) "up"
            else "down"
        )

        return SmartTicketViewItem.SubCell(
            outLine = textUpFormed,
            detail = textDownFormed,
            tkid = ticketNumber,
            usedDate = MutableLiveData(textCenterUsedTicket),
            expandingBtnFlg = true,
            infoBtnFlg = isExpandingButton,
            buttonStatus = buttonStatus,
            backInfoButtonText = getLocaleString(R.string.ticket_face_back_off),
            expandingButtonText = getLocaleString(R.string.ticket_face_concert_detail),
        )

    }

    /**
     * If any of the four parts is null or empty, the result is an all-blank date with color 0
     * rather than a partly filled one. Otherwise the year gets a trailing space and the month and
     * day go through the date format resource.
     */
    private fun getSmartTicketDate(
        year: String?,
        month: String?,
        day: String?,
        weekOfDay: String?
    ): SmartTicketViewItem.SmartTicketDate {
        return if (year.isNullOrEmpty() || month.isNullOrEmpty() || day.isNullOrEmpty() || weekOfDay.isNullOrEmpty())
            SmartTicketViewItem.SmartTicketDate("", "", "", 0)
        else
            SmartTicketViewItem.SmartTicketDate(
                year = "$year ",
                day = getLocaleString(R.string.format_concert_date, month, day),
                dayOfWeek = setDayOfWeek(weekOfDay),
                dayOfWeekColor = getDayOfWeekTextColor(weekOfDay, R.color.smart_ticket_gray_tix)
            )
    }

    /**
     * Adds the single header row and publishes the list at once. It reads mUserTickets[0], so an
     * order with no tickets throws here.
     */
    private fun setHeaderCell() {
        // Stored for createMainCell, which reads the ticket notice from it.
        mConcertData = common
        val concertTitle = common.artistName
        val tourTitle = common.tourTitle.orEmpty()
        val concertName = common.concertName.orEmpty()
        val concertHall = common.venue.orEmpty()
        val concertImageUrl = common.tourImg
        val ticketName = setName(mUserTickets[0])
        val ticketPage: Tickets = ticketCommonRepository.getTicketsWithConcertIDPrecedeID(
            mUserTickets[0].mst_concert_id,
            mUserTickets[0].precede_id
        )
        val dateStart =
            getSmartTicketDate(
                common.concertDateYear,
                common.concertDateMonth,
                common.concertDateDay,
                common.concertDateWeekOfDay
            )
        val dateEnd =
            getSmartTicketDate(
                common.concertEndDateYear,
                common.concertEndDateMonth,
                common.concertEndDateDay,
                common.concertEndDateWeekOfDay
            )

        val labelOpen = ticketPage.label_open
        val timeOpen = getLocaleString(
            R.string.format_time, common.opTimeHour, common.opTimeMinute
        )
        val labelStart = ticketPage.label_start
        val timeStart = getLocaleString(
            R.string.format_time, common.stTimeHour, common.stTimeMinute
        )

        val isArtistNameFlg = ticketPage.is_artist_name_visible == 1
        val isTourNameFlg = ticketPage.is_tour_name_visible == 1
        val isConcertDate = ticketPage.is_concert_date_visible == 1
        val isTicketName = ticketPage.is_user_name_visible == 1
        val isTime = ticketPage.is_concert_time_visible == 1

        // Each visibility flag is true only when the matching column of the first ticket's tickets
        // row is exactly 1.
        mSmartTicketListRaw.add(
            SmartTicketViewItem.HeaderCell(
                orderUser = ticketName,
                artist = concertTitle,
                tour = tourTitle,
                concert = concertName,
                tourImage = concertImageUrl,
                date1 = dateStart,
                date2 = dateEnd,
                openLabel = labelOpen,
                open = timeOpen,
                startLabel = labelStart,
                start = timeStart,
                venue = concertHall,
                isArtistVisible = isArtistNameFlg,
                isTourTitleVisible = isTourNameFlg,
                isConcertDateVisible = isConcertDate,
                isUserNameVisible = isTicketName,
                isConcertTimeVisible = isTime
            )
        )
        // Publishes the header alone. setSmartTicketListItem publishes again after the ticket
        // cells are added.
        _smartTicketList.value = ArrayList(mSmartTicketListRaw)
    }

    //ワクチン接種情報ボタン _ DB確認_領域自動表示
    private fun setVaccinateDialogFlag() {
        // Only the first ticket's cell (id 0) decides whether the dialog is raised.
        val cell = mSmartTicketListRaw.find { it is SmartTicketViewItem.MainCell && it.id == 0 }.let { it as SmartTicketViewItem.MainCell? }
        if (cell != null && cell.vaccineFlg) {
            val vaccinateStatus = cell.vaccineStatus.value
            //会場のタグが[要ワクチン]だが、まだ未接種
            if (vaccinateStatus != null && vaccinateStatus == 0 && isBeforeConcertEndDate()) {
                onVaccinateNotRegister.value = Event("true")
            }
        }
    }

    /**
     * The send, return and return-cloak flags are true when any ticket of the order qualifies. The
     * privilege and special event flags depend on the first ticket only.
     */
    private fun updateFooterVisibility() {
        // This value goes to tradeButtonFlg, while sendButtonFlg takes the per-ticket any() result
        // below.
        val sendButtonValue = setTradeButton(mUserTickets)
        val sendMessageValue = mUserTickets.any { setSendButton(it) }
        val returnButtonValue = mUserTickets.any { setReturnButton(it) }
        val returnPhysicalButtonValue = mUserTickets.any { setReturnPiaButton(it) }
        val privilegeButtonValue = firstTicket().privilege_id.let { it != null && it > 0 }
        val specialEventFlg = firstTicket().tokutei_kogyo_flg == 1
        // True when the first ticket has no passcode. In that case the loop below never sets the
        // consume flag.
        val isPhysicalTicket = firstTicket().ticket_passcode.isNullOrEmpty()

        var isVaccinateRegister = false
        // Stops at the first ticket that passes the vaccine auth check, so consumeButtonFlg is
        // true if any ticket passes.
        for (ticket in mUserTickets) {
            if (!isPhysicalTicket && isAuthEnableWithVaccine(
                    mCid,
                    ticket,
                    firstTicket()
                )
            ) {
                isVaccinateRegister = true
                break
            }
        }

        // The flags are LiveData, so the footer view updates without being rebuilt.
        mFooterItem.apply {
            this.sendButtonFlg.value = sendMessageValue
            this.returnButtonFlg.value = returnButtonValue
            this.tradeButtonFlg.value = sendButtonValue
            this.returnCloakButtonFlg.value = returnPhysicalButtonValue
            this.privilegeButtonFlg.value = privilegeButtonValue
            this.consumeButtonFlg.value = isVaccinateRegister
            this.specialEventFlg.value = specialEventFlg
        }
    }

    /**
     * Writes the refreshed stamp, seat and vaccine state of one ticket into its existing cell.
     */
    private fun updateMainCell(mainCell: SmartTicketViewItem.MainCell, ticket: UserTickets){

        val ticketId = mainCell.id
        val ticketCurrent = ticket.user_ticket_id

        mainCell.passedFlg.value = isStamped(ticketCurrent)
        mainCell.seatInfo.value = setSeatsInformation(ticket, false).seat

        val vaccinateStatus = getVaccineStatus(ticketCurrent)
        // Status 2 is kept only on the first ticket (id 0). Later tickets show 0 instead, for
        // example id 1 with status 2 ends up as 0.
        val vaccinePassedStatus =
            if (ticketId > 0 && vaccinateStatus == 2)
                0
            else vaccinateStatus
        mainCell.vaccineStatus.value = vaccinePassedStatus
    }

    private fun updateSubCell(subCell: SmartTicketViewItem.SubCell, ticket: UserTickets) {
        val usedDate =
            getDateTimeString(
                ticket.stamped_at_year,
                ticket.stamped_at_month,
                ticket.stamped_at_day,
                ticket.stamped_at_hour,
                ticket.stamped_at_minute
            )
        val usedTicketResult =
            if (usedDate.isNotEmpty()) getLocaleString(R.string.ticket_face_consume_at, usedDate)
            else ""

        subCell.usedDate.value = usedTicketResult
    }

    /**
     * Maps the ticket's blur status ordinal to an icon, title, message and optional button. NONE
     * and any status not listed keep the defaults: no icon, empty-string resources and no button.
     */
    override fun updateBlurVisibility(blurItem: BlurViewItem, userTicket: UserTickets) {
        val blurStatus = userTicket.blur_status
        var blurIcon: Int? = null
        var blurTitle = R.string.empty_string
        var blurMessage = R.string.empty_string
        var blurMessageIndex = 0
        var blurContact: Int? = null
        var mirrorButtonFlg = false

        // Only WAITING_SEND_BACK, DISTRIBUTION and TRADING set a message. Only DISTRIBUTION and
        // TRADING set a message index.
        when (blurStatus) {
            BlurStatus.SHARING.ordinal -> {
                blurIcon = R.drawable.mirror_mark
                blurTitle = R.string.blur_general_sharing
                val tGuardId = SoltaraHelper.getTid()
                // The share-cancel button appears only when the current user's tguard id matches
                // the ticket owner's.
                if (tGuardId == userTicket.owner_tguard_id) {
                    blurContact = R.string.blur_share_cancel_short_btn
                }
            }

            BlurStatus.SHARED.ordinal -> {
                blurIcon = R.drawable.sent_mark
                blurTitle = R.string.blur_general_shared
            }

            BlurStatus.DISTRIBUTION.ordinal -> {
                blurIcon = R.drawable.sending_mark
                blurTitle = R.string.blur_cancel_index
                // When all companions have cancelled, a message is shown instead of the cancel
                // button. The index is one past the first blurred position, for example position 0
                // gives 1.
                val isCompanionAllCancel = isCancelDistributionAllCompanion(userTicket)
                if (isCompanionAllCancel) {
                    blurMessage = R.string.blur_cancel_message_companion_short
                    blurMessageIndex = getBlurFirstPosition(blurStatus) + 1
                } else {
                    blurContact = R.string.blur_cancel_short_btn
                }
            }

            BlurStatus.DISTRIBUTION_RECEIVED.ordinal -> {
                blurIcon = R.drawable.sent_mark
                blurTitle = R.string.blur_general_sent
            }

            BlurStatus.WAITING_SEND_BACK.ordinal -> {
                blurIcon = R.drawable.icon_return
                blurTitle = R.string.blur_general_wait_return
                blurMessage = R.string.blur_general_wait_return_message
                blurContact = null
            }

            BlurStatus.MIRROR_RECEIVED.ordinal -> {
                blurIcon = R.drawable.sent_mark
                blurTitle = R.string.blur_mirror_message_receive
            }

            BlurStatus.MIRROR.ordinal -> {
                blurIcon = R.drawable.mirror_mark
                blurTitle = R.string.blur_mirror_message2
                blurContact = R.string.blur_mirror_contact
                mirrorButtonFlg = true
            }

            BlurStatus.TRADING.ordinal -> {
                blurIcon = R.drawable.trade_sending_mark
                blurTitle = R.string.blur_general_trade_title_short

                val ownerTGuardId = userTicket.owner_tguard_id
                val myTGuardId = SoltaraHelper.getTid()
                // A user who is not the owner sees only the icon and title.
                if (myTGuardId == ownerTGuardId) {
                    // 先頭のチケットだけ取消ボタン、それ以外は同行者向けメッセージを表示
                    val blurFirstPosition = getBlurFirstPosition(blurStatus)
                    // The cancel button goes to the ticket whose branch_no equals the first
                    // blurred position. Every other ticket gets the companion message with that
                    // position plus one.
                    if (userTicket.branch_no == blurFirstPosition) {
                        blurContact = R.string.blur_trade_cancel_short_btn
                    } else {
                        blurMessage = R.string.blur_cancel_message_companion_short
                        blurMessageIndex = blurFirstPosition + 1
                    }
                }
            }
        }

        // The blur item is updated in place, so each call overwrites every field, including a
        // message or button from an earlier status.
        blurItem.apply {
            // noneBlurFlg is true only for NONE. onManualStamp uses it to pick the tickets that
            // can be stamped.
            noneBlurFlg.value = (blurStatus == BlurStatus.NONE.ordinal)
            blurMarkResId.value = blurIcon
            this.blurTitle.value = getLocaleString(blurTitle)

            // The message resource is formatted with the index even when it is the empty-string
            // resource and the index is 0.
            val blurTextIndex = getLocaleString(blurMessage, blurMessageIndex)
            this.blurMessage.value = blurTextIndex

            // A null button text is kept as null rather than an empty string.
            val contactText =
                if (blurContact != null) getLocaleString(blurContact)
                else null
            this.blurButtonText.value = contactText

            this.mirrorButtonFlg.value = mirrorButtonFlg
        }
    }

    /**
     * Does nothing while offline, so no event is queued for a later moment.
     */
    fun onBackInfoButtonClick() {
        if(!isOnline()) return
        onBackInfoButton.value = Event("backInfoButton")
    }

    /**
     * Creates the footer with fixed texts and returns it to the view. Its visibility flags are
     * filled later by updateFooterVisibility.
     */
    fun setFooterVisibility(): FooterViewItem {
        mFooterItem = FooterViewItem(
            sendButtonText = getLocaleString(R.string.footer_send),
            returnButtonText = getLocaleString(R.string.footer_return),
            tradeButtonText = getLocaleString(R.string.footer_trade),
            returnCloakButtonText = getLocaleString(R.string.footer_return),
            privilegeButtonText = getLocaleString(R.string.modal_memocolle)
        )
        return mFooterItem
    }

    /**
     * Rebuilds everything for an order from scratch. mCid must be loaded before common and the
     * vaccine checks, and mUserTickets before setHeaderCell.
     */
    fun setSmartTicketListItem(orderNo: String) {
        // The lists are replaced rather than cleared, so a list published earlier is not changed.
        mSmartTicketListRaw = arrayListOf()
        mTickets = arrayListOf()
        mTicketInfo = arrayListOf()
        mCid = ticketCommonRepository.getCidByOrderNo(orderNo)
        mUserTickets = mUserTicketsUpdate(orderNo)
        common = ticketCommonRepository.getCommonItemByCid(mCid)
        deviceSizeFlg.value = setDeviceSizeFlg()

        setHeaderCell()
        //ticketsテーブルのprecede_id確認_チケットセルの表示
        for (ticketPosition in mUserTickets.indices) {
            val ticket = mUserTickets[ticketPosition]
            val ticketPage = ticketCommonRepository.getTicketsWithConcertIDPrecedeID(
                ticket.mst_concert_id,
                ticket.precede_id
            )
            // The lookup uses the order number, so each iteration adds the info for the same
            // order.
            val ticketInfo = ticketCommonRepository.getTicketInfoByOrderNo(orderNo)
            mTickets.add(ticketPage)
            mTicketInfo.add(ticketInfo)
            mSmartTicketListRaw.add(createMainCell(ticketPosition))
            mSmartTicketListRaw.add(createSubCell(ticketPosition))
        }
        // Publishes header plus all ticket rows. Their LiveData fields stay unset until
        // updateTicketViews runs.
        _smartTicketList.value = ArrayList(mSmartTicketListRaw)
    }

    /**
     * Reloads the order's tickets and refreshes each row in place. It reads mUserTickets[0], so it
     * needs setSmartTicketListItem to have run with at least one ticket.
     */
    override fun updateTicketViews(isFirst: Boolean) {
        val orderNo = mUserTickets[0].order_no
        mUserTickets = mUserTicketsUpdate(orderNo)

        // Carries the index of the last MainCell seen, so the SubCell that follows it is refreshed
        // with the same ticket. The header row is skipped.
        var position = 0
        for (listItem in mSmartTicketListRaw) {
            when (listItem) {
                is SmartTicketViewItem.MainCell -> {
                    position = listItem.id
                    val ticket = mUserTickets[position]
                    updateMainCell(listItem, ticket)
                    updateBlurVisibility(listItem.blurItem, ticket)
                }
                is SmartTicketViewItem.SubCell -> {
                    // Uses the index left by the preceding MainCell. A SubCell placed before any
                    // MainCell would read ticket 0.
                    val ticket = mUserTickets[position]
                    updateSubCell(listItem, ticket)
                }
                else -> {
                    continue
                }
            }
        }
        // Runs on every refresh, so the footer must already exist.
        updateFooterVisibility()
        // The vaccine dialog check runs only when the caller passes true, not after the stamp or
        // vaccine actions.
        if(isFirst){
            setVaccinateDialogFlag()
        }
    }

    /**
     * consume button action
     */
    fun onCancelStamp() {
        //消し込みキャンセルボタンでは自動モードをfalseにして送信
        val targetUserTicketIds = mutableListOf<Int>()
        // Collects the tickets whose passedFlg is true. A false or null flag leaves the ticket
        // out.
        for (index in 0 until mSmartTicketListRaw.size) {
            val cell = mSmartTicketListRaw[index]
            if (cell is SmartTicketViewItem.MainCell) {
                val passedFlag: Boolean = cell.passedFlg.value == true
                val ticketNo = cell.id
                // cell.id is the ticket's index, so the lookup goes back into mUserTickets for the
                // real user_ticket_id.
                if (passedFlag) {
                    targetUserTicketIds.add(mUserTickets[ticketNo].user_ticket_id)
                }
            }
        }
        // An empty target list is still sent. The screen is then reloaded so it shows the new
        // stamp state.
        changeConsumptionStatus(targetUserTicketIds, false, false)
        updateTicketViews()
    }

    /**
     * consume button action
     */
    fun onManualStamp() {
        //ブラーなしのチケットのうち、ワクチン確認が必要で未接種のものはスタンプ対象から除外
        val targetUserTicketIds = mutableListOf<Int>()
        // Only unblurred tickets are stamped. Among those that need a vaccine check, status 0 is
        // skipped, while null or any other status is stamped.
        for (index in 0 until mSmartTicketListRaw.size) {
            val cell = mSmartTicketListRaw[index]
            if (cell is SmartTicketViewItem.MainCell) {
                val blurStatusFlag: Boolean = cell.blurItem.noneBlurFlg.value == true
                if (blurStatusFlag) {
                    if (cell.vaccineFlg) {
                        // ワクチンが不要もしくは接種済みの場合だけ、スタンプする。
                        val vaccinateStatus = cell.vaccineStatus.value
                        // For example, statuses null, 1 and 2 are stamped and 0 is not.
                        if (vaccinateStatus == null ||
                            vaccinateStatus != 0
                        ) {
                            targetUserTicketIds.add(mUserTickets[cell.id].user_ticket_id)
                        }
                    } else
                        targetUserTicketIds.add(mUserTickets[cell.id].user_ticket_id)
                }
            }
        }
        // Sent as a manual stamp, then every row is refreshed from the database.
        changeConsumptionStatus(targetUserTicketIds, true, true)
        updateTicketViews()
    }

    fun onMapClick() {
        setValueForMapOpen(mCid)
    }

    /**
     * Routes the tap by the cell's current vaccine status. A null status or any value other than
     * 0, 1 or 2 does nothing.
     */
    fun onVaccineButtonClick(item: SmartTicketViewItem.MainCell) {
        val currentVaccinateStatus = item.vaccineStatus.value
        when (currentVaccinateStatus) {
            0 -> {
                // Status 0 raises the event only within the first ticket's stamp term.
                if (withinStampTerm(firstTicket())) {
                    onVaccineButton.value = Event(item.vaccineStatus.value!!)
                }
            }
            1 -> {
                // Status 1 acts only when passedFlg is exactly false. It also remembers the cell
                // for changeDisplayForVaccineStatus.
                if (item.passedFlg.value == false) {
                    onVaccineButton.value = Event(item.vaccineStatus.value!!)
                    mSelectedVaccine = item
                }
            }
            // Status 2 sends the certificate image, or an empty string when there is none,
            // together with the last inoculation date.
            2 -> {
                val tGuardId = getUserId()
                val inoculationDateStr =
                    setLastInoculationDate(tGuardId)
                val vaccineCertificateImg =
                    ticketCommonRepository.getVaccineCertificateImg(tGuardId)
                onVaccineGreenButton.value = Event(arrayListOf(vaccineCertificateImg.orEmpty(), inoculationDateStr))
            }
        }
    }

    /**
     * Resets the vaccine check status of the remembered ticket to 0 and refreshes, so its cell
     * shows the new status.
     */
    fun changeDisplayForVaccineStatus() {
        val id = mUserTickets[mSelectedVaccine.id].user_ticket_id
        ticketCommonRepository.changeVaccineCheckStatus(id, 0)
        updateTicketViews()
    }

    /**
     * Uses the stored background color code, or the default one when none is stored, to build the
     * button shape.
     */
    fun setButtonBackground(): Drawable? {
        val prefKey = "main_button_background"
        val defaultValue = DefaultProjectColor.BACKGROUND.code
        val bgColor = preferences.getString(prefKey, defaultValue)
        val idColor = setProjectButtonBackgroundColor(bgColor)
        return makeOriginalShape(100.0f, idColor)
    }

    /**
     * Reads the stored text color code the same way, falling back to the default code.
     */
    fun setButtonTextColor(): Int {
        val prefKey = "main_button_text"
        val defaultValue = DefaultProjectColor.TEXT.code
        val textColor = preferences.getString(prefKey, defaultValue)
        return setProjectButtonTextColor(textColor)
    }

    /**
     * Checks whether tickets of the order can be displayed
     *
     * @return true if there are displayable tickets
     */
    fun isCanDisplayTickets(): Boolean {
        // Without a vaccine requirement, any displayable ticket is enough. With one, at least one
        // ticket must appear in both lists, for example [3, 4] and [4] gives true.
        val orderNo = mUserTickets[0].order_no
        val unlockStampTickets = canDisplay(orderNo)
        val isVaccineCheckOnlyNotTouch = checkRequiredVaccineConcert(mCid)
        return if (isVaccineCheckOnlyNotTouch) {
            val vaccineTickets = canUnlock(orderNo)
            unlockStampTickets != null &&
                unlockStampTickets.intersect(vaccineTickets as Iterable<Int>).toList().isNotEmpty()
        } else {
            !unlockStampTickets.isNullOrEmpty()
        }
    }

    /**
     * check whether any ticket of the order has a stamped id
     *
     * @return true if a non-empty stamped id exists
     */
    fun isStamped(): Boolean {
        // True as soon as one stored stamped id is neither null nor empty. A null list, an empty
        // list, or all-blank entries give false.
        val orderNo = mUserTickets[0].order_no
        val secondaryPrimaryKeys = ticketCommonRepository.getStampedIdList(orderNo)
        if (secondaryPrimaryKeys != null && secondaryPrimaryKeys.isNotEmpty()) {
            for (i in secondaryPrimaryKeys.indices) {
                val pak = secondaryPrimaryKeys[i]
                if (!pak.isNullOrEmpty()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Only the first ticket's id is sent, and the result goes to the dialog.
     */
    fun onExecuteReturn() {
        val ticketIds = listOf(mUserTickets[0].user_ticket_id)
        val userReturnDistributionResuls = ticketCommonRepository.returnDistribution(ticketIds)
        showExecuteReturnDialog(userReturnDistributionResuls)
    }

    /**
     * Toggles between "up" and "down". Any value other than "up", null included, becomes "up".
     */
    fun onExpandingButtonClick(item: SmartTicketViewItem.SubCell) {
        if (item.buttonStatus.value == "up")
            item.buttonStatus.value = "down"
        else
            item.buttonStatus.value = "up"
    }

}
