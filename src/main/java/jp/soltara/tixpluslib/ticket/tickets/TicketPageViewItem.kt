/*
 * Holds what one ticket page shows: text and styled text, visibility flags, colors and the blur
 * and full-screen sub-items. Seat, consumed state, stamp image, touch-stamp flag and vaccine
 * status are MutableLiveData that can change after the item is built, while the other values stay
 * fixed. isInStampTerm compares the clock with the stamp window.
 */
package jp.soltara.tixpluslib.ticket.tickets

import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import jp.soltara.tixpluslib.ticket.BlurViewItem

/**
 * facePic and facePicMessage are the only properties declared var, so only they can be reassigned
 * in place.
 */
data class TicketPageViewItem(
    val id: Int,
    val tourTitle: String?,
    val isTourTitleVisible: Boolean,
    val artist: String?,
    val isArtistVisible: Boolean,
    val ticketImg: String?,
    val ticketImgMarginColor: Int?,
    val year: String?,
    val day: String?,
    val dayOfWeek: String?,
    val year2: String?,
    val day2: String?,
    val dayOfWeek2: String?,
    val openTimeLabel: String?,
    val openTime: String?,
    val startTimeLabel: String?,
    val startTime: String?,
    val venue: Spanned?,
    val name: Spanned?,
    val seatName: Spanned?,
    val seat: MutableLiveData<String?> = MutableLiveData(""),
    val gate: String?,
    val guidance: String?,
    val consumedFlg: MutableLiveData<Boolean?> = MutableLiveData(false),
    val stampImg: MutableLiveData<String?> = MutableLiveData(""),
    val touchStampFlg: MutableLiveData<Boolean?> = MutableLiveData(false),
    val facePicFlg: Boolean,
    var facePic: String,
    var facePicMessage: String,
    val vaccineFlg: Boolean, // 接種情報表示の対象になるか否か
    val vaccineStatus: MutableLiveData<Int?> = MutableLiveData(0),
    val ticketNotice: String?,
    val blurItem: BlurViewItem,
    val fullScreenItem: FullScreenViewItem?,
    val labelColorConcert: String,
    val textColorConcert: String,
    val textColorTicket: String,
    val isSeatVisible: Boolean,
    val isConcertTimeVisible: Boolean,
    val deviceSizeFlg: Int,
    val blurStatus: Int,
    val stampStartAtMilli: Long = 0,
    val stampEndAtMilli: Long = 0
) {
    // Gives true only when both bounds are positive and now lies between them, both ends included,
    // so the default zeros always give false. With start 1000 and end 2000, now 2000 gives true
    // and now 2001 gives false.
    fun isInStampTerm(): Boolean {
        val nowDate = System.currentTimeMillis()
        return (stampStartAtMilli > 0
                && stampEndAtMilli > 0
                && nowDate <= stampEndAtMilli
                && stampStartAtMilli <= nowDate)
    }
}
