/*
 * Zooms the shown bitmap by pinching: every touch goes to a ScaleGestureDetector, whose scale
 * steps multiply a running factor that is held between 1 and 4 and applied to the view's own
 * scaleX and scaleY.
 */
package jp.soltara.tixpluslib.ticket.vaccine

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view of the vaccine certificate that the user can pinch to zoom (1x to 4x).
 */
class ScaleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var scale = 1f
    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // At 3.5, a pinch factor of 1.5 gives 5.25, which is stored as 4.
            scale = (scale * detector.scaleFactor).coerceIn(1f, 4f)
            scaleX = scale
            scaleY = scale
            return true
        }
    })

    fun setImage(bitmap: Bitmap) {
        setImageBitmap(bitmap)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        return true
    }
}
