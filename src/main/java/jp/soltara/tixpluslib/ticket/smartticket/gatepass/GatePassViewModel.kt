/*
 * Holds the state of a gate pass screen where ticket rows are selected and then stamped as
 * entered. setHeaderCell loads the order's concert id, ticket record and user tickets from
 * ticketCommonRepository, and it must run before setMainCell and the rest, because they read mCid,
 * mTickets and mUserTickets. setMainCell builds the row list with not-yet-entered tickets first
 * and entered ones after them. Clicks, onStamp and onCancelStamp then flip each row's selectedFlg
 * and passedFlg LiveData, send the affected ids to the repository, and refresh the count text and
 * passcode visibility through updateContentStatus. The color and status helpers map a row's
 * selected and used flags to display values.
 */
package jp.soltara.tixpluslib.ticket.smartticket.gatepass

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Html

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged

import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.database.table.UserTickets
import jp.soltara.tixpluslib.ticket.BaseViewModel
import jp.soltara.tixpluslib.ticket.Event

class GatePassViewModel : BaseViewModel() {
    /**
     * Working list of rows. _gatePassList receives new list copies of it, but those hold the same
     * MainCell objects, so later flag changes reach the views through each row's own LiveData.
     */
    private var mGatePassListRaw: MutableList<GatePassViewItem> = mutableListOf()
    private val _gatePassList = MutableLiveData<List<GatePassViewItem>>(listOf())
    /**
     * A new list is skipped when it equals the last emitted one.
     */
    val gatePassList = _gatePassList.distinctUntilChanged()

    /**
     * Rows whose ticket already has a stamp time. setMainCell appends them after the open rows,
     * and updateContentStatus keeps the passcode visible while this list is non-empty.
     */
    private var mIsStampedListRaw: MutableList<GatePassViewItem> = mutableListOf()
    /**
     * Concert id looked up from the order number in setHeaderCell; setMainCell reads it for the
     * vaccine check.
     */
    var mCid: Int = 0
    lateinit var mTickets: Tickets
    lateinit var mUserTickets: List<UserTickets>
    /**
     * Set by setMainCell to the number of tickets it loaded, entered ones included.
     */
    var totalTicketCount: Int = 0
    /**
     * Number of rows currently selected. A click moves it by one, and stamping or cancelling
     * resets it to zero.
     */
    var mSelectedCount: MutableLiveData<Int> = MutableLiveData(0)

    private val _countText = MutableLiveData("")
    val countText: LiveData<String> = _countText

    private val _passcodeVisible = MutableLiveData(false)
    val passcodeVisible: LiveData<Boolean> = _passcodeVisible

    /**
     * Sends the stamp id of the loaded ticket record along with the ids, so mTickets must already
     * be set by setHeaderCell.
     */
    private fun changeConsumptionStatus(ticketIdList: List<Int>, isConsumed: Boolean, isManual: Boolean) {
        ticketCommonRepository.changeConsumptionStatus(
            ticketIdList,
            mTickets.mst_stamp_id,
            isConsumed,
            isManual
        )
    }

    /**
     * The background is the concert color when the row is selected and unused; a hex without '#'
     * is used, so FF0000 becomes #FF0000. It is gray when the row is used and unselected, and
     * white when both flags are true or both are false. A malformed color string makes parseColor
     * throw.
     */
    private fun setCellColor(
        isSelected: Boolean, isAlreadyUsed: Boolean, concertColor: String?
    ): Int {
        return when {
            (isSelected && !isAlreadyUsed) -> {
                if (concertColor.isNullOrEmpty()) {
                    getColorByResources(R.color.default_color_tix)
                } else{
                    Color.parseColor("#$concertColor")
                }
            }
            (!isSelected && isAlreadyUsed) -> getColorByResources(R.color.smart_ticket_bg_gray_tix)
            else -> getColorByResources(R.color.white_tix)
        }
    }

    /**
     * Resets the saved vaccine check of mSelectedVaccine to 0 and mirrors that on its displayed
     * row. It needs onVaccineButtonClick to have set mSelectedVaccine first.
     */
    fun changeDisplayForVaccineStatus() {
        ticketCommonRepository.changeVaccineCheckStatus(mSelectedVaccine.tkid, 0)
        // setMainCell numbers rows 0, 1, 2 in list order, so the row id also serves as its index
        // in the displayed list.
        if (_gatePassList.value?.get(mSelectedVaccine.id) is GatePassViewItem.MainCell) {
            (_gatePassList.value?.get(mSelectedVaccine.id) as GatePassViewItem.MainCell).vaccineStatus.value = 0
        }
    }

