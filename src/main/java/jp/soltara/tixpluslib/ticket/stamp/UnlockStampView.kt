/*
 * Touch handling for the vaccine unlock screen, following the stamp-check flow. Authorisation is
 * checked against the view model's mTickets. The stamp state comes from getVaccineStatus, where
 * zero means not yet stamped.
 */
package jp.soltara.tixpluslib.ticket.stamp

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent

import jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewModel

class UnlockStampView(context: Context, attrs: AttributeSet?) : BaseStampView(context, attrs) {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mNoneTicket) {
            return true
        }

        if ((mViewModel as VaccineUnlockViewModel).isAuthEnable(mTkid, (mViewModel as VaccineUnlockViewModel).mTickets)) {
            if (mCoordinatesList != null) {
                //スタンプを押す
                if (isStampAnimation()) {
                    // A non-zero status counts as stamped, so taps replay the animation instead of
                    // matching again.
                    if ((mViewModel as VaccineUnlockViewModel).getVaccineStatus(mTkid) != 0) {
                        stampedTouchEventAction(event);
                        return true
                    }
                }
                // Only status zero reaches matching, and this also runs when isStampAnimation
                // returned false.
                if ((mViewModel as VaccineUnlockViewModel).getVaccineStatus(mTkid) == 0) {
                    touchEventAction(event);
                }
            }
        }
        return true;
    }

    override fun touchEventAction(event: MotionEvent) {
        // Rebuilt from scratch with every pointer in this event.
        mInputPoints = mutableListOf<PointF>()
        for (ptrIndex in 0 until event.pointerCount) {
            mInputPoints.add(PointF(event.getX(ptrIndex), event.getY(ptrIndex)))
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (mIsStamped) {
                    startStampAnimation()
                } else {
                    mStampedListener?.setStampVisibility(false)
                }
            }
            // Each extra finger reruns checkMatchStamp on all current pointers. A match needs
            // exactly as many fingers as stored coordinates, and at least three.
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Matching is also skipped when isStamped reports the ticket as stamped.
                if (!(mViewModel as VaccineUnlockViewModel).isStamped(mTkid)) {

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
