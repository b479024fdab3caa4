/*
 * Sets up a RecyclerView with a vertical linear layout and fixed size in every constructor. It
 * also manages one bottom-scroll listener and a grid offset decoration whose item listener can be
 * cleared. The scroll listener can only be replaced by removing it first.
 */
package jp.quatedor.emtgecmodule.view.component.custom

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomRecyclerView: RecyclerView {
    /**
     * A vertical, non-reversed LinearLayoutManager is set here, so the view works without setup in
     * XML, and callers can still replace it.
     */
    constructor(context: Context): super(context) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        setHasFixedSize(true)
    }
    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        setHasFixedSize(true)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        setHasFixedSize(true)
    }

    /**
     * A listener is installed only when none is registered, so later calls are ignored, even with
     * a different listener, until removeBottomListener runs.
     */
    fun setScrollBottomListener(listener: ScrollToBottomListener?) {
        this.bottomScrollListener ?: let {
            val scrollListener = BottomScrollListener()
            scrollListener.scrollToBottomListener = listener
            this.bottomScrollListener = scrollListener
            this.addOnScrollListener(scrollListener)
        }
    }

    private var bottomScrollListener: BottomScrollListener? = null


    interface ScrollToBottomListener {
        fun onShowBottom()
    }
    /**
     * Clears the callback, unregisters the scroll listener and resets the field, so the next
     * setScrollBottomListener installs a new one.
     */
    fun removeBottomListener() {
        this.bottomScrollListener?.let {
            it.scrollToBottomListener = null
            this.removeOnScrollListener(it)
            this.bottomScrollListener = null
        }

    }

    private var gridItemOffsetDecoration: GridItemOffsetDecoration? = null
    interface ItemOffsetListener {
        fun checkSetItemOffsets(holder: ViewHolder): Boolean
    }
    /**
     * Each call adds another decoration, while the field keeps only the newest one.
     */
    fun setCustomItemDecoration(outsideMargin: Int, insideMargin: Int, listener: ItemOffsetListener) {
        var decoration = GridItemOffsetDecoration(outsideMargin, insideMargin, listener)
        gridItemOffsetDecoration = decoration
        addItemDecoration(decoration)
    }

    /**
     * Only the newest decoration loses its listener, and the decoration itself stays attached.
     */
    fun removeItemOffsetListener() {
        gridItemOffsetDecoration?.itemOffsetListener = null
    }
}