    /**
     * Returns false as soon as any row is selected. It returns true when none is selected but at
     * least one is entered. It returns null when no row is selected or entered, which includes an
     * empty list.
     */
    fun consumedStatus(): Boolean? {
        val lastPosition = mGatePassListRaw.size - 1
        var ticketConsumedFlg = false
        for (position in 0..lastPosition) {
            val item: GatePassViewItem = mGatePassListRaw[position]
            if(item is GatePassViewItem.MainCell) {
                if (item.selectedFlg.value == true) return false
                if (item.passedFlg.value == true) ticketConsumedFlg = true
            }
        }
        return if(ticketConsumedFlg) true else null
    }

    /**
     * Reverts every entered row to unselected and not entered, and restores its plain seat text.
     * It reports those ids as unconsumed and not manual, then zeroes the selection count and
     * empties the entered list.
     */
    fun onCancelStamp() {
        val lastPosition = mGatePassListRaw.size - 1
        val cancelIdList = mutableListOf<Int>()
        for (position in 0..lastPosition) {
            val item: GatePassViewItem = mGatePassListRaw[position]
            if(item is GatePassViewItem.MainCell) {
                if (item.passedFlg.value == true) {
                    item.passedFlg.value = false
                    item.selectedFlg.value = false
                    item.message.value = ""
                    // first throws NoSuchElementException if mUserTickets has no ticket with this
                    // row's id.
                    item.seatInfo.value = this.setSeatsInformation(mUserTickets.first { it.user_ticket_id == item.tkid }, true).seat
                    setCellColor(item.selectedFlg.value!!, item.passedFlg.value!!,  item.concertColor)
                    cancelIdList.add(item.tkid)
                }
            }
        }
        // This runs even when no row was entered, in which case an empty id list is passed.
        changeConsumptionStatus(cancelIdList, false, false)
        mSelectedCount.value = 0
        // Removing all of its own elements leaves the list empty.
        mIsStampedListRaw.removeAll(mIsStampedListRaw)
        updateContentStatus()
    }

    /**
     * Toggles selection of a row that is not yet entered and moves the count by one; for example,
     * 2 selected becomes 3 on selecting. An entered row keeps its state, but the texts are still
     * refreshed. A null passedFlg makes the !! throw.
     */
    fun onMainCellClick(item: GatePassViewItem.MainCell) {
        val isAlreadyUsed = item.passedFlg.value!!
        if (!isAlreadyUsed) {
            val isSelected = item.selectedFlg.value == true
            if (isSelected) {
                mSelectedCount.value = mSelectedCount.value?.minus(1)
                item.selectedFlg.value = false
            } else {
                mSelectedCount.value = mSelectedCount.value?.plus(1)
                item.selectedFlg.value = true
            }
        }
        updateContentStatus()
    }

    /**
     * Marks each selected row as entered, gives it the entered message and seat text from
     * setSeatsInformation with its extra flag, and collects the ids. It sends the ids with the
     * given manual flag, then resets the count to zero.
     */
    fun onStamp(manualStampFlg: Boolean) {
        val lastPosition = mGatePassListRaw.size - 1
        val stampIdList = mutableListOf<Int>()
        for (position in 0..lastPosition) {
            val item: GatePassViewItem = mGatePassListRaw[position]
            if(item is GatePassViewItem.MainCell) {
                if (item.selectedFlg.value == true) {
                    item.passedFlg.value = true
                    item.selectedFlg.value = false
                    item.message.value = this.getLocaleString(R.string.enter_already_entered)
                    item.seatInfo.value = setSeatsInformation(mUserTickets.first { it.user_ticket_id == item.tkid }, true, true).seat
                    setCellColor(item.selectedFlg.value!!, item.passedFlg.value!!, item.concertColor)
                    stampIdList.add(item.tkid)
                }
                mIsStampedListRaw.add(item)
            }
        }
        changeConsumptionStatus(stampIdList, true, manualStampFlg)
        mSelectedCount.value = 0
        updateContentStatus()
    }

