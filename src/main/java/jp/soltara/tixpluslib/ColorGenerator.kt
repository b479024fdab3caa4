package jp.soltara.tixpluslib

import androidx.core.graphics.ColorUtils as ColorMath

object ColorGenerator {

    fun generate(backgroundColor: Int): Int {
        val black = 0xFF000000.toInt()
        val white = 0xFFFFFFFF.toInt()

        // Light backgrounds get a translucent black overlay, dark ones a translucent white overlay.
        val overlayColor = if (ColorMath.calculateLuminance(backgroundColor) > 0.5) {
            // Alpha 64/255 is about 25% black; 102/255 is 40% white.
            ColorMath.setAlphaComponent(black, 64)
        } else {
            ColorMath.setAlphaComponent(white, 102)
        }

        // An opaque background always yields an opaque result.
        return ColorMath.compositeColors(overlayColor, backgroundColor)
    }
}
