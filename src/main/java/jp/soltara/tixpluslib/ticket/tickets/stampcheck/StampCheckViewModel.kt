/*
 * Builds and holds the stamp-check rows, one per branch number of an order, by loading user
 * tickets with their concert, ticket and ticket-info records from ticketCommonRepository.
 * generateListItemByOrderNoWithBranchNo must run first: it fills mUserTickets, mTickets and
 * mTicketInfo in step with the rows, so one position indexes all of them, and later position-based
 * calls depend on that. Face pictures load afterwards in coroutines that swap in a copied row.
 * Stamp, consumed and vaccine state change through each row's own MutableLiveData without
 * republishing the list.
 */
package jp.soltara.tixpluslib.ticket.tickets.stampcheck

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiCommonError
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.api.dataclass.ApiOtherStatus
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.database.table.TicketInfo
import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.database.table.UserTickets
import jp.soltara.tixpluslib.ticket.BaseViewModel
import jp.soltara.tixpluslib.ticket.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * チケット = スタンプチェックViewModel
 */
class StampCheckViewModel : BaseViewModel() {
    /**
     * Set by applySpecialEventFlg; true only when the first ticket has a non-empty passcode.
     */
    private val _passcodeVisible = MutableStateFlow(false)
    val passcodeVisible: StateFlow<Boolean> = _passcodeVisible.asStateFlow()

    var mCid: Int = 0
    /**
     * These lateinit lists are set during list generation; reading them before that call throws.
     */
    lateinit var mTicketInfo: MutableList<TicketInfo>
    lateinit var mTickets: MutableList<Tickets>
    lateinit var mUserTickets: List<UserTickets>

    //user_ticket一覧にある各stamp_check情報
    private var stampTicketsRaw = mutableListOf<StampCheckViewItem>()
    /**
     * Always given a fresh ArrayList copy of stampTicketsRaw, so observers never hold the list
     * that later gets mutated.
     */
    private val _stampTickets = MutableLiveData<List<StampCheckViewItem>>(emptyList())
    /**
     * distinctUntilChanged drops a new list that equals the previous one.
     */
    val stampTickets: LiveData<List<StampCheckViewItem>> = _stampTickets.distinctUntilChanged()

    /**
     * Reset to 0 for each generation and incremented once per built row.
     */
    private var index=0

    /**
     * Only the first ticket decides; with no tickets both the special flag and passcode visibility
     * become false.
     */
    private fun applySpecialEventFlg() {
        val specialTicket = mTickets.firstOrNull()
        _specialEventFlg.value =
            specialTicket?.tokutei_kogyo_flg == 1
        _passcodeVisible.value = !specialTicket?.ticket_passcode.isNullOrEmpty()
    }  //applySpecialEventFlg

    /**
     * 例外を無視して1件だけ更新
     */
    fun updateStampCheckItemFacePicSafe(index: Int, imgUrl: String?, message: String?) {
        // An index outside the current rows is ignored, e.g. a face-picture result arriving after
        // the list was rebuilt shorter.
        if (index in 0 until stampTicketsRaw.size) {
            try {
                // The copy differs from the old row in its face fields, so the republished list
                // passes distinctUntilChanged.
                val updated = stampTicketsRaw[index].copy(
                    facePicImg = imgUrl,
                    facePicMessage = message
                )
                stampTicketsRaw[index] = updated
                _stampTickets.value = ArrayList(stampTicketsRaw)
            }
            catch (_: Exception){
            }
        }
    }

    // スタンプの消費状態を変更し、表示を更新する
    fun changeConsumptionStatus(
        position: Int,
        isConsumed: Boolean,
        isManual: Boolean) {
        // position must index both mUserTickets and mTickets; the repository is changed before the
        // row's LiveData.
        ticketCommonRepository.changeConsumptionStatus(
            listOf(mUserTickets[position].user_ticket_id),
            mTickets[position].mst_stamp_id,
            isConsumed,
            isManual)
        setStampVisibility(position, isConsumed)
        setStampImage(position, isConsumed)
    }