    /**
     * A status of null or 0 does nothing. Status 1 on a row not yet entered emits onVaccineButton
     * with 1 and remembers the row for changeDisplayForVaccineStatus. Status 2 emits
     * onVaccineGreenButton with the current user's certificate image (an empty string when null)
     * and the result of setLastInoculationDate.
     */
    fun onVaccineButtonClick(item: GatePassViewItem.MainCell) {
        if (item.vaccineStatus.value == null || item.vaccineStatus.value == 0) return

        when (item.vaccineStatus.value) {
            1 -> if (item.passedFlg.value == false) {
                onVaccineButton.value = Event(item.vaccineStatus.value!!)
                mSelectedVaccine = item
            }
            2 -> {
                val userId = getUserId()
                val vaccineStatus = setLastInoculationDate(userId)
                val imageUrl = ticketCommonRepository.getVaccineCertificateImg(userId)
                onVaccineGreenButton.value = Event(listOf(imageUrl.orEmpty(), vaccineStatus))
            }
        }
    }

    /**
     * Set only by onVaccineButtonClick. The first carries status 1; the second carries a
     * two-element list of image and inoculation text.
     */
    val onVaccineButton = MutableLiveData<Event<Int>>()
    val onVaccineGreenButton = MutableLiveData<Event<List<String>>>()

    /**
     * Set only in the status 1 branch of onVaccineButtonClick; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSelectedVaccine: GatePassViewItem.MainCell

    /**
     * Passes a radius of 28f and the color picked by setCellColor to makeOriginalShape.
     */
    fun setBackground(
        selectedFlg:Boolean,
        alreadyUsed: Boolean,
        concertColor: String?): Drawable {
        return this.makeOriginalShape(28f, setCellColor(selectedFlg, alreadyUsed, concertColor))
    }

    /**
     * Resolves the concert id from the order number, loads mTickets and mUserTickets, sets the
     * special-event flag, and formats the header from the concert's common item. Later calls
     * depend on these fields.
     */
    fun setHeaderCell(
        orderNo: String
    ): GatePassViewItem.HeaderCell {

        mCid = ticketCommonRepository.getCidByOrderNo(orderNo)
        mTickets = ticketCommonRepository.getSelectTicketsAll(mCid)
        mUserTickets = ticketCommonRepository.getSelectUserTicketsAll(orderNo)
        // 特定興業であるかの確認
        _specialEventFlg.value = (mTickets.tokutei_kogyo_flg == 1)

        val commonItem = ticketCommonRepository.getCommonItemByCid(mCid)
        // A null concert name becomes an empty string.
        val zenryaku = commonItem.concertName ?: ""

        // The header name comes from the first user ticket, so an order with no user tickets makes
        // this index throw.
        val name = setName(mUserTickets[0])

        var dateString = ""
        var dateStringEnd: String? = null
        var openString = ""
        var startString = ""
        var openLabel = ""
        var startLabel = ""
        dateString = this.getLocaleString(
            R.string.format_ymdw,
            commonItem.concertDateYear,
            commonItem.concertDateMonth,
            commonItem.concertDateDay,
            this.setDayOfWeek(commonItem.concertDateWeekOfDay)
        )

        // The end date is formatted only when all four of its parts are non-empty; otherwise the
        // header shows the start date alone.
        if (!commonItem.concertEndDateYear.isNullOrEmpty() && !commonItem.concertEndDateMonth.isNullOrEmpty()
            && !commonItem.concertEndDateDay.isNullOrEmpty() && !commonItem.concertEndDateWeekOfDay.isNullOrEmpty())
            {
                dateStringEnd = this.getLocaleString(
                    R.string.format_ymdw,
                    commonItem.concertEndDateYear,
                    commonItem.concertEndDateMonth,
                    commonItem.concertEndDateDay,
                    this.setDayOfWeek(commonItem.concertEndDateWeekOfDay)
                )
            }

        openString = this.getLocaleString(
            R.string.format_time,
            commonItem.opTimeHour,
            commonItem.opTimeMinute
        )
        startString = this.getLocaleString(
            R.string.format_time,
            commonItem.stTimeHour,
            commonItem.stTimeMinute
        )
        openLabel = this.getLocaleString(R.string.ticket_page_label_open2)
        startLabel = this.getLocaleString(R.string.ticket_page_label_start2)

        // zenryaku is never null, so this block always runs and its return ends the method.
        zenryaku.let {
            if (dateStringEnd != null)
            {
                // Joins start and end with a wave dash, so texts A and B give "A 〜 B".
                dateString = "$dateString \u301c $dateStringEnd"
            }

            // The labels are wrapped in small tags so they render smaller than the times beside
            // them.
            val timeString = Html.fromHtml("$openString <small>$openLabel</small> $startString <small>$startLabel</small>", Html.FROM_HTML_MODE_COMPACT)

            return GatePassViewItem.HeaderCell(
                name, dateString, timeString, commonItem.artistName, zenryaku
            )
        }
    }

