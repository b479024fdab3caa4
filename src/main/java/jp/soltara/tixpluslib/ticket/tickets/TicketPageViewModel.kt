/*
 * Builds and maintains the ticket page for one order. generateTicketItemsByOrderNo reads
 * repository data and fills ticketsRaw, mUserTickets, mTickets, mTicketInfo and mFooterItem, one
 * entry per user ticket in the same order, and publishes a copy through tickets. updateTicketViews
 * then reloads the user tickets and, for each item, updates its stamp, vaccine, seat, blur-overlay
 * and footer LiveData fields by position. Face pictures load in viewModelScope coroutines and are
 * patched back by position. User actions go to the repository or emit one-shot Event values.
 * Anything that indexes by position needs generateTicketItemsByOrderNo to have run first.
 */
package jp.soltara.tixpluslib.ticket.tickets

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiCommonError
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.api.dataclass.ApiOtherStatus
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.api.dataclass.DefaultProjectColor
import jp.soltara.tixpluslib.database.table.BlurStatus
import jp.soltara.tixpluslib.database.table.FacePicLoadStatus
import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.database.table.UserTickets
import jp.soltara.tixpluslib.helper.SoltaraHelper
import jp.soltara.tixpluslib.ticket.BaseViewModel
import jp.soltara.tixpluslib.ticket.BlurViewItem
import jp.soltara.tixpluslib.ticket.Event
import jp.soltara.tixpluslib.ticket.FooterViewItem
import jp.soltara.tixpluslib.ticket.TicketPageBaseViewModel

class TicketPageViewModel: TicketPageBaseViewModel() {

    /**
     * Incremented once per ticket built in generateTicketItemsByOrderNo and not reset there.
     */
    private var index :Int = 0
    /**
     * Set true during generation when any ticket shows a face picture and the stored message list
     * has a third entry; updateTicketViews reads it on the first refresh to choose which dialog
     * event to emit.
     */
    var isShowFacePicMessage :Boolean = false
    /**
     * Assigned from checkShowVaccinateDialog on the first refresh only.
     */
    var isShowVaccinateDialog : Boolean = false

    /**
     * Looks only at the item with id 0, the first ticket of the order. A null vaccineStatus
     * becomes -1, so the dialog shows only for an explicit 0. That value is written by
     * updateTicketPageView, so this check gives the intended result only after a refresh has run.
     */
    private fun checkShowVaccinateDialog():Boolean {
        val item = ticketsRaw.find { it.id == 0 }
        if (item != null && item.vaccineFlg) {
            if ((item.vaccineStatus.value ?: -1) == 0 && isBeforeConcertEndDate()) {
                return true
            }
        }
        return false
    }

    /**
     * Master list; each item's id equals its index here and in mUserTickets, mTickets and
     * mFooterItem, which is how refreshes find the matching records.
     */
    private var ticketsRaw: MutableList<TicketPageViewItem> = mutableListOf()
    private val _tickets = MutableLiveData<List<TicketPageViewItem>>(listOf())
    /**
     * Every write publishes a new ArrayList copy of ticketsRaw, so observers never hold the
     * mutable list; distinctUntilChanged drops an emission only when it equals the previous one.
     */
    val tickets: LiveData<List<TicketPageViewItem>> = _tickets.distinctUntilChanged()
    /**
     * One footer entry is appended per ticket during generation; getFooterItem indexes it by
     * ticket position.
     */
    private var mFooterItem: MutableList<FooterViewItem> = mutableListOf()

    /**
     * Starts false and only changeOpenedDisplayStatus sets it true; updateBlurVisibility reads it
     * to decide the enter-redisplay blur.
     */
    private val _openedEnterDisplayFlg = MutableLiveData(false)
    private val openedEnterDisplayFlg: LiveData<Boolean> = _openedEnterDisplayFlg

    /**
     * One-shot Event wrappers for the view; onFacePicMessage carries "true" or "false" as text.
     */
    val onFacePicMessage = MutableLiveData<Event<String>>()
    val onEnterRedisplayButton = MutableLiveData<Event<String>>()
    var onCancelButton = MutableLiveData<Event<String>>()
    val onVaccineButton = MutableLiveData<Event<Int>>()
    val onVaccineGreenButton = MutableLiveData<Event<List<String>>>()
    val onVaccinateNotRegister = MutableLiveData<Event<String>>()

