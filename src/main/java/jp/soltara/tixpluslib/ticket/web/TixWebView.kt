/*
 * Extends WebView so the hardware back key and, when enabled, a rightward swipe that starts at the
 * left edge both step back through page history. The dp properties cache pixel values in their
 * setters, and onTouchEvent reads only those cached pixel values.
 */
package jp.soltara.tixpluslib.ticket.web

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.webkit.WebView

class TixWebView : WebView {
    /**
     * Set on ACTION_DOWN inside the edge strip and cleared on up or cancel. Only a gesture that
     * began there can trigger goBack.
     */
    private var isSwipeStartedOnEdge: Boolean = false
    private var startX = 0f
    var isSwipeEnabled: Boolean = false

    var swipeThresholdDp: Int = 100
        set(value) {
            field = value
            swipeThresholdPx = value * resources.displayMetrics.density
        }
    var swipeEdgeWidthDp: Int = 20
        set(value) {
            field = value
            swipeEdgeWidthPx = value * resources.displayMetrics.density
        }

    /**
     * Initialised from the dp defaults, because the dp setters run only on later assignment.
     */
    private var swipeThresholdPx = swipeThresholdDp * resources.displayMetrics.density
    private var swipeEdgeWidthPx = swipeEdgeWidthDp * resources.displayMetrics.density

    constructor(context: Context) :  super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        val key = event?.keyCode
        // The back key is consumed on every action, even with no history, so it never reaches the
        // host. Navigation happens once, on release.
        if (key == KeyEvent.KEYCODE_BACK) {
            if (event?.action == KeyEvent.ACTION_UP && canGoBack()) {
                goBack()
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /* スワイプで前のWebViewページに戻る */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isSwipeEnabled || event == null) {
            return super.onTouchEvent(event)
        }
        // When the page itself can scroll sideways, the gesture is left to normal scrolling.
        if (canScrollHorizontally(1) || canScrollHorizontally(-1)) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            /* スワイプ開始 */
            MotionEvent.ACTION_DOWN -> if (event.x < swipeEdgeWidthPx) {
                isSwipeStartedOnEdge = true
                startX = event.x
            } else {
                isSwipeStartedOnEdge = false
            }

            /* スワイプ終了 */
            MotionEvent.ACTION_UP -> if (isSwipeStartedOnEdge) {
                // With density 2.0, the edge is 40px and the threshold 200px. A down at x=30 and
                // an up at x=250 moves 220px, so the page goes back.
                if (event.x - startX > swipeThresholdPx && canGoBack()) {
                    goBack()
                    return true // トリガーが発火した場合、他のイベントをConsumeします。
                }
                isSwipeStartedOnEdge = false
            }

            /* スワイプキャンセル */
            MotionEvent.ACTION_CANCEL -> isSwipeStartedOnEdge = false
        }
        // Apart from a triggered goBack, every event still reaches WebView, so taps and scrolling
        // keep working.
        return super.onTouchEvent(event)
    }
}
