/*
 * Measures views for safe-area layout: one method maps a view's bounds into an ancestor's
 * coordinates, the other reads the root window's system insets and trims them to the part that
 * overlaps the given view.
 */
package app.view

import L6.a_2
import L6.c_2
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.graphics.Rect
import android.view.WindowInsets
import kotlin.math.max
import kotlin.math.min

object SafeAreaUtils {
    @JvmStatic
    fun getRectInGroup(group: ViewGroup, view: View): c_2? {
        if (view.parent == null) {
            return null
        }

        val rect = Rect()
        view.getDrawingRect(rect)
        try {
            group.offsetDescendantRectToMyCoords(view, rect)
        } catch (e: IllegalArgumentException) {
            return null
        }
        return c_2(rect.left, rect.top, view.width, view.height)
    }

    @JvmStatic
    fun getSafeAreaInsets(view: View): a_2? {
        // A view of zero height returns null before any inset is read.
        if (view.height == 0) {
            return null
        }
        val rootView = view.rootView
        var safeAreaInsets: a_2?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            safeAreaInsets = rootView.rootWindowInsets.let { insets ->
                insets?.getInsets(
                    (WindowInsets.Type.statusBars()
                            or WindowInsets.Type.displayCutout()
                            or WindowInsets.Type.navigationBars()
                            or WindowInsets.Type.captionBar())
                )
            }?.run {
                a_2(top.toFloat(), right.toFloat(), bottom.toFloat(), left.toFloat())
            }
        } else {
            safeAreaInsets = rootView.rootWindowInsets?.run {
                a_2(
                    systemWindowInsetTop.toFloat(),
                    systemWindowInsetRight.toFloat(),
                    min(
                        systemWindowInsetBottom, stableInsetBottom
                    ).toFloat(),
                    systemWindowInsetLeft.toFloat()

                )
            }
        }
        // No window insets, as when the root view is not attached, gives null.
        if (safeAreaInsets == null) {
            return safeAreaInsets
        } else {
            val screenWidth = rootView.width.toFloat()
            val screenHeight = rootView.height.toFloat()
            val rect = Rect()
            view.getGlobalVisibleRect(rect)

            // Each inset is reduced by the view's distance from that edge of the root view.
            val rightAdjustedForOverflow =
                min(view.width + rect.left - screenWidth, 0f)

            // Example: a top inset of 80 with the view's visible top at 50 leaves 30, and at 100
            // leaves 0; a view spanning 0 to 1000 on a 1080-wide root lowers a right inset of 48
            // by 80, clamped to 0.
            val topAdjusted = max(safeAreaInsets.a - rect.top.toFloat(), 0f)
            val rightAdjusted =
                max(safeAreaInsets.b + rightAdjustedForOverflow, 0f)
            val bottomAdjusted =
                max(
                    safeAreaInsets.c + min(
                        view.height + rect.top - screenHeight,
                        0f
                    ), 0f
                )
            val leftAdjusted = max(safeAreaInsets.d - rect.left.toFloat(), 0f)
            return a_2(topAdjusted, rightAdjusted, bottomAdjusted, leftAdjusted)
        }
    }
}