    /**
     * Out-of-range positions are ignored, so a late coroutine result for a position not in
     * ticketsRaw does nothing. The item is replaced by a copy rather than mutated, and the whole
     * list is republished. Example: with 2 items, index 2 returns at once.
     */
    fun updateTicketItemFacePicSafe(index: Int, imgUrl: String, message: String) {
        if (index < 0 || index >= ticketsRaw.size) return
        try {
            val item = ticketsRaw[index].copy(
                facePic = imgUrl,
                facePicMessage = message
            )
            ticketsRaw[index] = item
            _tickets.value = ArrayList(ticketsRaw)
        } catch (_: Exception) {
        }
    }

    /**
     * True only if the enter display was opened, the ticket is within its stamp term, the
     * repository allows display and the ticket is unconsumed. For a concert that requires
     * vaccination, the branch must also be missing from canUnlock's list. Example: list [1,3] with
     * branch 2 gives true, branch 1 gives false, and a null list also gives false because null ==
     * false is false.
     */
    private fun setEnterRedisplayBlur(openedEnterDisplayFlg: Boolean?, cid:Int, userTicket: UserTickets, tickets: Tickets): Boolean {
        return if (openedEnterDisplayFlg == true &&
            withinStampTerm(tickets) &&
            ticketCommonRepository.canDisplayTicket(userTicket.user_ticket_id) &&
            !isConsumedTicket(userTicket)) {
            if (checkRequiredVaccineConcert(cid)) {
                val notVaccines = canUnlock(userTicket.order_no)
                notVaccines?.contains(userTicket.branch_no) == false
            } else {
                true
            }
        } else {
            false
        }
    }

    /**
     * Runs the face-picture check on the IO dispatcher and suspends the caller until it finishes;
     * the result is discarded.
     */
    suspend fun awaitCheckFacePicture() {
        withContext(Dispatchers.IO) {
            ticketCommonRepository.checkFacePicture(getUserId(), null, false)
        }
    }

    /**
     * position indexes mTickets and mUserTickets in parallel. When a ticket is marked unconsumed,
     * the opened flag is set before the refresh so that the blur calculation in updateTicketViews
     * already sees it.
     */
    fun changeConsumptionStatus(position: Int, isConsumed: Boolean, isManual: Boolean) {
        val mstStampId = mTickets[position].mst_stamp_id
        ticketCommonRepository.changeConsumptionStatus(listOf(mUserTickets[position].user_ticket_id), mstStampId, isConsumed, isManual)
        if (!isConsumed) {
            changeOpenedDisplayStatus()
        }
        updateTicketViews()
    }

    /**
     * Resets this ticket's vaccine check status to 0 in the repository, then refreshes every item
     * so the new status is shown.
     */
    fun changeDisplayForVaccineStatus(position: Int) {
        ticketCommonRepository.changeVaccineCheckStatus(mUserTickets[position].user_ticket_id, 0)
        updateTicketViews()
    }

    fun changeOpenedDisplayStatus() {
        _openedEnterDisplayFlg.value = true
    }

