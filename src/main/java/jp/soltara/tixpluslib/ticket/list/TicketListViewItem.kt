/*
 * Defines the three row types the ticket list adapter renders, plus a date holder used by sub
 * cells.
 */
package jp.soltara.tixpluslib.ticket.list

/**
 * These are plain classes without equals, so the diff callback compares them by reference.
 */
sealed class TicketListViewItem {

    class NewCollectionCell(
        val cid: Int,
        val newCollectionFlg: Int,
    ) : TicketListViewItem()

    class TicketCell(
        val artist: String?,
        val tourTitle: String?,
        val thumbnail: String?,
        val thumbnailMarginColor: Int,
        val todayFlg: Int,
        val todayText: String,
        val todayTextColor: Int,
        val futureFlg: Boolean,
        val cellHeight: Int
    ) : TicketListViewItem()

    /**
     * startDateLabel is the only var here, so it can change after the item is built.
     */
    class TicketSubCell(
        val orderNo: String,
        val bg: Int,
        val dottedLine: Boolean,
        val isConcertTimeVisible: Boolean,
        var startDateLabel: String,
        val startDate: TicketDate,
        val endDate: TicketDate,
        val startTime: String?,
        val venue: String?,
        val seatName: String?,
        val stampType: Int,
        val count: String?,
        val seeTicketText: String,
        val isFacePic: Boolean,
        val hasFaceAuth: Boolean,
    ) : TicketListViewItem()

    /**
     * Not a subclass of TicketListViewItem, so it never appears as a list row itself.
     */
    class TicketDate(
        var year: String,
        var day: String,
        var dayOfWeek: String,
        var dayOfWeekColor: Int,
    )
}
