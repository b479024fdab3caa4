package jp.soltara.tixpluslib.ticket.list

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.api.dataclass.ApiCommonError
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.api.dataclass.ApiOtherStatus
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.di.initializer.ServiceLocator
import jp.soltara.tixpluslib.ticket.BaseViewModel
import jp.soltara.tixpluslib.ticket.Event
import jp.soltara.tixpluslib.ticket.repository.TicketListLoadRepository
import jp.soltara.tixpluslib.ticket.usecase.GetFaceAuthPictureUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of one tab of the ticket list: loads the list from the server into the database,
 * then builds the cells (one TicketCell a tour, one TicketSubCell an order, a NewCollectionCell
 * where the concert has a collection link) from the database.
 */
class TicketListViewModel : BaseViewModel() {

    /** The tab (and the server's past flag) a load is for; FIRST_LOAD is the future tab's first load. */
    enum class LoadType(val type: Int?) {
        /**
         * FIRST_LOAD shares 0 with FUTURE, so parse(0) returns FUTURE, the first match. A null or
         * unknown type also gives FUTURE.
         */
        FUTURE(0),
        PAST(1),
        FIRST_LOAD(0);

        companion object {
            fun parse(type: Int?): LoadType = values().firstOrNull { it.type == type } ?: FUTURE
        }
    }

    /**
     * Index 0 serves FUTURE and FIRST_LOAD, index 1 serves PAST. Kept in the companion, the values
     * outlive any one view model.
     */
    companion object {
        /** Load status of each tab (index = LoadType.type), shared by the tabs' view models. */
        val mStatus = listOf(
            MutableLiveData<Event<String>>(),
            MutableLiveData<Event<String>>()
        )
    }

    private val repository = TicketListLoadRepository()

    val progressFlg = MutableLiveData(false)
    val emptyTicketFlg = MutableLiveData(false)
    val futureList = MutableLiveData<List<TicketListViewItem>>()
    val pastList = MutableLiveData<List<TicketListViewItem>>()

    val onReceiveTickets = MutableLiveData<Event<String>>()
    val onKanaNameRegister = MutableLiveData<Event<String>>()
    val onTransition = MutableLiveData<Event<Map<String, Any>>>()
    val onCollection = MutableLiveData<Event<List<String>>>()
    val onOpenTickets = MutableLiveData<Event<String>>()
    val onCheckPicMessage = MutableLiveData<Event<String>>()
    val onRequestCheckCameraPermission = MutableLiveData<Event<String>>()
    val onFacePhotoFetchResult = MutableLiveData<Event<GetFaceAuthPictureUseCase.Result>>()

    /** The cells shown last, for the face checks. */
    private var displayed: List<TicketListViewItem> = emptyList()

