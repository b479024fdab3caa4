/*
 * Defines the row models a smart ticket list shows, as one sealed family of header, main and sub
 * cells. Each cell is built once from ticket data, and its MutableLiveData fields carry the values
 * that can change while the row is on screen. Because the diff callback compares rows by instance,
 * those fields can be updated in place, whereas building a new cell makes DiffUtil treat the row
 * as a different item.
 */
package jp.soltara.tixpluslib.ticket.smartticket

import android.text.Spanned

import androidx.lifecycle.MutableLiveData

import jp.soltara.tixpluslib.ticket.BlurViewItem

/**
 * Being sealed, every row kind is declared here, so a when over these types can cover every case.
 */
sealed class SmartTicketViewItem {
    /**
     * A secondary row under a ticket; usedDate and buttonStatus are the only values it exposes for
     * change after creation.
     */
    class SubCell(val outLine: String?,
                           val detail: String?,
                           val tkid: String,
                           val usedDate: MutableLiveData<String>,
                           val infoBtnFlg: Boolean,
                           val expandingBtnFlg: Boolean,
                           val buttonStatus: MutableLiveData<String>,
                           val backInfoButtonText: String,
                           val expandingButtonText: String) : SmartTicketViewItem()

    /**
     * The main ticket row; seatInfo, passedFlg and vaccineStatus start as empty, false and 0
     * unless given, and can be set later without replacing the cell.
     */
    class MainCell(val id: Int,
                            val seatType: String?,
                            val seatInfo: MutableLiveData<String> = MutableLiveData(""),
                            val gate: String?,
                            val ticketNotice: String?,
                            val userName: Spanned?,
                            val price: String?,
                            val ticketsCount: String?,
                            val passedFlg: MutableLiveData<Boolean> = MutableLiveData(false),
                            val vaccineFlg: Boolean,
                            val vaccineStatus: MutableLiveData<Int> = MutableLiveData(0),
                            val blurItem: BlurViewItem,
                            val blurStatus: Int,
                            val isSeatVisible: Boolean,
                            val isUserNameVisible: Boolean) : SmartTicketViewItem()

    /**
     * A plain date holder used by HeaderCell, not a row type itself; its fields are var, so a date
     * shared by two headers changes for both.
     */
    class SmartTicketDate(
            var year: String,
            var day: String,
            var dayOfWeek: String,
            var dayOfWeekColor: Int
    )

    /**
     * The event header row; the five visibility flags are declared as properties in the
     * constructor, while the other arguments are copied into the read-only properties below.
     */
    class HeaderCell constructor(orderUser: Spanned?,
                                          artist: String?,
                                          tour: String?,
                                          concert: String?,
                                          tourImage: String?,
                                          date1: SmartTicketDate,
                                          date2: SmartTicketDate,
                                          openLabel: String,
                                          open: String?,
                                          startLabel: String,
                                          start: String?,
                                          venue: String?,
                                          val isArtistVisible: Boolean,
                                          val isTourTitleVisible: Boolean,
                                          val isConcertDateVisible: Boolean,
                                          val isUserNameVisible: Boolean,
                                          val isConcertTimeVisible: Boolean): SmartTicketViewItem() {
        // Each property is a fixed copy of its constructor argument, so the header's text cannot
        // change after construction.
        val orderUser: Spanned? = orderUser
        val artist: String? = artist
        val tour: String? = tour
        val concert: String? = concert
        val tourImage: String? = tourImage
        val date1: SmartTicketDate = date1
        val date2: SmartTicketDate = date2
        val openLabel: String = openLabel
        val open: String? = open
        val startLabel: String = startLabel
        val start: String? = start
        val venue: String? = venue
    }
}
