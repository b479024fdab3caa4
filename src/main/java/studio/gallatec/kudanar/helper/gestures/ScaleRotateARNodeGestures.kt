/*
 * Turns touches on a view into AR node gestures. onTouch passes each event to a scale detector and
 * to a plain gesture detector, and both call back into this object. Pinches report the detector's
 * scale factor. Horizontal scrolls report a sign-flipped quarter of the scroll distance as a
 * rotation. Single taps report a click. All of these go to the one listener set through
 * setScaleRotateARNodeGesturesListener, and nothing is reported before a listener is set.
 */
package studio.gallatec.kudanar.helper.gestures

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import kotlin.math.abs

class ScaleRotateARNodeGestures(context: Context?) : GestureDetector.SimpleOnGestureListener(), View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener
{
    private val gestureScale: ScaleGestureDetector?
    private val mGestureDetector: GestureDetector

    private var listener: ScaleRotateARNodeGesturesListener? = null
    private var scaleFactor = 1f
    private var inScale = false

    private var view: View? = null

    init {
        // With a null context no scale detector is created, so pinch events are silently ignored.
        gestureScale = if (context != null) ScaleGestureDetector(context, this) else null
        mGestureDetector = GestureDetector(context, this)
    }

    // BEGIN: ScaleGesture
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // The factor is relative to the previous scale event, not to the start of the pinch.
        scaleFactor = detector.scaleFactor
        listener?.onScaleAR(scaleFactor)
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        inScale = true
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        inScale = false
    }
    // END: ScaleGesture


    // BEGIN: SimpleOnGestureListener
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        super.onScroll(e1, e2, distanceX, distanceY)
        // Negates distanceX and then quarters it, so a scroll of 8 px rotates by -2 and a scroll
        // of -4 px rotates by 1.
        var shouldChg = if(distanceX > 0) -abs(distanceX) else abs(distanceX)
        shouldChg *= 0.25f
        listener?.onRotateAR(shouldChg)
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        listener?.onClickAR()
        return true
    }
    // END: SimpleOnGestureListener

    // BEGIN: OnTouchListener
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        this.view = view
        if(event != null) {
            gestureScale?.onTouchEvent(event)
            mGestureDetector.onTouchEvent(event)
        }
        // Always consumes the event so the view keeps receiving the rest of the gesture.
        return true
    }
    // END: OnTouchListener

    // BEGIN: Listener
    fun setScaleRotateARNodeGesturesListener(listener: ScaleRotateARNodeGesturesListener) {
        this.listener = listener
    }
    // END: Listener
}