    /**
     * Loads the list from the server (refresh also drops tickets gone from the server), then on
     * the future tab checks unopened tickets, the kana name and the vaccine certificate, and posts
     * the tab's status.
     */
    fun generateList(loadType: LoadType, schemeUrl: String?, isRefresh: Boolean, textColor: Int) {
        // The `?: 0` fallback only covers a null type.
        val status = mStatus[loadType.type ?: 0]
        progressFlg.value = true
        // setValue must run on the main thread, so generateList must be called from it.
        status.value = Event(loading)
        // viewModelScope runs on the main thread; only repository and database work moves to IO.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { repository.refreshTicketList(loadType, isRefresh) }
            // A failed list load skips every later check, and the past tab never runs them.
            if (!handleError(result) && loadType != LoadType.PAST) {
                val unopened = withContext(Dispatchers.IO) { repository.checkUnopenedTickets() }
                // When there are unopened tickets the prompt is posted. Otherwise an error result
                // is posted, and a success with no values does nothing.
                if (unopened is ApiSuccess && !unopened.values.isNullOrEmpty()) {
                    onReceiveTickets.value = Event(getLocaleString(R.string.event_receive_tickets))
                } else {
                    handleError(unopened)
                }
                val kana = withContext(Dispatchers.IO) { repository.checkKanaName() }
                // The kana prompt needs the server's unregistered status; any other kana result is
                // ignored.
                if (kana is ApiOtherStatus && kana.status == unregistered) {
                    onKanaNameRegister.value = Event(getLocaleString(R.string.event_kana_register))
                }
                withContext(Dispatchers.IO) { repository.checkVaccineCertificate(getUserId()) }
                // The face checks read the cells of this load, which are shown only after it.
                displayed = withContext(Dispatchers.IO) { buildList(loadType, textColor) }
                onRequestCheckCameraPermission.value = Event(success)
            }
            progressFlg.value = false
            // Status is success only when the list load returned null. Any result object, even one
            // already posted as an error, marks the tab as failed.
            status.value = Event(if (result == null) success else failed)
        }
    }

    /** Posts an error result: logout to the library's logout observers, other errors to onError. */
    private fun handleError(result: ApiResult?): Boolean {
        // Returns true only when the result was posted as an error; null and any other result give
        // false.
        when (result) {
            is ApiLogoutError -> SoltaraSDK.onLogout.value = Event(result)
            is ApiCommonError -> onError.value = Event(result)
            else -> return false
        }
        return true
    }

    /** Builds the cells of the tab from the database and posts them. */
    fun displayTicketList(loadType: LoadType, textColor: Int) {
        viewModelScope.launch {
            val list = withContext(Dispatchers.IO) { buildList(loadType, textColor) }
            displayed = list
            // emptyTicketFlg always reflects the tab that was built last.
            emptyTicketFlg.value = list.isEmpty()
            // FUTURE and FIRST_LOAD both post to futureList.
            if (loadType == LoadType.PAST) pastList.value = list else futureList.value = list
        }
    }

    private fun buildList(loadType: LoadType, textColor: Int): List<TicketListViewItem> {
        val items = mutableListOf<TicketListViewItem>()
        // FUTURE and FIRST_LOAD query with 0, PAST with 1.
        val listType = if (loadType == LoadType.PAST) 1 else 0
        val todayTours = if (loadType == LoadType.PAST) emptyList() else repository.getTodayTourIds()
        // Collection cells appear only when the stored flag is true; the default is false.
        val collectionFlg = preferences.getBoolean("collection_list_flg", false)
        // The queries give one row a ticket: a tour and an order are shown once. A concert under way
        // now is neither future nor past: its tour and orders come from the today queries, first.
        for (tourId in (todayTours + repository.getTicketList(loadType)).distinct()) {
            // A tour with no main cell row is left out together with all its orders. distinct
            // keeps the first occurrence, so today's tours stay on top.
            val main = repository.getMainCellItem(tourId) ?: continue
            val today = todayTours.contains(tourId)
            items.add(
                TicketListViewItem.TicketCell(
                    main.artistName,
                    main.tourTitle,
                    main.listThumbnail,
                    setThumbnailBackgroundColor(main.listThumbnailMarginColor),
                    if (today) 1 else 0,
                    getLocaleString(R.string.ticket_index_today),
                    textColor,
                    loadType != LoadType.PAST,
                    setTicketListCellHeight()
                )
            )
            // Today's orders come first, and distinct drops their repeats from the second query.
            // For example, today [A] and the tab's [B, A] give [A, B].
            val orderNos = ((if (today) repository.getTodayOrderNosByTourId(tourId) else emptyList()) +
                repository.getOrderNosByTourId(tourId, listType)).distinct()
            orderNos.forEachIndexed { index, orderNo ->
                val cid = repository.getCidByOrderNo(orderNo)
                val precedeId = repository.getPrecedeIdByOrderNo(orderNo)
                // An order with no sub cell adds nothing, not even a collection cell.
                val sub = repository.getSubCellItem(cid, precedeId) ?: return@forEachIndexed
                val userTickets = mUserTicketsUpdate(orderNo)
                val first = userTickets.firstOrNull()
                val ticketInfo = mTicketInfoUpdate(orderNo)
                // The last order of a tour gets bg 1 and no dotted line. For example, three orders
                // give bg 0, 0, 1 and dotted lines true, true, false.
                items.add(
                    TicketListViewItem.TicketSubCell(
                        orderNo = orderNo,
                        bg = if (index == orderNos.size - 1) 1 else 0,
                        dottedLine = index < orderNos.size - 1,
                        isConcertTimeVisible = !sub.startTimeHour.isNullOrEmpty(),
                        startDateLabel = getLocaleString(R.string.ticket_list_default_start_label),
                        startDate = TicketListViewItem.TicketDate(
                            sub.concertDateYear,
                            getLocaleString(R.string.format_concert_date, sub.concertDateMonth, sub.concertDateDay),
                            setDayOfWeek(sub.concertDateWeekOfDay),
                            getDayOfWeekTextColor(sub.concertDateWeekOfDay, R.color.list_text_black_tix)
                        ),
                        endDate = TicketListViewItem.TicketDate(
                            sub.concertEndDateYear.orEmpty(),
                            if (sub.concertEndDateMonth.isNullOrEmpty()) "" else
                                getLocaleString(R.string.format_concert_date, sub.concertEndDateMonth, sub.concertEndDateDay),
                            setDayOfWeek(sub.concertEndDateWeekOfDay),
                            getDayOfWeekTextColor(sub.concertEndDateWeekOfDay, R.color.list_text_black_tix)
                        ),
                        startTime = if (sub.startTimeHour.isNullOrEmpty()) null else
                            getLocaleString(R.string.format_time, sub.startTimeHour, sub.startTimeMinute),
                        venue = sub.concertName,
                        seatName = first?.seat_name,
                        stampType = sub.stampType,
                        count = repository.getIsEnableTicketCount(orderNo, sub.auctionLevel),
                        seeTicketText = getLocaleString(R.string.ticket_cell_open_ticket),
                        isFacePic = first != null && isShowFacePicture(first),
                        hasFaceAuth = ticketInfo?.has_face_auth == 1
                    )
                )
                val linkType = repository.getNewCollectionLinkType(cid)
                // The collection cell follows its order's sub cell, and only when the stored flag
                // is on and the link type is not 0.
                if (collectionFlg && linkType != 0) {
                    items.add(TicketListViewItem.NewCollectionCell(cid, linkType))
                }
            }
        }
        return items
    }

    /** Opens the ticket page (smart ticket when the face type is 1) of the tapped order. */
    fun onSubCellClick(cell: TicketListViewItem.TicketSubCell) {
        viewModelScope.launch {
            val faceType = withContext(Dispatchers.IO) {
                repository.getTicketFaceType(repository.getCidByOrderNo(cell.orderNo))
            }
            // A face type of 1 sets smartTicketFlg to "1", and the raw type is sent along as text.
            onTransition.value = Event(
                mapOf(
                    "orderNo" to cell.orderNo,
                    "smartTicketFlg" to if (faceType == 1) "1" else "0",
                    "type" to faceType.toString()
                )
            )
        }
    }

    /** Opens the collection of the concert: [link type, concert id]. */
    fun onNewCollectionClick(view: View, cell: TicketListViewItem.NewCollectionCell) {
        onCollection.value = Event(listOf(cell.newCollectionFlg.toString(), cell.cid.toString()))
    }

    /**
     * Both checks read the cells of the last build, and that list is empty before any build.
     */
    fun hasFaceAuthTicket(): Boolean =
        ServiceLocator.provideTicketStatusHandler().hasFaceAuthTicket(displayed)

    fun hasFacePicTicket(): Boolean =
        displayed.any { it is TicketListViewItem.TicketSubCell && it.isFacePic }

    /** Checks the face pictures of the shown tickets with the server; the notice check follows. */
    fun requestCheckFacePic() {
        viewModelScope.launch {
            // Only orders whose cell shows a face picture are checked.
            val orderNos = displayed.filterIsInstance<TicketListViewItem.TicketSubCell>()
                .filter { it.isFacePic }.map { it.orderNo }
            withContext(Dispatchers.IO) {
                orderNos.flatMap { mUserTicketsUpdate(it) }.forEach { setFacePicture(it, false) }
            }
            // Posted after every picture is handled, even when there were none.
            onCheckPicMessage.value = Event("true")
        }
    }

    /** Fetches the face photos to register for face authentication. */
    fun fetchFacePhotosForRegistration() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { GetFaceAuthPictureUseCase().execute() }
            // A null result posts nothing.
            result?.let { onFacePhotoFetchResult.value = Event(it) }
        }
    }
}
