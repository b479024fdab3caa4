/*
 * Builds the vaccine unlock list for one order and keeps each row's display state in step with
 * user actions. generateList loads the cid, tickets and user tickets from the repository, builds
 * one row per branch number, and publishes the list through vaccineUnlocks. After that, the
 * position-based methods change a row's LiveData and persist the check status. They read
 * mUserTickets by position, so generateList must run first, or the lateinit property throws.
 */
package jp.soltara.tixpluslib.ticket.vaccine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged

import jp.soltara.tixpluslib.ResourceIds
import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.database.table.UserTickets
import jp.soltara.tixpluslib.ticket.BaseViewModel
import jp.soltara.tixpluslib.ticket.Event

class VaccineUnlockViewModel : BaseViewModel() {
    /**
     * This is the working list. Each change is copied into _vaccineUnlocks, so a list already
     * given to observers is never appended to.
     */
    private var vaccineUnlockRaw: MutableList<VaccineUnlockViewItem> = mutableListOf()

    private val _vaccineUnlocks = MutableLiveData<List<VaccineUnlockViewItem>>(emptyList())
    val vaccineUnlocks: LiveData<List<VaccineUnlockViewItem>> = _vaccineUnlocks.distinctUntilChanged()

    val onUnlockButton = MutableLiveData<Event<String>>()

    lateinit var mUserTickets: List<UserTickets>
    lateinit var mTickets: Tickets
    var mCid: Int = 0
    /**
     * Walks mUserTickets in step with branchNoList and is reset on each generateList call.
     */
    private var index: Int = 0

    /**
     * branchNoList must have no more entries than the user tickets returned for it, because row n
     * reads mUserTickets[n] in that order.
     */
    fun generateList(orderNo: String, branchNoList: List<Int>) {
        this.vaccineUnlockRaw = mutableListOf()
        this.index = 0
        this.mCid = ticketCommonRepository.getCidByOrderNo(orderNo)
        this.mTickets = ticketCommonRepository.getSelectTicketsAll(mCid)
        this.mUserTickets = ticketCommonRepository.getSelectUserTicketsByBranchNo(orderNo,branchNoList)
        deviceSizeFlg.value = setDeviceSizeFlg()
        val vaccineFlg = checkRequiredVaccineConcert(mCid)

        branchNoList.forEach {
            // The stamp URL is filled only when vp_status is not 2 and vaccine_check is 1; for
            // example, vp_status 1 with vaccine_check 0 gives "". vaccineStatus is -1 when the
            // concert does not need a vaccine.
            val vaccineUnlockViewItem = VaccineUnlockViewItem(
                name = setName(mUserTickets[index])
                ,stampImg = MutableLiveData(if (mUserTickets[index].vp_status != 2 && mUserTickets[index].vaccine_check == 1) setVaccineStampImgUrl(mUserTickets[index]) else "")
                ,vaccineFlg = vaccineFlg
                ,vaccineStatus = MutableLiveData(if (vaccineFlg) getVaccineStatus(mUserTickets[index].user_ticket_id) else -1)
                ,deviceSizeFlg = setItemDeviceSizeFlg().deviceSizeFlg
                ,unlockMessage1 = getLocaleString(ResourceIds.string.vaccinate_unlock_message1)
                ,unlockMessage2 = getLocaleString(ResourceIds.string.vaccinate_unlock_message2)
                ,unlockMessage3 = getLocaleString(ResourceIds.string.vaccinate_unlock_message3)
            )

            vaccineUnlockRaw += vaccineUnlockViewItem
            // Publishes after every append, so observers see the list grow one row at a time.
            _vaccineUnlocks.value = vaccineUnlockRaw.toMutableList()
            index++
        }
    }

    /**
     * Wraps the fixed tag "unlockButton" in an Event so the click is handled once.
     */
    fun onUnlockButtonClick() {
        onUnlockButton.value = Event("unlockButton")
    }

    fun setStampVisibility(position: Int, isUnlocked: Boolean) {
        // Returns without change when no list has been published. The position must still be in
        // range for the list.
        val unlockFlg = _vaccineUnlocks.value?.get(position)?.unlockedFlg ?: return
        unlockFlg.value = isUnlocked
    }

    fun setStampImage(position: Int, isStamped: Boolean) {
        // The URL is built even when the stamp is being cleared.
        val url = setVaccineStampImgUrl(mUserTickets[position])

        if (isStamped) {
            _vaccineUnlocks.value?.get(position)?.stampImg?.value = url
        } else {
            _vaccineUnlocks.value?.get(position)?.stampImg?.value = ""
        }
    }
    /**
     * Persists 1 or 0 for the ticket first, then updates the same row. For example, isUnlocked
     * true stores 1, sets unlockedFlg to true and sets stampImg to the ticket's URL.
     */
    fun changeDisplayByVaccineUnlock(position: Int, isUnlocked: Boolean) {
        ticketCommonRepository.changeVaccineCheckStatus(mUserTickets[position].user_ticket_id, if (isUnlocked) 1 else 0)
        setStampVisibility(position, isUnlocked)
        setStampImage(position, isUnlocked)
    }
}
