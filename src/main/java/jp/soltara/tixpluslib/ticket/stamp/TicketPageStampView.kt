/*
 * Touch handling for the ticket page. When the ticket is authorised, has coordinates,
 * isStampAnimation allows it and the ticket is stamped, a touch passes this view's position to the
 * view model. No stamp matching happens here, and every event is consumed.
 */
package jp.soltara.tixpluslib.ticket.stamp

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel

class TicketPageStampView(context: Context, attrs: AttributeSet?) : BaseStampView(context, attrs) {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mNoneTicket) {
            return true
        }

        if ((mViewModel as TicketPageViewModel).isAuthEnable(mTkid, (mViewModel as TicketPageViewModel).firstTicket())) {
            if (mCoordinatesList != null) {
                //スタンプを押す
                if (isStampAnimation()) {
                    if ((mViewModel as TicketPageViewModel).isStamped(mTkid)) {
                        stampedTouchEventActionInTicketPage(event);
                        return true
                    }
                }
                (mViewModel as TicketPageViewModel).isStamped(mTkid)
            }
        }
        return true;
    }

    private fun stampedTouchEventActionInTicketPage(event: MotionEvent) {
        // Reacts when the first finger goes down, whereas the base class replays on lift.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                (mViewModel as TicketPageViewModel).touchStamp(mPosition)
            }
        }
    }
}
