/*
 * Builds and updates the entries shown on the QR display and consumption screen. generateList
 * loads the order's cid, ticket record and user tickets from the repository. It then builds one
 * QRCheckViewItem per branch number and publishes a fresh copy of qrTicketsRaw through _qrTickets
 * after each addition. Face pictures are fetched asynchronously in viewModelScope and patched into
 * qrTicketsRaw by index. Consumption and vaccine actions index mUserTickets and the published
 * items by position, so generateList must run before them.
 */
package jp.soltara.tixpluslib.ticket.tickets.qrcheck

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiCommonError
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.api.dataclass.ApiOtherStatus
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.database.table.UserTickets
import jp.soltara.tixpluslib.ticket.BaseViewModel
import jp.soltara.tixpluslib.ticket.Event
import kotlinx.coroutines.launch

/**
 * 消込・QRコード表示の画面のviewModel
 */
class QRCheckViewModel : BaseViewModel() {

    var mCid: Int = 0
    lateinit var mTickets: Tickets
    lateinit var mUserTickets: List<UserTickets>

    /**
     * Working list that generateList and updateQRCheckItemFacePicSafe mutate. Every change is
     * published as a new ArrayList copy, so observers receive a distinct list instance.
     */
    private var qrTicketsRaw: MutableList<QRCheckViewItem> = mutableListOf()
    private val _qrTickets = MutableLiveData<List<QRCheckViewItem>>(listOf())
    /**
     * distinctUntilChanged compares lists with equals, so publishing a list equal to the previous
     * one emits nothing.
     */
    val qrTickets: LiveData<List<QRCheckViewItem>> = _qrTickets.distinctUntilChanged()
    val onVaccineButton = MutableLiveData<Event<Int>>()
    val onVaccineGreenButton = MutableLiveData<Event<List<String>>>()

    /**
     * QR表示・消込タブのリストに表示するデータの設定
     */
    fun generateList(orderNo: String, branchNoList: List<Int>) {
        // Reset so that a repeated call replaces the entries rather than appending to them.
        qrTicketsRaw = mutableListOf()
        mCid = ticketCommonRepository.getCidByOrderNo(orderNo)
        mTickets = ticketCommonRepository.getSelectTicketsAll(mCid)
        mUserTickets = ticketCommonRepository.getSelectUserTicketsByBranchNo(orderNo, branchNoList)
        deviceSizeFlg.value = setDeviceSizeFlg()
        val commonInformation = ticketCommonRepository.getCommonItemByCid(mCid)
        val vaccine = checkRequiredVaccineConcert(mCid)
        // Precondition: mUserTickets holds at least as many entries as branchNoList, in the same
        // order, because it is read with the same index i.
        for (i in branchNoList.indices) {
            val userTicket = mUserTickets[i]
            val faceVisibility = isShowFacePicture(userTicket)
            var faceMessage = ""
            // Until a fetched picture arrives, the item shows the string_default_tix value as its
            // image, or an empty string when face display is off.
            val faceImgUrl = if (faceVisibility) getLocaleString(R.string.string_default_tix) else ""
            val sharedPreferences: SharedPreferences = context.getSharedPreferences(
                "EmtgPreferences",
                Context.MODE_PRIVATE
            )
            val defaultMessage = sharedPreferences.getString(
                "emtg_key_face_pic_message",
                null
            )
            // 保存値の3番目の要素を顔写真のメッセージとして使う
            if (!defaultMessage.isNullOrEmpty()) {
                val valueSplit = defaultMessage.split(",")
                if (valueSplit.size > 2)
                    faceMessage = valueSplit[2]
            }
            // 顔写真の取得・設定
            if (faceVisibility) {
                // The result is applied by index i, and updateQRCheckItemFacePicSafe skips it if
                // that index is not in qrTicketsRaw at that moment.
                viewModelScope.launch {
                    try {
                        val result = setFacePicture(userTicket, true)

                        var imgUrl: String? = null
                        var message = ""
                        // A success result uses the first returned value. A logout result uses its
                        // tag and raises onLogout. A common error falls back to
                        // string_default_tix. Other statuses are matched against localized
                        // strings.
                        when (result) {
                            is ApiSuccess -> imgUrl = result.values?.get(0)

                            is ApiLogoutError -> {
                                imgUrl = result.tag
                                onLogout.value = Event(result)
                            }

                            is ApiCommonError -> imgUrl = getLocaleString(R.string.string_default_tix)

                            is ApiOtherStatus ->
                                when (result.status) {
                                    // Companion status: the item gets the default image together
                                    // with the companion message.
                                    getLocaleString(R.string.string_fellow_tix) -> {
                                        imgUrl = getLocaleString(R.string.string_default_tix)
                                        message = getLocaleString(R.string.ticket_face_fp_message_companion)
                                    }

                                    getLocaleString(R.string.string_default_tix) -> {
                                        imgUrl = result.status
                                        message = faceMessage
                                    }

                                    else -> Unit
                                }

                            else -> Unit
                        }

                        // A null or empty URL leaves the item's initial image and message
                        // unchanged.
                        if (!imgUrl.isNullOrEmpty())
                            updateQRCheckItemFacePicSafe(i, imgUrl, message)

                    } catch (e: Exception) {
                    }
                }
            }

            // ワクチン接種日の表示可否
            val vaccineStatus = if(vaccine) getVaccineStatus(userTicket.user_ticket_id) else -1

            // Both flags depend only on mTickets, so every iteration sets the same values.
            _specialEventFlg.value = mTickets.tokutei_kogyo_flg == 1
            _consumeButtonFlg.value = withinStampTerm(mTickets)

            // The position text is 1-based. For example, i = 0 of three branches gives "1 / 3".
            val qrCheckViewItem = QRCheckViewItem(
                i,
                commonInformation.artistName,
                commonInformation.tourTitle,
                setName(userTicket),
                setSeatsInformation(userTicket,true).seat,
                MutableLiveData(false),
                MutableLiveData(userTicket.qr_data),
                faceVisibility,
                faceImgUrl,
                faceMessage,
                vaccine,
                MutableLiveData(vaccineStatus),
                "${i +1} / ${branchNoList.size}",
                setItemDeviceSizeFlg().deviceSizeFlg
            )
            qrTicketsRaw.add(qrCheckViewItem)
            // Publishing after each addition makes observers see the list grow one item at a time.
            _qrTickets.value = ArrayList(qrTicketsRaw)
        }
    }

