package qrcode

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

/**
 * Draws a text as a QR code bitmap (ZXing).
 */
object QrCodeEncoder {
    /**
     * This is the width and the height in pixels, so every code comes out 512 × 512.
     */
    private const val SIZE = 512

    @JvmStatic
    fun encode(contents: String): Bitmap =
        BarcodeEncoder().encodeBitmap(contents, BarcodeFormat.QR_CODE, SIZE, SIZE)
}
