package jp.quatedor.emtgecmodule.view.component.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager
import androidx.interpolator.view.animation.FastOutSlowInInterpolator as b_2

/**
 * スムーススクロールを実装したViewPager
 */
class SmoothScrollViewPager : ViewPager {

    constructor(context: Context): super(context) { initScroller() }
    constructor(context: Context, attr: AttributeSet): super(context, attr) { initScroller() }

    /**
     * Lazy, but first touched by initScroller during construction, so context is already available
     * by then.
     */
    private val myScroller: DurationScroller by lazy { DurationScroller(context, b_2()) }

    var canScroll: Boolean = true

    /**
     * When canScroll is false, swipes are never intercepted, so the pager does not take touches
     * from its children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (!canScroll) {
            false
        }
        else {
            super.onInterceptTouchEvent(ev)
        }
    }

    fun setScrollDuration(duration: Int) {
        myScroller.scrollDuration = duration
    }

    /**
     * Replaces the ViewPager's private field "mScroller" with myScroller through reflection. Any failure
     * is swallowed, and the default scrolling then stays in place.
     */
    private fun initScroller() {
        try {
            val viewPager = ViewPager::class.java
            val declaredField = viewPager.getDeclaredField("mScroller")
            declaredField.isAccessible = true
            declaredField.set(this, myScroller)
        } catch (e: Exception) {}
    }

    class DurationScroller(context: Context?, interpolator: Interpolator?) : Scroller(context, interpolator) {

        var scrollDuration: Int = 0

        /**
         * Ignores the requested duration and always uses this.scrollDuration, which is 0 until
         * setScrollDuration is called.
         */
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, this.scrollDuration)
        }
    }

}