    private fun updateQRCheckItemFacePicSafe(index: Int, imgUrl: String, faceMessage: String?) {
        if (index in qrTicketsRaw.indices) {
            try {
                // qrTicketsRaw (MutableList) の中でデータを書き換える
                // 元のリストから、該当する位置のデータを新しいものに置き換える
                val updatedItem = qrTicketsRaw[index].copy(
                    facePicImg = imgUrl,
                    facePicMessage = faceMessage
                )

                qrTicketsRaw[index] = updatedItem
                _qrTickets.value = ArrayList(qrTicketsRaw)

            } catch (e: Exception) {
            }
        }
    }

    /**
     * 消込ボタンの変更
     */
    fun changeConsumptionStatus(position: Int, isConsumed: Boolean, isManual: Boolean) {
        // Records the consumption state for this one ticket under the ticket's mst_stamp_id, then
        // mirrors it into the displayed item.
        ticketCommonRepository.changeConsumptionStatus(
            listOf(mUserTickets[position].user_ticket_id),
            mTickets.mst_stamp_id,
            isConsumed,
            isManual
        )
        setStampVisibility(position, isConsumed)
    }

    /**
     * 任意で0 （表示しない）に変更
     */
    fun changeDisplayForVaccineStatus(position: Int) {
        ticketCommonRepository.changeVaccineCheckStatus(mUserTickets[position].user_ticket_id, 0)
        // Sets the LiveData inside the published item directly; the list itself is not
        // republished.
        _qrTickets.value?.get(position)?.vaccineStatus?.value = 0
    }

    fun onVaccineButtonClick(item: QRCheckViewItem) {
        // A null status does nothing, and so does any status other than 1 or 2.
        val vaccineStatus = item.vaccineStatus.value ?: return
        when (vaccineStatus) {
            1 -> onVaccineButton.value = Event(vaccineStatus)
            2 -> {
                // vaccineStatusが２の場合、接種日と証明書画像が取れないとおかしい
                val userId = getUserId()
                val date = setLastInoculationDate(userId)
                val imageList = ticketCommonRepository.getVaccineCertificateImg(userId)
                // The event carries two entries in order: the certificate image string (empty if
                // null), then the date.
                onVaccineGreenButton.value = Event(listOf(imageList.orEmpty(), date))
            }
        }
    }

    fun setStampVisibility(position: Int, isConsumed: Boolean) {
        // Updates the item's own consumedFlg LiveData, so only observers bound to that item react.
        _qrTickets.value?.get(position)?.consumedFlg?.value = isConsumed
    }
}
