/*
 * Base grid adapter that owns its GridLayoutManager and lets each subclass decide span widths. The
 * lookup installed at construction sends every position to spanSizeFor, so the exposed manager
 * must be the one set on the RecyclerView for this to apply.
 */
package jp.quatedor.emtgecmodule.view.component

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.quatedor.emtgecmodule.view.component.viewholder.BaseViewHolder

abstract class BaseGridRecyclerViewAdapter(context: Context, spanCount: Int) : RecyclerView.Adapter<BaseViewHolder<*, *>>() {
    val gridLayoutManager = GridLayoutManager(context, spanCount)

    init {
        gridLayoutManager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return spanSizeFor(position)
            }
        }
    }

    /**
     * Span count taken by the item at position.
     */
    abstract fun spanSizeFor(position: Int): Int
}
