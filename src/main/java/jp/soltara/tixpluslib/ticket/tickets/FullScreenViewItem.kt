/*
 * Holds the labels, colors and visibility flags for one ticket's full-screen view, and copies each
 * constructor argument into a read-only property. Most values are fixed once the object is built.
 * The stamped year, date and time labels and the stamped-date visibility are MutableLiveData, so
 * their values can change after construction and observers see the change.
 */
package jp.soltara.tixpluslib.ticket.tickets

import androidx.lifecycle.MutableLiveData

class FullScreenViewItem(
    fullTicketImage: String?,
    artistLabel: String,
    dateLabel: String,
    venueLabel: String,
    nameLabel: String,
    seatLabel: String,
    stampedYearLabel: MutableLiveData<String> = MutableLiveData(""),
    stampedDateLabel: MutableLiveData<String> = MutableLiveData(""),
    stampedTimeLabel: MutableLiveData<String> = MutableLiveData(""),
    labelColorTicket: String,
    textColorNotice: String,
    textColorStampedDate: String,
    isUserNameVisible: Boolean,
    isConcertDateVisible: Boolean,
    isStampedDateVisible: MutableLiveData<Boolean> = MutableLiveData(false)
) {
    val fullTicketImage: String?= fullTicketImage
    val artistLabel: String= artistLabel
    val dateLabel: String= dateLabel
    val venueLabel: String= venueLabel
    val nameLabel: String= nameLabel
    val seatLabel: String= seatLabel
    /**
     * The three stamped labels default to a new MutableLiveData holding an empty string, and the
     * stamped-date visibility defaults to a new one holding false. Kotlin evaluates default
     * arguments on each call, so two items never share one.
     */
    val stampedYearLabel= stampedYearLabel
    val stampedDateLabel= stampedDateLabel
    val stampedTimeLabel= stampedTimeLabel
    val labelColorTicket: String= labelColorTicket
    val textColorNotice: String= textColorNotice
    val textColorStampedDate: String= textColorStampedDate
    val isUserNameVisible: Boolean= isUserNameVisible
    val isConcertDateVisible: Boolean= isConcertDateVisible
    val isStampedDateVisible: MutableLiveData<Boolean> = isStampedDateVisible
}