    /**
     * Rebuilds all page state for orderNo. For each user ticket it loads concert, ticket
     * definition, tour, artist and seat data, formats dates and times, and appends one view item
     * and one footer. Face pictures may finish later through coroutines.
     */
    fun generateTicketItemsByOrderNo(orderNo: String) {
        ticketsRaw = mutableListOf()
        mUserTickets = ticketCommonRepository.getSelectUserTicketsAll(orderNo)
        mCid = ticketCommonRepository.getCidByOrderNo(orderNo)
        // The common concert item comes from the order's cid and is shared by every ticket; all
        // open/start times and dates below come from it, not from each ticket's own concert.
        common = ticketCommonRepository.getCommonItemByCid(mCid)
        mConcertData = common
        mTickets = mutableListOf()
        mTicketInfo = mutableListOf()
        for (i in (0 until mUserTickets.size)) {
            val userTicket = mUserTickets[i]
            val concert = ticketCommonRepository.getConcertsByConcertID(userTicket.mst_concert_id)
            val tickets = ticketCommonRepository.getTicketsWithConcertIDPrecedeID(userTicket.mst_concert_id, userTicket.precede_id)
            val ticketsInfo = ticketCommonRepository.getTicketInfoByOrderNo(orderNo)
            val tour = ticketCommonRepository.getToursByTourID(concert.mst_tour_id)
            val artist = ticketCommonRepository.getArtistsByArtistID(tour.mst_artist_id)
            val setInfo = setSeatsInformation(userTicket, false)
            // mst_stamp_id must be non-null here, otherwise !! throws and generation stops
            // partway.
            ticketCommonRepository.getStampsByStampID(tickets.mst_stamp_id!!)
            mTickets.add(tickets)
            mTicketInfo.add(ticketsInfo)
            checkRequiredVaccineConcert(mCid)
            val openTime: String
            val startTime: String
            val concertEndDateYear: String
            val concertEndDateMonth: String
            val concertEndDateDay: String
            val concertEndDateWeekOfDay: String
            val endCheckFlag: Int
            openTime = getLocaleString(R.string.format_time, common.opTimeHour, common.opTimeMinute)
            startTime = getLocaleString(R.string.format_time, common.stTimeHour, common.stTimeMinute)
            val concertName = common.concertName
            common.ticketNotice
            concertEndDateYear = common.concertEndDateYear ?: ""
            concertEndDateMonth = common.concertEndDateMonth ?: ""
            concertEndDateDay = common.concertEndDateDay ?: ""
            concertEndDateWeekOfDay = common.concertEndDateWeekOfDay ?: ""
            // 0 means all four end-date parts are present. Any missing part gives 1. Example: an
            // empty month with the other parts set gives 1, so no end date is shown.
            endCheckFlag = if (concertEndDateYear.isNotEmpty() &&
                concertEndDateMonth.isNotEmpty() &&
                concertEndDateDay.isNotEmpty() &&
                concertEndDateWeekOfDay.isNotEmpty()
            ) {
                0
            } else {
                1
            }

            var concertDate: String
            val concertDateYear: String
            val dayOfWeek: String
            val endConcertDate: String
            val endConcertDateYear: String
            val endDayOfWeek: String
            // Face type 3 puts the whole date range into one string in day and leaves the split
            // fields empty. Other types keep month/day, weekday and year separate, with a second
            // set only when an end date exists.
            if (tickets.ticket_face_type == 3) {
                if (endCheckFlag != 0) {
                    // 終了日時が入っていない場合
                    concertDate = getLocaleString(R.string.format_ymdw, common.concertDateYear, common.concertDateMonth, common.concertDateDay, setDayOfWeek(common.concertDateWeekOfDay))
                } else {
                    // 終了日時が入っている時
                    val concertStart = getLocaleString(R.string.format_ymdw, common.concertDateYear, common.concertDateMonth, common.concertDateDay, setDayOfWeek(common.concertDateWeekOfDay))
                    val endBetween = getLocaleString(R.string.date_while)
                    val dayAddEndTime = getLocaleString(R.string.format_ymdw,
                        common.concertEndDateYear,
                        common.concertEndDateMonth,
                        common.concertEndDateDay,
                        setDayOfWeek(common.concertEndDateWeekOfDay)
                    )
                    // Example: start, the date_while separator and the end date are joined with no
                    // extra spaces.
                    concertDate = "$concertStart$endBetween$dayAddEndTime"
                }
                concertDateYear = ""
                dayOfWeek = ""
                endConcertDate = ""
                endConcertDateYear = ""
                endDayOfWeek = ""
            } else {
                concertDate = getLocaleString(R.string.format_concert_date, common.concertDateMonth, common.concertDateDay)
                dayOfWeek = setDayOfWeek(common.concertDateWeekOfDay)
                concertDateYear = common.concertDateYear ?: ""
                if (endCheckFlag == 0) {
                    endConcertDate = getLocaleString(R.string.format_concert_date, common.concertEndDateMonth, common.concertEndDateDay)
                    endDayOfWeek = setDayOfWeek(common.concertEndDateWeekOfDay)
                    endConcertDateYear = common.concertEndDateYear ?: ""
                } else {
                    endConcertDate = ""
                    endDayOfWeek = ""
                    endConcertDateYear = ""
                }

            }

            setName(userTicket)
            val seat = userTicket.seat_name
            // For face type 3 with the seat-in-title flag, the seat is appended after an
            // ideographic space (U+3000). The result is shown in the venue field.
            val name = if (tickets.ticket_face_type == 3 && tickets.is_seat_in_title == 1) {
                concertName + "\u3000" + seat
            } else {
                concertName
            }

            var isShowFacePictureMessage: Boolean
            isShowFacePicture(userTicket).also {
                isShowFacePictureMessage = it
            }

            var facePictureMessage = ""
            // Preferences are read once per ticket. The stored value is a comma-separated list,
            // and only its third element is used. Example: "a,b,c" gives "c", while "a,b" gives no
            // message and leaves isShowFacePicMessage unchanged.
            val sharedPreferences = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
            val faceMessage = sharedPreferences.getString("emtg_key_face_pic_message", null) ?: ""
            if (faceMessage != "") {
                val tempFacePictureMessage = faceMessage.split(",")
                // 3つ目のメッセージがあるなら
                if (tempFacePictureMessage.size > 2) {
                    if (isShowFacePictureMessage) {
                        // Sets the page-wide flag if any ticket qualifies; it is never cleared
                        // here.
                        isShowFacePicMessage = true;
                    }
                    facePictureMessage = tempFacePictureMessage[2]
                }

            }
            // Placeholder until the coroutine below reports a result.
            var facePictureUrl = if (isShowFacePictureMessage) getLocaleString(R.string.string_default_tix) else ""

            if (isShowFacePictureMessage) {
                val userId = getUserId()
                val facePictureLoadType = userTicket.face_pic_load_type
                // Captures the loop index so the async result patches the matching item.
                val position = i
                viewModelScope.launch {
                    try {
                        // MYSELF calls the repository. FELLOW and DEFAULT produce a synthetic
                        // ApiOtherStatus whose status is a localized marker string. Any other load
                        // type yields null, which matches no branch below, so the placeholder
                        // stays.
                        val result = if (facePictureLoadType == FacePicLoadStatus.MYSELF.ordinal) {
                            ticketCommonRepository.checkFacePicture(userId, null, false)
                        } else if (facePictureLoadType == FacePicLoadStatus.FELLOW.ordinal) {
                            ApiOtherStatus(getLocaleString(R.string.string_fellow_tix))
                        } else if (facePictureLoadType == FacePicLoadStatus.DEFAULT.ordinal) {
                            ApiOtherStatus(getLocaleString(R.string.string_default_tix))
                        } else {
                            null
                        }
                        when (result) {
                            is ApiSuccess -> {
                                // Uses the first returned value as the picture, or "" if there is
                                // none.
                                updateTicketItemFacePicSafe(position, result.values?.get(0) ?: "", "")
                            }
                            is ApiLogoutError -> {
                                // Stores the error tag as the picture, then emits onLogout so the
                                // view can react.
                                updateTicketItemFacePicSafe(position, result.tag ?: "", "")
                                onLogout.value = Event(result)
                            }
                            is ApiCommonError -> {
                                updateTicketItemFacePicSafe(position, getLocaleString(R.string.string_default_tix), "")
                            }
                            is ApiOtherStatus -> {
                                // The status is matched against the same localized markers created
                                // above. A fellow ticket shows the default image with the
                                // companion message. A default ticket shows the marker with the
                                // stored face message. Any other status leaves the item unchanged.
                                when (result.status) {
                                    getLocaleString(R.string.string_fellow_tix) -> {
                                        updateTicketItemFacePicSafe(position, getLocaleString(R.string.string_default_tix), getLocaleString(R.string.ticket_face_fp_message_companion))
                                    }
                                    getLocaleString(R.string.string_default_tix) -> {
                                        updateTicketItemFacePicSafe(position, result.status, facePictureMessage)
                                    }
                                }
                            }
                        }
                    } catch (_: Exception) {
                    }
                }
            }

            // The full-screen layout data exists only for face type 3; for other types it is null
            // and the stamp-date fields in updateTicketPageView are skipped.
            val fullScreenData = if (tickets.ticket_face_type == 3) {
                FullScreenViewItem(
                    tickets.bg_picture_url,
                    tickets.label_artist,
                    tickets.label_concert_date,
                    tickets.label_venue,
                    tickets.label_name,
                    tickets.label_seat,
                    labelColorTicket = tickets.label_color_ticket,
                    textColorNotice = tickets.text_color_guidance,
                    textColorStampedDate = tickets.text_color_stamped_date,
                    isUserNameVisible = tickets.is_user_name_visible == 1,
                    isConcertDateVisible = tickets.is_concert_date_visible == 1
                )
            } else {
                null
            }

            // id = i is the link used later to index mUserTickets, mTickets and mFooterItem.
            ticketsRaw.add(
                TicketPageViewItem(
                    id = i,
                    tourTitle = tour.name ?: "",
                    isTourTitleVisible = tickets.is_tour_name_visible == 1,
                    artist = artist.name_visible,
                    isArtistVisible = tickets.is_artist_name_visible == 1,
                    ticketImg = tickets.ticket_image_url,
                    ticketImgMarginColor = setThumbnailBackgroundColor(tickets.ticket_image_margin_color),
                    year = concertDateYear,
                    day = concertDate,
                    dayOfWeek = dayOfWeek,
                    day2 = endConcertDate,
                    dayOfWeek2 = endDayOfWeek,
                    year2 = endConcertDateYear,
                    openTimeLabel = tickets.label_open,
                    openTime = openTime,
                    startTimeLabel = tickets.label_start,
                    startTime = startTime,
                    venue = getSpanned(
                        listOf(BaseViewModel.SpannedSetting(name, 1))
                    ),
                    name = setName(userTicket),
                    seatName = getSpanned(
                        listOf(BaseViewModel.SpannedSetting(seat, 1))
                    ),
                    ticketNotice = concert.ticket_notice,
                    gate = setInfo.gate,
                    guidance = "",
                    facePicFlg = isShowFacePictureMessage,
                    facePic = facePictureUrl ?: "",
                    facePicMessage = facePictureMessage,
                    vaccineFlg = checkRequiredVaccineConcert(concert.mst_concert_id),
                    blurItem = setBlurVisibility(userTicket),
                    fullScreenItem = fullScreenData,
                    labelColorConcert = tickets.label_color_concert,
                    textColorConcert = tickets.text_color_concert,
                    textColorTicket = tickets.text_color_ticket,
                    isSeatVisible = tickets.is_seat_visible == 1,
                    isConcertTimeVisible = tickets.is_concert_time_visible == 1,
                    deviceSizeFlg = setItemDeviceSizeFlg().deviceSizeFlg,
                    blurStatus = userTicket.blur_status,
                    stampStartAtMilli = mTickets[i].stamp_start_at_milli,
                    stampEndAtMilli = mTickets[i].stamp_end_at_milli
                )
            )
            // Published after each ticket, so observers can see the list grow during the loop.
            _tickets.value = ArrayList(ticketsRaw)
            // Button texts are fixed here; updateFooterVisibility sets which buttons show.
            mFooterItem.add(
                FooterViewItem(
                    sendButtonText = getLocaleString(R.string.footer_send),
                    returnButtonText = getLocaleString(R.string.footer_return),
                    tradeButtonText = getLocaleString(R.string.footer_trade),
                    returnCloakButtonText = getLocaleString(R.string.footer_return),
                    privilegeButtonText = getLocaleString(R.string.modal_memocolle)
                )
            )
            index += 1
        }

    }

