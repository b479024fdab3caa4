/*
 * A ConstraintLayout that spots a quick rightward swipe starting near its left edge and calls
 * onSwipeBack. A GestureDetectorCompat fed from onInterceptTouchEvent decides whether to take over
 * a gesture, and only onDown can return true. Once the gesture is taken, the events reach this
 * view's own touch handling, where onTouch (registered as the listener) records the down x and
 * checks time and distance on the up. onSwipeBack must be set before any gesture is intercepted.
 */
package jp.soltara.tixpluslib.ticket

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import jp.soltara.tixpluslib.ResourceIds

class MyConstraintLayout : ConstraintLayout, GestureDetector.OnGestureListener, View.OnTouchListener {
    private lateinit var mDetector: GestureDetectorCompat
    /**
     * While this is null, onDown returns false, so nothing is intercepted.
     */
    var onSwipeBack: (() -> Unit)? = null
    /**
     * The x of the last ACTION_DOWN seen by onTouch. If no down was recorded, 0 is used.
     */
    private var downMotionX: Float? = null
    private val swipeBackAreaWidth = resources.getDimension(ResourceIds.dimen.swipe_back_area_width)
    private val swipeBackMoveWidth = resources.getDimension(ResourceIds.dimen.swipe_back_move_width)
    /**
     * Milliseconds, because it is compared with eventTime minus downTime.
     */
    private val swipeBackTime = 250

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context)
    }

    private fun initialize(context: Context) {
        mDetector = GestureDetectorCompat(context, this)
        mDetector.setIsLongpressEnabled(false)
        // Registering itself as the touch listener lets onTouch see the events this layout
        // intercepts.
        setOnTouchListener(this)
    }

    /**
     * The other detector callbacks return false, so this returns true only on a down that onDown
     * accepted. After that, children get a cancel and later events come to this layout.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return mDetector.onTouchEvent(event)
    }

    override fun onDown(e: MotionEvent): Boolean {
        if (onSwipeBack == null) {
            return false
        }

        // For example, with a 20px area, a down at x=15 is intercepted and a down at x=40 goes to
        // the children.
        return e.x < swipeBackAreaWidth
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // A null event is consumed and ignored.
        event ?: return true

        if (event.action == MotionEvent.ACTION_DOWN) {
            downMotionX = event.x
        } else if (event.action == MotionEvent.ACTION_UP) {
            val timeDiff = event.eventTime - event.downTime
            val moveWidth = event.x - (downMotionX ?: 0.0f)

            // For example, with a 100px move width, a down at 10 and an up at 130 after 200 ms
            // gives 120px in under 250 ms, so the callback fires. A leftward swipe gives a
            // negative width and never fires it.
            if (timeDiff < swipeBackTime && moveWidth >= swipeBackMoveWidth) {
                onSwipeBack?.invoke()
            }
        }

        return true
    }
}
