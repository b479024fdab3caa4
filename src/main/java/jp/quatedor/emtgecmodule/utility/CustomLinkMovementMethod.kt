/*
 * Takes over link taps in a TextView. When the finger lifts, the touch point is mapped to a
 * character offset. A URLSpan found there is passed to the listener as a Uri and the event is
 * consumed; any other touch is left to LinkMovementMethod.
 */
package jp.quatedor.emtgecmodule.utility

import android.net.Uri
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * A tapped link goes to the listener instead of opening an intent.
 */
class CustomLinkMovementMethod : LinkMovementMethod() {

    interface OnUrlClickListener {
        fun onUrlClick(widget: TextView, url: Uri?)
    }

    private var listener: OnUrlClickListener? = null

    fun setOnUrlClickListener(listener: OnUrlClickListener?) {
        this.listener = listener
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Converts the touch point to layout coordinates by subtracting padding and adding
            // scroll; x 120 with left padding 20 and scrollX 0 gives 100.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout ?: return super.onTouchEvent(widget, buffer, event)
            val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
            val span = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
            if (span != null) {
                // The tap is consumed even when no listener is set, so no link opens then.
                listener?.onUrlClick(widget, Uri.parse(span.url))
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