    /**
     * Writes directly into the item's LiveData fields instead of republishing the list, so the
     * same item objects must still be bound in the view.
     */
    private fun updateTicketPageView(item: TicketPageViewItem, userTicket: UserTickets) {
        val position = item.id
        val consumed = isConsumedTicket(userTicket)

        if (consumed) {
            // 消し込み済み
            item.consumedFlg.value = true
            // A consumed ticket must have stamped_mst_id, otherwise !! throws.
            val stampId = userTicket.stamped_mst_id!!
            item.stampImg.value = setStampImgUrl(stampId.toInt())
            item.fullScreenItem?.let {
                // Example: month 5 and day 12 give "5/12"; if either is null the label is empty.
                val date = if (userTicket.stamped_at_month != null && userTicket.stamped_at_day != null) {
                    "${userTicket.stamped_at_month}/${userTicket.stamped_at_day}"
                } else {
                    ""
                }
                val time = if (userTicket.stamped_at_hour != null && userTicket.stamped_at_minute != null) {
                    getLocaleString(R.string.format_time, userTicket.stamped_at_hour, userTicket.stamped_at_minute)
                } else {
                    ""
                }
                // The ticket definition is fetched again here, because only it holds the
                // stamped-date visibility flag.
                val tickets = ticketCommonRepository.getTicketsWithConcertIDPrecedeID(userTicket.mst_concert_id, userTicket.precede_id)
                it.isStampedDateVisible.value = tickets.is_stamped_date_visible == 1
                it.stampedYearLabel.value = userTicket.stamped_at_year ?: ""
                it.stampedDateLabel.value = date
                it.stampedTimeLabel.value = time

            }
        } else {
            // Clears every stamp field so a ticket that was consumed and then unconsumed shows no
            // stale stamp.
            item.consumedFlg.value = false
            item.stampImg.value = ""
            item.fullScreenItem?.let {
                it.isStampedDateVisible.value = false
                it.stampedYearLabel.value = ""
                it.stampedDateLabel.value = ""
                it.stampedTimeLabel.value = ""
            }
        }

        var vaccineStatus = getVaccineStatus(userTicket.user_ticket_id)

        // Status 2 is kept only for the first position; later positions show it as 0. Example:
        // position 1 with status 2 gets 0.
        if (position > 0 && vaccineStatus == 2) {
            vaccineStatus = 0
        }
        item.vaccineStatus.value = vaccineStatus
        item.seat.value = setSeatsInformation(userTicket, false).seat
    }

