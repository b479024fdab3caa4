/*
 * Clips a view to a rounded rectangle inset 2 dp on each side, with a 10 dp corner radius.
 */
package jp.soltara.tixpluslib.ticket.smartticket

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

internal class ClipOutlineProvider : ViewOutlineProvider() {
    private fun dp2Px(dp: Float, context: Context) =
        dp * context.resources.displayMetrics.density

    override fun getOutline(view: View, outline: Outline) {
        // The inset is truncated to whole pixels. For example, 2 dp at density 2.625 is 5.25,
        // which becomes 5 px. The radius stays fractional.
        val margin = dp2Px(2.0f, view.context).toInt()
        val right = view.width - margin
        val bottom = view.height - margin
        val radius = dp2Px(10.0f, view.context)

        outline.setRoundRect(margin, margin, right, bottom, radius)
    }
}