    /**
     * Rebuilds both lists from the tickets with the given branch numbers, then sets the selection
     * count from the preselected rows and refreshes the texts.
     */
    fun setMainCell(orderNo: String, branchNoList: List<Int>) {
        mGatePassListRaw = mutableListOf()
        mIsStampedListRaw = mutableListOf()
        var stampableBranchNoList: List<Int>? = canStamp(orderNo)
        val vaccineCheckFlg = checkRequiredVaccineConcert(mCid)
        var id = 0
        var dummyId = 0
        var vaccineStatus: Int
        val userTicketList = ticketCommonRepository.getSelectUserTicketsByBranchNo(orderNo, branchNoList)
        for (position in userTicketList.indices) {
            val name = setName(userTicketList[position])
            // Seat text uses setSeatsInformation with the single true flag, which is the same form
            // onCancelStamp restores.
            val seat = setSeatsInformation(userTicketList[position], true).seat
            val commonData = ticketCommonRepository.getCommonItemByCid(
                userTicketList[position].mst_concert_id
            )

            // An is_seat_visible of 1 later makes isSeatVisible true; any other value makes it
            // false.
            val seatFlg = ticketCommonRepository.getTicketsWithConcertIDPrecedeID(
                userTicketList[position].mst_concert_id, userTicketList[position].precede_id
            ).is_seat_visible

            var isAlreadyUsedMessageFlg: Boolean
            val alreadyUsedMessage: String
            // A nonzero stamp time marks the ticket as entered and gives it the entered message.
            if (userTicketList[position].stamped_at_milli != 0L) {
                alreadyUsedMessage = this.getLocaleString(R.string.enter_already_entered)
                isAlreadyUsedMessageFlg = true
            } else {
                alreadyUsedMessage = ""
                isAlreadyUsedMessageFlg = false
            }
            // A row is preselected only when canStamp returns exactly one branch number and it
            // matches this ticket. For example, [3] selects branch 3, while [3, 4] or null selects
            // none.
            val selectedFlg: Boolean =
                stampableBranchNoList != null && stampableBranchNoList.size == 1 && stampableBranchNoList[0] == userTicketList[position].branch_no

            // vaccineStatus is -1 when the concert needs no vaccine check. A status of 2 is kept
            // only for the first ticket and becomes 0 for the others.
            if(vaccineCheckFlg) {
                vaccineStatus = getVaccineStatus(userTicketList[position].user_ticket_id)
                if (position > 0 && vaccineStatus == 2) {
                    vaccineStatus = 0
                }
            } else {
                vaccineStatus = -1
            }

            // Entered rows get a temporary id from dummyId and are held back; they are renumbered
            // when appended below.
            if(isAlreadyUsedMessageFlg) {
                val item = GatePassViewItem.MainCell(
                    id = dummyId,
                    tkid = userTicketList[position].user_ticket_id,
                    passedFlg = MutableLiveData(isAlreadyUsedMessageFlg),
                    selectedFlg = MutableLiveData(selectedFlg),
                    seatType = userTicketList[position].seat_name,
                    seatInfo = MutableLiveData(seat),
                    name = name,
                    message = MutableLiveData(alreadyUsedMessage),
                    vaccineFlg = vaccineCheckFlg,
                    vaccineStatus = MutableLiveData(vaccineStatus),
                    concertColor = commonData.concertColor,
                    isSeatVisible =  (seatFlg == 1)
                )
                mIsStampedListRaw.add(item)
                dummyId++
            }
            else{
                val item = GatePassViewItem.MainCell(
                    id = id,
                    tkid = userTicketList[position].user_ticket_id,
                    passedFlg = MutableLiveData(isAlreadyUsedMessageFlg),
                    selectedFlg = MutableLiveData(selectedFlg),
                    seatType = userTicketList[position].seat_name,
                    seatInfo = MutableLiveData(seat),
                    name = name,
                    message = MutableLiveData(alreadyUsedMessage),
                    vaccineFlg = vaccineCheckFlg,
                    vaccineStatus = MutableLiveData(vaccineStatus),
                    concertColor = commonData.concertColor,
                    isSeatVisible =  (seatFlg == 1)
                )
                mGatePassListRaw.add(item)
                // Each append publishes a new copy, so distinctUntilChanged sees a list that
                // differs from the last one.
                _gatePassList.value = mGatePassListRaw.toMutableList()
                id++
            }
        }
        // 入場済みのチケットを末尾に追加
        if(mIsStampedListRaw.isNotEmpty()) {
            // Entered rows continue the numbering. With two open tickets and one entered ticket,
            // the ids become 0 and 1 for the open rows and 2 for the entered one.
            for(i in 0 until mIsStampedListRaw.size) {
                val item = mIsStampedListRaw[i]
                if(item is GatePassViewItem.MainCell) {
                    item.id = id
                    mGatePassListRaw.add(item)
                    _gatePassList.value = mGatePassListRaw.toMutableList()
                    id++
                }
            }
        }
        // The cast holds because every row built above is a MainCell.
        val selectedList = mGatePassListRaw.filter { (it as GatePassViewItem.MainCell).selectedFlg.value == true }
        mSelectedCount.value = selectedList.size
        totalTicketCount = userTicketList.size
        updateContentStatus()
    }