    /**
     * The send and return-cloak buttons show if any ticket in the order qualifies, and trade is
     * decided from the whole list. Return, privilege, consume and special-event depend on this
     * position only. A null privilege_id counts as 0, hiding the privilege button. Consume also
     * needs a non-empty passcode.
     */
    private fun updateFooterVisibility(position: Int) {
        val footerItem = getFooterItem(position)
        val setSendButton = mUserTickets.any { setSendButton(it) }
        val setReturnButton = setReturnButton(mUserTickets[position])
        val setTradeButton = setTradeButton(mUserTickets)
        val setReturnPiaButton = mUserTickets.any { setReturnPiaButton(it) }
        val setPriorityButton = (mTickets[position].privilege_id ?: 0) > 0
        val ticketPasscode = mTickets[position].ticket_passcode
        val setConsumeButton = (isAuthEnableWithVaccine(mTickets[position].mst_concert_id, mUserTickets[position], mTickets[position])) && !ticketPasscode.isNullOrEmpty()
        val isSpecialEvent = mTickets[position].tokutei_kogyo_flg == 1
        footerItem.sendButtonFlg.value = setSendButton
        footerItem.returnButtonFlg.value = setReturnButton
        footerItem.tradeButtonFlg.value = setTradeButton
        footerItem.returnCloakButtonFlg.value = setReturnPiaButton
        footerItem.privilegeButtonFlg.value = setPriorityButton
        footerItem.consumeButtonFlg.value = setConsumeButton
        footerItem.specialEventFlg.value = isSpecialEvent
    }

