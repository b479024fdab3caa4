/*
 * Adds horizontal gaps to grid cells in a RecyclerView: a side touching the row edge gets
 * edgeSpacing, any other side gets innerSpacing, and top and bottom stay 0.
 */
package jp.quatedor.emtgecmodule.view.component.custom

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridItemOffsetDecoration(
    private val edgeSpacing: Int,
    private val innerSpacing: Int,
    var itemOffsetListener: CustomRecyclerView.ItemOffsetListener?
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams
        if (layoutParams != null) {
            //スパン判定
            val grid = (parent.layoutManager as? GridLayoutManager)
            //holderがnullの場合は除外
            if (grid != null) {
                // Offsets are set only when a holder is found and itemOffsetListener approves it.
                // A null listener or a false answer leaves outRect untouched.
                parent.findContainingViewHolder(view)?.let { holder ->
                    if (itemOffsetListener?.checkSetItemOffsets(holder) == true) {
                        val spanIndex = layoutParams.spanIndex
                        // Index just past the item's last span. E.g. spanCount 3, spanIndex 1,
                        // spanSize 2 gives 3, so the right side gets edgeSpacing.
                        val opensIndex = spanIndex + layoutParams.spanSize
                        val spanCount = grid.spanCount
                        val left = if (spanIndex == 0) edgeSpacing else innerSpacing
                        val top = 0
                        val right = if (opensIndex == spanCount) edgeSpacing else innerSpacing
                        val bottom = 0
                        outRect.set(left, top, right, bottom)
                    }
                }
            }
        }
    }
}
