package jp.soltara.tixpluslib

import graphics.ColorMath

object ColorGenerator {

    fun generate(backgroundColor: Int): Int {
        val black = 0xFF000000.toInt()
        val white = 0xFFFFFFFF.toInt()

        // Light backgrounds get a translucent black overlay, dark ones a translucent white overlay.
        val overlayColor = if (ColorMath.luminance(backgroundColor) > 0.5) {
            ColorMath.withAlpha(black, 64)
        } else {
            ColorMath.withAlpha(white, 102)
        }

        return ColorMath.composite(overlayColor, backgroundColor)
    }
}