    /**
     * Maps blur_status to a mark, title, message, optional button text and optional companion
     * note, then writes them all to blurItem. Statuses with no branch get an empty title and
     * message and no mark. noneBlurFlg is true only for NONE.
     */
    override fun updateBlurVisibility(blurItem: BlurViewItem, userTicket: UserTickets) {
        var blurMarkResId : Int? = null
        var blurTitle = ""
        var blurMessageResId : Int = R.string.empty_string
        var blurContactResId: Int? = null
        var blurCompanionResId: Int? = null
        var contactCompanion = 0
        var blurContactFlg = false
        var expiredAt: String? = null

        when (userTicket.blur_status) {
            BlurStatus.MIRROR.ordinal -> {
                blurMarkResId = R.drawable.mirror_mark
                blurTitle = getLocaleString(R.string.blur_mirror_message2)
                blurMessageResId = R.string.blur_mirror_message1
                blurContactResId = R.string.blur_mirror_contact
                blurContactFlg = true
            }
            BlurStatus.MIRROR_RECEIVED.ordinal -> {
                blurMarkResId = R.drawable.sent_mark
                blurTitle = getLocaleString(R.string.blur_general_distributed)
                blurMessageResId = R.string.blur_general_mirror_received
            }
            BlurStatus.SHARING.ordinal -> {
                blurMarkResId = R.drawable.mirror_mark
                blurTitle = getLocaleString(R.string.blur_general_sharing)
                blurMessageResId = R.string.blur_cancel_message2
                // The share-cancel button appears only when the current tid owns the ticket.
                if (SoltaraHelper.getTid() == userTicket.owner_tguard_id) {
                    blurContactResId = R.string.blur_share_cancel_btn
                }
            }
            BlurStatus.SHARED.ordinal -> {
                blurMarkResId = R.drawable.sent_mark
                blurTitle = getLocaleString(R.string.blur_general_shared)
                blurMessageResId = R.string.blur_cancel_message2
            }

            BlurStatus.DISTRIBUTION.ordinal -> {
                blurMarkResId = R.drawable.sending_mark
                blurTitle = getLocaleString(R.string.blur_cancel_message1)
                blurMessageResId = R.string.blur_cancel_message2
                // When cancellation covers all companions, the note names the first distributing
                // position as a 1-based number. Example: first position 0 shows 1.
                if (isCancelDistributionAllCompanion(userTicket)) {
                    contactCompanion = 1 + getBlurFirstPosition(BlurStatus.DISTRIBUTION.ordinal)
                    blurCompanionResId = R.string.blur_cancel_message_companion
                } else {
                    blurContactResId = R.string.blur_cancel_btn
                }
                expiredAt = getDateTimeString(
                    userTicket.distribution_expired_at_year,
                    userTicket.distribution_expired_at_month,
                    userTicket.distribution_expired_at_day,
                    userTicket.distribution_expired_at_hour,
                    userTicket.distribution_expired_at_minute
                )
            }

            BlurStatus.DISTRIBUTION_RECEIVED.ordinal -> {
                blurMarkResId = R.drawable.sent_mark
                blurTitle = getLocaleString(R.string.blur_general_distributed)
                blurMessageResId = R.string.blur_cancel_message2
            }

            BlurStatus.TRADING.ordinal -> {
                blurMarkResId = R.drawable.trade_sending_mark
                blurTitle = getLocaleString(R.string.blur_general_trade_title)
                blurMessageResId = R.string.blur_general_trading
                if (SoltaraHelper.getTid() == userTicket.owner_tguard_id) {
                    val firstPosition = getBlurFirstPosition(BlurStatus.TRADING.ordinal)
                    // For the owner, the first trading branch gets the cancel button, and each
                    // other branch gets a note naming that first branch, 1-based.
                    if (userTicket.branch_no == firstPosition) {
                        blurContactResId = R.string.blur_trade_cancel_btn
                    } else {
                        contactCompanion = 1 + firstPosition
                        blurCompanionResId = R.string.blur_cancel_message_companion
                    }

                }
            }

            BlurStatus.WAITING_SEND_BACK.ordinal -> {
                blurMarkResId = R.drawable.icon_return
                blurTitle = getLocaleString(R.string.blur_general_wait_return_trade)
                blurMessageResId = R.string.blur_general_wait_return_message
            }

            else -> {
                blurTitle = getLocaleString(R.string.empty_string)
            }

        }
        // noneBlurFlg is true only for NONE. Other statuses without a branch above still set it
        // false, with empty text.
        blurItem.noneBlurFlg.value = userTicket.blur_status == BlurStatus.NONE.ordinal
        blurItem.blurMarkResId.value = blurMarkResId
        blurItem.blurTitle.value = blurTitle
        // The message is the base text, plus a line break and the companion note formatted with
        // contactCompanion when a companion resource was chosen; otherwise the empty_string
        // resource is appended.
        blurItem.blurMessage.value = getLocaleString(blurMessageResId) + if (blurCompanionResId != null) {
            "${getLocaleString(R.string.line_break_string)}${getLocaleString(blurCompanionResId, contactCompanion)}"
        } else {
            getLocaleString(R.string.empty_string)
        }
        // Null when no button applies, so the view can hide it.
        blurItem.blurButtonText.value = blurContactResId?.let { getLocaleString(it) }
        blurItem.mirrorButtonFlg.value = blurContactFlg
        blurItem.expiredAt.value = expiredAt
        val tickets = ticketCommonRepository.getTicketsWithConcertIDPrecedeID(userTicket.mst_concert_id, userTicket.precede_id)
        // Uses the opened flag's current value, so this reflects changeOpenedDisplayStatus only
        // once a refresh runs after it.
        blurItem.enterRedisplayBlurFlg.value = setEnterRedisplayBlur(openedEnterDisplayFlg.value, userTicket.mst_concert_id, userTicket, tickets)
    }

