package jp.soltara.tixpluslib.ticket

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import androidx.core.content.ContextCompat

/**
 * Lays a picture into a width x height frame: the frame drawable (in the background colour, when
 * one is given) is drawn first, the picture is scaled into it and clipped to the frame's shape.
 */
class CropTransformation {

    fun transform(
        source: Bitmap,
        frameRes: Int,
        scaleType: Companion.ScaleType,
        width: Int,
        height: Int,
        context: Context,
        backColor: Int?
    ): Bitmap {
        // A width or height of 0 or less falls back to the source's own size.
        val w = if (width > 0) width else source.width
        val h = if (height > 0) height else source.height
        val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // mutate gives this frame its own state, so the tint stays off other users of the
        // drawable. With no drawable nothing is laid down, and SRC_ATOP then leaves the result
        // blank.
        ContextCompat.getDrawable(context, frameRes)?.mutate()?.let { frame ->
            backColor?.let { frame.setTint(it) }
            frame.setBounds(0, 0, w, h)
            frame.draw(canvas)
        }
        val matrix = Matrix()
        val src = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        val dst = RectF(0f, 0f, w.toFloat(), h.toFloat())
        // FIT_CENTER keeps the aspect ratio and centres the picture; FIT_XY stretches it to the
        // whole frame.
        matrix.setRectToRect(src, dst, if (scaleType == Companion.ScaleType.FIT_CENTER) Matrix.ScaleToFit.CENTER else Matrix.ScaleToFit.FILL)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // SRC_ATOP draws the picture only where the frame is already opaque, which clips it to the
        // frame's shape.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        canvas.drawBitmap(source, matrix, paint)
        return result
    }

    companion object {
        enum class ScaleType { FIT_CENTER, FIT_XY }
    }
}