    /**
     * スタンプチェックリストの要素を生成
     */
    fun generateListItemByOrderNoWithBranchNo(orderNo: String, branchNoList: MutableList<Int>
    ) {
        // Rebuilding replaces all earlier rows and tickets instead of appending.
        stampTicketsRaw = mutableListOf()
        mTickets=mutableListOf()
        index=0
        //ユーザーTicket取得
        mUserTickets = ticketCommonRepository.getSelectUserTicketsByBranchNo(
            orderNo, branchNoList
        )

        mTicketInfo = mutableListOf()

        for (i in branchNoList.indices) {

            // Assumes the repository returns at least one user ticket per branch number, in the
            // same order; fewer throws IndexOutOfBoundsException.
            val mUserTicket = mUserTickets[i]

            //公演取得
            val mConcerts = ticketCommonRepository.getConcertsByConcertID(mUserTicket.mst_concert_id)
            //チケット情報取得
            val mTickets = ticketCommonRepository.getTicketsWithConcertIDPrecedeID(
                mUserTicket.mst_concert_id, mUserTicket.precede_id)
            //ticket_info取得
            val mTicketInfo = ticketCommonRepository
                .getTicketInfoByOrderNo(orderNo)

            //公演からツアー取得
            val mTours = ticketCommonRepository.getToursByTourID(mConcerts.mst_tour_id)
            //ツアーからアーティスト取得
            ticketCommonRepository.getArtistsByArtistID(mTours.mst_artist_id)
            setSeatsInformation(mUserTicket, true)
            //スタンプ情報取得
            ticketCommonRepository.getStampsByStampID(mTickets.mst_stamp_id!!)
            this.mTickets.add(mTickets)
            this.mTicketInfo.add(mTicketInfo)

            val showFacePicture = isShowFacePicture(mUserTicket)
            val facePicName = if (showFacePicture) getLocaleString(R.string.string_default_tix) else ""

            // The message is the third comma-separated field, e.g. "a,b,c" gives "c"; a missing
            // preference or fewer than three fields gives "".
            val prefs: SharedPreferences = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
            val facePicMessage = prefs.getString("emtg_key_face_pic_message", null).let {
                if (it.isNullOrEmpty()) "" else it.split(",").let { messageFields ->
                    if (messageFields.size > 2) messageFields[2] else ""
                }
            }
            if (showFacePicture) {
                // The row's position is captured; if the update runs before the row is added, the
                // range check drops it.
                val itemIndex = i
                viewModelScope.launch {
                    var facePic: String? = null
                    var newFacePicMessage = ""
                    try {
                        // Success takes the first value; logout takes the tag and emits a logout
                        // event; a common error falls back to the default picture; the companion
                        // status uses the default picture with the companion message, the default
                        // status keeps the stored message, and any other status leaves facePic
                        // null.
                        when (val result = setFacePicture(mUserTicket, false)) {
                            is ApiSuccess -> {
                                facePic = result.values?.get(0)
                            }
                            is ApiLogoutError -> {
                                facePic = result.tag
                                onLogout.value = Event(result)
                            }
                            is ApiCommonError -> {
                                facePic = getLocaleString(R.string.string_default_tix) // Default
                            }
                            is ApiOtherStatus -> {
                                if (result.status == getLocaleString(R.string.string_fellow_tix)) {
                                    facePic = getLocaleString(R.string.string_default_tix)
                                    newFacePicMessage = getLocaleString(R.string.ticket_face_fp_message_companion)
                                } else if (result.status == getLocaleString(R.string.string_default_tix)) {
                                    facePic = result.status
                                    newFacePicMessage = facePicMessage
                                }
                            }
                            else -> {}
                        }
                        // A null or empty picture leaves the row's placeholder in place.
                        if (!facePic.isNullOrEmpty()) {
                            updateStampCheckItemFacePicSafe(itemIndex, facePic, newFacePicMessage)
                        }
                    }
                    catch (_: Exception){}
                }

            }

            // ワクチン判定
            val vaccinated = checkRequiredVaccineConcert(mConcerts.mst_concert_id)
            // -1 marks concerts that do not require vaccination.
            val vaccinateStatus = if(vaccinated){
                getVaccineStatus(mUserTickets[i].user_ticket_id)
            }
            else -1


            // The position label shows row number over row count, e.g. i = 1 of 3 branches gives
            // "2 / 3".
            val stampTicketsItem = StampCheckViewItem(
                    i,
                    setName(mUserTicket),
                    setSeatsInformation(mUserTicket, true).seat,
                    MutableLiveData(false),
                    MutableLiveData(setStampImgUrl(mTickets.mst_stamp_id)),
                    showFacePicture,
                    facePicName,
                    facePicMessage,
                    vaccinated,
                    MutableLiveData(vaccinateStatus),
                    mConcerts.concert_color,
                    "${i + 1} / ${branchNoList.size}",
                    setItemDeviceSizeFlg().deviceSizeFlg,
                    mTickets.is_seat_visible == 1,
                    mConcerts.is_hide_seat_detail == 1,
                    mTicketInfo.has_face_auth == 1
            )

            stampTicketsRaw.add(stampTicketsItem)
            // Published after every row, so observers can see a partial list while the loop runs.
            _stampTickets.value = ArrayList(stampTicketsRaw)

            index++
        }
        // Runs only after all rows exist, reading the first collected ticket.
        applySpecialEventFlg()
    }

