/*
 * Detects when a RecyclerView has scrolled far enough that its last item is on screen, and then
 * calls onShowBottom on an optional listener. On every scroll event it reads the item count, the
 * number of attached child views and the first visible position from the layout manager. It fires
 * when those last two add up exactly to the item count.
 */
package jp.quatedor.emtgecmodule.view.component.custom

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView下までスクロールした際のリスナー
 */
class BottomScrollListener : RecyclerView.OnScrollListener() {

	var scrollToBottomListener: CustomRecyclerView.ScrollToBottomListener? = null

	/**
	 * スクロール時
	 * 下までスクロールしたらonShowBottom()を呼ぶ
	 *
	 * @param recyclerView スクロールされたリスト
	 * @param dx 水平方向の移動量
	 * @param dy 垂直方向の移動量
	 *
	 */
	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		super.onScrolled(recyclerView, dx, dy)
		// With no layout manager there are no positions to compare, so nothing is reported.
		val layoutManager = recyclerView.layoutManager ?: return
		//アイテム数
		val totalItemCount = layoutManager.itemCount
		//リスト下部の制御
		val visiblePositionsInCount: Int
		val firstVisibleItemPositions: Int
		when (layoutManager) {
			is LinearLayoutManager -> {
				visiblePositionsInCount = layoutManager.childCount
				firstVisibleItemPositions = layoutManager.findFirstVisibleItemPosition()
			}
			is GridLayoutManager -> {
				visiblePositionsInCount = layoutManager.childCount
				firstVisibleItemPositions = layoutManager.findFirstVisibleItemPosition()
			}
			else -> return
		}
		// For example, 20 items, 5 children and first visible position 15 give 5 + 15 = 20, so the
		// listener is called. This repeats on every further scroll event while the sum stays at
		// 20.
		if (visiblePositionsInCount + firstVisibleItemPositions == totalItemCount) {
				scrollToBottomListener?.onShowBottom()
		}
	}
}