    fun onEnterRedisplayButton() {
        onEnterRedisplayButton.value = Event("enterRedisplay")
    }

    fun onExecuteReturn(ticketPosition: Int) {
        // Returns a single ticket at this position and shows the dialog with the repository
        // result.
        val userTicketIds = listOf(mUserTickets[ticketPosition].user_ticket_id)

        showExecuteReturnDialog(ticketCommonRepository.returnDistribution(userTicketIds))
    }

    fun onMapClick() {
        setValueForMapOpen(mCid)
    }

    /**
     * Reloads the user tickets by the first ticket's order_no, so mUserTickets must be non-empty.
     * Each item is refreshed by its id, which assumes the reloaded list keeps the same order and
     * length. On the first call, the face-picture dialog takes priority over the vaccination
     * dialog; otherwise "false" is sent.
     */
    override fun updateTicketViews(isFirst: Boolean) {
        mUserTickets = mUserTicketsUpdate(mUserTickets[0].order_no)
        ticketsRaw.forEach { item ->
            val position = item.id
            val userTicket = mUserTickets[position]
            updateTicketPageView(item, userTicket)
            updateBlurVisibility(item.blurItem, userTicket)
            updateFooterVisibility(position)
        }
        if (isFirst) {
            isShowVaccinateDialog = checkShowVaccinateDialog()
            if (isShowFacePicMessage) {
                onFacePicMessage.value = Event("true")
            } else if (isShowVaccinateDialog) {
                onVaccinateNotRegister.value = Event("true")
            } else {
                onFacePicMessage.value = Event("false")
            }
        }
    }