    /**
     * ログ用のmst_tour_id、mst_concert_id取得
     */
    fun getLogIds(position: Int): Pair<Int, Int> {
        // Any failure, including an uninitialized mUserTickets, yields (0, 0).
        return try {
            // 範囲外チェック
            if (position < 0 || position >= mUserTickets.size) {
                return Pair(0, 0)
            }
            val mUserTicket = mUserTickets[position]
            val mConcerts = ticketCommonRepository.getConcertsByConcertID(mUserTicket.mst_concert_id)
            Pair(mConcerts.mst_tour_id, mUserTicket.mst_concert_id)
        }
        catch (_: Exception){
            Pair(0,0)
        }
    }

    val onVaccineButton = MutableLiveData<Event<Int>>()
    val onVaccineGreenButton = MutableLiveData<Event<List<String>>>()

    fun onVaccineButtonClick(item: StampCheckViewItem){
        // A null status does nothing; 0 does nothing, 1 emits the status, 2 emits the certificate
        // image (empty if null) with the last inoculation date, and other values are ignored.
        val status = item.vaccineStatus.value?: return
         when(status){
             0->{
                 //do nothing
                 return
             }
             1->{
                 onVaccineButton.value = Event(item.vaccineStatus.value!!)
                 return
             }
             2->{
                 val userId = getUserId()
                 val lastInoculationDate = setLastInoculationDate(userId)
                 val vaccineCertificateImg = ticketCommonRepository.getVaccineCertificateImg(userId)
                 onVaccineGreenButton.value = Event(listOf(vaccineCertificateImg.orEmpty(), lastInoculationDate))
                 return
             }
         }

    }
    /**
     * The stored status is reset to 0 before the list is read, so it changes even when no rows are
     * published.
     */
    fun changeDisplayForVaccineStatus(position: Int) {
        //上書き
        ticketCommonRepository.changeVaccineCheckStatus(mUserTickets[position].user_ticket_id,0)
        val items = _stampTickets.value ?: return
        // Set on the row's own LiveData; the list itself is not republished.
        items[position].vaccineStatus.value = 0
    }

    fun setConcertColor(strColor: String?): Int {
        // Null or empty falls back to a resource color; otherwise "#" is prepended, e.g. "FF0000"
        // becomes "#FF0000", and Color.parseColor throws IllegalArgumentException on an
        // unparseable value.
        return if (strColor.isNullOrEmpty()) {
            getColorByResources(R.color.transparent_white_tix)
        } else {
            Color.parseColor("#$strColor")
        }
    }

    fun setStampImage(position: Int, isStamped: Boolean) {
        // Computed even when unstamped, where an empty string clears the image instead.
        val imageUrl = setStampImgUrl(mTickets[position].mst_stamp_id)
        _stampTickets.value?.let {
            if (!(isStamped)) {
                it[position].stampImg.value = ""
            } else {
                it[position].stampImg.value = imageUrl
            }
        }
    }

    fun setStampVisibility(position: Int, isConsumed: Boolean) {
        // Does nothing when no list is published; a position outside the list throws.
        _stampTickets.value?.get(position)?.let {
            it.consumedFlg.value = isConsumed

        }
    }

}  //StampCheckViewModel