    /**
     * Text is white on a selected, unused row and black on an entered, unselected row. In the
     * other two cases it is the concert color, or the default color when none is set.
     */
    fun setTextColor(
        isSelected: Boolean, isAlreadyUsed: Boolean, concertColor: String?
    ): Int {
        return when {
            (isSelected && !isAlreadyUsed) -> getColorByResources(R.color.white_tix)
            (!isSelected && isAlreadyUsed) -> getColorByResources(R.color.common_black_tix)
            else -> {
                if (concertColor.isNullOrEmpty()) {
                    getColorByResources(R.color.default_color_tix)
                } else {
                    Color.parseColor("#$concertColor")
                }
            }
        }
    }

    /**
     * Matches setTextColor except that an entered, unselected row also takes the concert color
     * when one is set, falling back to black.
     */
    fun setSeatTypeColor(
        isSelected: Boolean, isAlreadyUsed: Boolean, concertColor: String?
    ): Int {
        return when {
            (isSelected && !isAlreadyUsed) -> getColorByResources(R.color.white_tix)
            (!isSelected && isAlreadyUsed) -> {
                if (concertColor.isNullOrEmpty()) {
                    getColorByResources(R.color.common_black_tix)
                } else {
                    Color.parseColor("#$concertColor")
                }
            }
            else -> {
                if (concertColor.isNullOrEmpty()) {
                    getColorByResources(R.color.default_color_tix)
                } else {
                    Color.parseColor("#$concertColor")
                }
            }
        }
    }

    /**
     * Maps the flags to 1 for selected and unused, 0 for entered and unselected, and 2 for either
     * other pair.
     */
    fun setStatus(
        isSelected: Boolean, isAlreadyUsed: Boolean
    ): Int {
        return when {
            isSelected && !isAlreadyUsed -> 1
            !isSelected && isAlreadyUsed -> 0
            else -> 2
        }
    }

    /**
     * Formats the count text from the selected count and the number of rows not yet entered, for
     * example 1 selected out of 3 open rows. The passcode shows only when mTickets has one and
     * either a row is selected or the entered list is non-empty.
     */
    fun updateContentStatus() {
        val selected = mSelectedCount.value ?: 0
        val total = mGatePassListRaw.count { ((it as? GatePassViewItem.MainCell)?.passedFlg?.value != true) }
        _countText.value = getLocaleString(R.string.enter_selected, selected, total)

        val hasPasscode = !mTickets.ticket_passcode.isNullOrEmpty()
        val passcodeVisible = if (!hasPasscode) {
            false
        } else if (selected > 0) {
            true
        } else selected == 0 && mIsStampedListRaw.isNotEmpty()
        _passcodeVisible.value = passcodeVisible
    }
}
