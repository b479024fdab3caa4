/*
 * Touch handling for the stamp-check screen. It is gated by ticket authorisation against the view
 * model's first ticket. It replays the animation for a stamped ticket and otherwise feeds each
 * event into the multi-finger stamp matching of BaseStampView.
 */
package jp.soltara.tixpluslib.ticket.stamp

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent

import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckViewModel

class StampCheckStampView(context: Context, attrs: AttributeSet?) : BaseStampView(context, attrs) {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mNoneTicket) {
            return true
        }

        if ((mViewModel as StampCheckViewModel).isAuthEnable(mTkid, (mViewModel as StampCheckViewModel).mTickets.get(0) as Tickets)) {
            if (mCoordinatesList != null) {
                //スタンプを押す
                if (isStampAnimation()) {
                    if ((mViewModel as StampCheckViewModel).isStamped(mTkid)) {
                        stampedTouchEventAction(event);
                        return true
                    }
                }
                if (!(mViewModel as StampCheckViewModel).isStamped(mTkid)) {
                    touchEventAction(event);
                }
            }
        }
        // Every event is consumed whatever the branch, so the view keeps receiving the rest of the
        // gesture.
        return true;
    }

    override fun touchEventAction(event: MotionEvent) {
        // The list is rebuilt from every pointer this event carries.
        mInputPoints = mutableListOf<PointF>()
        for (ptrIndex in 0 until event.pointerCount) {
            mInputPoints.add(PointF(event.getX(ptrIndex), event.getY(ptrIndex)))
        }
        when (event.actionMasked) {
            // Last finger lifted or gesture cancelled: a matched stamp animates, otherwise the
            // image is hidden.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (mIsStamped) {
                    startStampAnimation()
                } else {
                    mStampedListener?.setStampVisibility(false)
                }
            }
            // Each extra finger reruns the check, so a stamp with n coordinates can only match
            // when the n-th finger lands.
            MotionEvent.ACTION_POINTER_DOWN -> {
                if (!(mViewModel as StampCheckViewModel).isStamped(mTkid)) {

                    mIsStamped = checkMatchStamp()

                    if (mIsStamped) {
                        mDrawInputPoints = mInputPoints.toMutableList()
                        vibrate()
                    } else {
                        mDrawInputPoints = null
                        mStampedListener?.setStampVisibility(false)
                    }
                }
                invalidate()
            }
        }
    }
}