    /**
     * Status 0 fires only within the stamp term, and status 1 only for an unconsumed ticket; both
     * send the status. Status 2 sends the certificate image, or "" if none, with the last
     * inoculation date. Null or other values do nothing.
     */
    fun onVaccineButtonClick(item: TicketPageViewItem) {
        when (item.vaccineStatus.value) {
            0 -> {
                if (withinStampTerm(mTickets[item.id])) {
                    onVaccineButton.value = Event(item.vaccineStatus.value!!)
                }
            }
            1 -> {
                if (item.consumedFlg.value == false) {
                    onVaccineButton.value = Event(item.vaccineStatus.value!!)
                }
            }
            2 -> {
                val userId = getUserId()
                val lastInoculationDate = setLastInoculationDate(userId)
                val vaccineCertificateImg = ticketCommonRepository.getVaccineCertificateImg(userId)
                onVaccineGreenButton.value = Event(listOf(vaccineCertificateImg.orEmpty(), lastInoculationDate))
            }
        }

    }

    fun getFooterItem(position: Int): FooterViewItem {
        return mFooterItem[position]
    }

    fun setButtonBackground(): Drawable {
        // Rounded shape with radius 100 in the project's button color, falling back to the default
        // background code when no preference is stored.
        return makeOriginalShape(100F, setProjectButtonBackgroundColor(preferences.getString("main_button_background", DefaultProjectColor.BACKGROUND.code)))
    }

    fun setButtonTextColor(): Int {
        return setProjectButtonTextColor(preferences.getString("main_button_text", DefaultProjectColor.TEXT.code))
    }

    /**
     * An empty string gives the black resource color. Otherwise "#" is prepended before parsing:
     * "FF0000" becomes "#FF0000", and a malformed value makes parseColor throw
     * IllegalArgumentException.
     */
    fun setColor(color: String): Int {
        if (color == "") {
            return getColorByResources(R.color.black_tix)
        }
        return android.graphics.Color.parseColor("#$color")
    }

    /**
     * Toggles the flag on the published item: false becomes true, and true or null becomes false.
     * The position must exist in the list, or get throws.
     */
    fun touchStamp(position: Int) {
        _tickets.value?.get(position)?.let {
            val touchStampFlg = it.touchStampFlg.value == false
            it.touchStampFlg.value = touchStampFlg
        }
    }
}
