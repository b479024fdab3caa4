/*
 * Shows a horizontally paging banner carousel in a list row, with a page indicator either inside
 * the banner or below it. onBindViewHolder picks the indicator view, builds a BannerPagerAdapter
 * from the Item's images and sizes, sizes and pads the ViewPager, and, when there is more than one
 * image, starts near the middle of the adapter and keeps the indicator, auto-scroll timer and
 * flick callback in step on each page change. startAutoScroll and setErrorThumbnailImage rely on
 * state that onBindViewHolder sets: the lateinit item and the pager's adapter. onViewRecycled
 * cancels the pending scroll, removes the page listener and unbinds the views.
 */
package jp.quatedor.emtgecmodule.view.component.viewholder.banner

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager


import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleItemBannerContentBinding
import jp.quatedor.emtgecmodule.view.component.custom.IndicatorView
import jp.quatedor.emtgecmodule.view.component.viewholder.BaseViewHolder

import kotlin.math.ceil

/**
 * バナーコンテンツの ViewHolder
 *
 * @property itemList バナー画像データリスト
 * @property viewPagerHorizontalPadding ViewPagerの子要素を中央に寄せるPadding(dp)
 * @property bannerImageViewWidth バナーイメージのサイズ（dp）
 * @property bannerImageViewHeight バナーイメージのサイズ（dp）
 * @property bannerInterval 自動スクロールのインターバル(m秒)
 */
class BannerViewHolder(view: View, private val outIndicator: Boolean) :
    BaseViewHolder<BannerViewHolder.Item, BannerViewHolder.ClickListener>(view), BannerPagerAdapter.IOnItemClickListener {
    /**
     * A bannerInterval of 0 or less turns auto-scroll off; the basic-auth pair is handed unchanged
     * to the adapter's setBasicAuth.
     */
    data class Item(
        val itemList: List<BannerData>,
        val viewPagerHorizontalPadding: Int = 0,
        val bannerImageViewWidth: Int = 0,
        val bannerImageViewHeight: Int = 0,
        val bannerImageViewTopMargin: Int = 0,
        val bannerImageViewBottomMargin: Int = 0,
        val bannerImageViewHorizontalMargin: Int = 0,
        var bannerImageViewScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
        val bannerImageViewBackgroundColor: Int? = null,
        var bannerInterval: Long = 3000,
        val basicUserName: String = "",
        val basicPassword: String = ""
    ) {
        data class BannerData(
            var thumbnail: String,
            val detailUrl: String
        )
    }

    /**
     * onClick gets the position the adapter reports, while onFlick gets the list index converted
     * by getBannerItemPosition after every page selection, including selections made by
     * auto-scroll.
     */
    interface ClickListener{
        fun onClick(position: Int)
        fun onFlick(position: Int)
    }

    /**
     * The two factories inflate the same layout and differ only in the outIndicator flag they
     * pass.
     */
    companion object {
        /**
         * インスタンス生成ファクトリーメソッド
         */
        fun createInstance(inflater: LayoutInflater, parent: ViewGroup?): BannerViewHolder {
            inflater.inflate(R.layout.ec_module_item_banner_content, parent, false).let {
                return BannerViewHolder(it, false)
            }
        }
        /**
         * インスタンス生成ファクトリーメソッド（インジケーターが下部に出る）
         */
        fun createInstanceOutIndicator(inflater: LayoutInflater, parent: ViewGroup?): BannerViewHolder {
            inflater.inflate(R.layout.ec_module_item_banner_content, parent, false).let {
                return BannerViewHolder(it, true)
            }
        }
    }

    /**
     * Data Binding でバインドするViewの集合
     */
    private val binding: EcModuleItemBannerContentBinding = EcModuleItemBannerContentBinding.bind(view)

    /**
     * バナー要素のデータ
     */
    lateinit var item: Item
    /**
     * リスナ
     */
    private var clickListener: ClickListener? = null
    /**
     * ViewPager ページ遷移リスナ
     */
    private var pageChangeListener: ViewPager.SimpleOnPageChangeListener? = null
    /**
     * 自動スクロール
     */
    private var autoScrollTask: Runnable? = null
    /**
     * ページ位置を表示するインジケーター
     */
    private var indicatorView: IndicatorView? = null

    /**
     * 自動スクロール処理の制御用Handler
     */
    private val handler: Handler by lazy {
        // Posting on the main looper makes the delayed page change run on the UI thread.
        Handler(Looper.getMainLooper())
    }

    override fun onBindViewHolder(item: Item?, listener: ClickListener?) {
        // A null item returns at once, leaving the views and listeners from the previous bind in
        // place.
        if (item == null) return
        this.item = item
        clickListener = listener

        // getRealSize gives the full display width, which is used below for the adapter's
        // screenWidth, the pager padding and the offscreen page count.
        val wm = binding.root.context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        wm.defaultDisplay.getRealSize(point)
        val deviceWidth = point.x

        // 複数画像表示かの判断
        val multiple = item.itemList.size > 1
        // Only one of the two indicator views is shown, and indicatorView refers to that one so
        // later updates reach the visible one.
        if(outIndicator){
            // インジケーターが外にある場合
            binding.indicatorLayout.visibility = View.GONE
            binding.outIndicatorLayout.visibility = View.VISIBLE
            indicatorView = binding.outIndicatorLayout
        } else {
            // インジケーターが画像の下部に出る場合（トップ）
            binding.indicatorLayout.visibility = View.VISIBLE
            binding.outIndicatorLayout.visibility = View.GONE
            indicatorView = binding.indicatorLayout
        }

        // アダプタ生成
        val adapter = BannerPagerAdapter(
            if (clickListener != null)
                this
            else
                null, loadResultListener
        ).apply {
            // The holder is given to the adapter as its click listener only when a ClickListener
            // was supplied; otherwise the adapter gets null.
            setItems(item.itemList)
            setBasicAuth(item.basicUserName,item.basicPassword)
            screenWidth = deviceWidth
            imageViewTopMargin = item.bannerImageViewTopMargin
            imageViewVHorizontalMargin = item.bannerImageViewHorizontalMargin
            imageViewBottomMargin = item.bannerImageViewBottomMargin
            imageViewScaleType = item.bannerImageViewScaleType
            imageViewBackgroundColor = item.bannerImageViewBackgroundColor
            imageViewWidth = item.bannerImageViewWidth
            imageViewHeight = item.bannerImageViewHeight
            isCorrectItemSize = multiple
        }

        // アダプタをセット
        binding.pagerBanner.run {
            setAdapter(adapter)
            setScrollDuration(500)
        }

        // サイズを指定
        binding.pagerBanner.layoutParams?.let { params ->
            if(params is ViewGroup.MarginLayoutParams) {
                params.width = ViewGroup.MarginLayoutParams.MATCH_PARENT
                // The pager is as tall as one image plus its vertical margins, e.g. 200 + 10 + 10
                // = 220.
                params.height =
                    item.bannerImageViewHeight + item.bannerImageViewTopMargin + item.bannerImageViewBottomMargin
                binding.pagerBanner.layoutParams = params
            }
        }

        // 画像の中央寄せ
        val viewPadding = deviceWidth - item.bannerImageViewWidth - item.bannerImageViewHorizontalMargin
        // Left padding is the margin and right padding is deviceWidth - width - 2 * margin, e.g.
        // 1080, 900, 30 gives 30 and 120, leaving 930 = width + margin for each page.
        binding.pagerBanner.setPadding(item.bannerImageViewHorizontalMargin, 0, (viewPadding - item.bannerImageViewHorizontalMargin), 0)

        // With a single image the pager is not scrollable and no listener or timer is set up.
        binding.pagerBanner.canScroll = multiple
        // 複数画像の場合のみスクロールさせる
        if (multiple) {

            // 画面内に収まるページ数を小数点以下切り上げで算出する
            val itemSpaceWidth = item.bannerImageViewWidth + (item.bannerImageViewHorizontalMargin)
            // For example, 1080 / (900 + 30 + 30) = 1.125 rounds up to 2 pages kept offscreen.
            val page = ceil(
                deviceWidth.toDouble() / (itemSpaceWidth + (item.bannerImageViewHorizontalMargin))
            ).toInt()
            binding.pagerBanner.offscreenPageLimit = page
            // 先頭としたい位置をセット
            val position = (adapter.count / 2).let { p-> p - ( p % (item.itemList.size))}
            // Half the adapter count is rounded down to a multiple of the list size, e.g. count
            // 1000 and 3 images give 500 - 2 = 498, matching the indicator being set to 0 below.
            binding.pagerBanner.currentItem = position

            // Every selection, by swipe or by the timer, updates the indicator, restarts the timer
            // from the new position and reports onFlick, so auto-scroll keeps chaining one page at
            // a time.
            pageChangeListener = object : ViewPager.SimpleOnPageChangeListener(){
                override fun onPageSelected(position: Int) {
                    // 実際のリストインデックスに返還してインジケータを更新
                    val bannerItemPosition = adapter.getBannerItemPosition(position)
                    indicatorView?.updateSelectIndicator(bannerItemPosition)

                    startAutoScroll(position)
                    // クリックリスナに流す
                    clickListener?.onFlick(bannerItemPosition)
                }
            }
            pageChangeListener?.let { binding.pagerBanner.addOnPageChangeListener(it) }

            // 自動スクロールスタート
            startAutoScroll(position)
        }

        // インジケータをセット
        val indicatorSize = item.itemList.size
        // With a single image the indicator is hidden; otherwise it is sized to the list and reset
        // to the first entry.
        indicatorView?.let {
            if (multiple) {
                with(it){
                    setIndicatorSize(indicatorSize)
                    updateSelectIndicator(0)
                    visibility = View.VISIBLE
                }
            } else it.visibility = View.GONE
        }
    }
    /**
     * 自動スクロールスタート
     */
    fun startAutoScroll(page : Int){
        // 元の自動スクロール処理を削除
        autoScrollTask?.let { handler.removeCallbacks(it) }
        // Removing the old task first keeps at most one advance pending, so a manual swipe
        // restarts the full interval.
        autoScrollTask = null
        // intervalが0の時はタイマーをかけない
        if(item.bannerInterval > 0){
            // The target page is fixed when the task is scheduled, e.g. 498 moves to 499 after
            // 3000 ms by default, and the resulting onPageSelected schedules the next step.
            autoScrollTask = Runnable { binding.pagerBanner.currentItem = page + 1 }
            autoScrollTask?.let { handler.postDelayed(it,item.bannerInterval) }
        }
    }

    /**
     * アイテムクリック時の処理
     * Adapterからの通知により動作
     */
    override fun onItemClick(position: Int) {
        // The position is passed on exactly as the adapter reports it.
        clickListener?.onClick(position)
    }

    /**
     * Viewが再利用されるときの処理
     */
    override fun onViewRecycled() {
        // 自動スクロール処理を削除
        autoScrollTask?.let { handler.removeCallbacks(it) }
        // Cancelling here stops a pending advance from changing the pager after the row is reused.
        autoScrollTask = null

        // ページ切り替えリスナ削除
        pageChangeListener?.let { binding.pagerBanner.removeOnPageChangeListener(it) }
        pageChangeListener = null

        // リスナを削除
        clickListener = null

        // Viewの参照を削除
        binding.unbind()
    }
    /**
     * 画像がロードできなかった場合にダミー画像に変換する処理
     */
    override fun setErrorThumbnailImage(){
        // The cast assumes onBindViewHolder has already set a BannerPagerAdapter; equal width and
        // height, including both left at 0, pick the square dummy, e.g. 300 x 300, and anything
        // else picks the rectangle.
        with(binding.pagerBanner.adapter as BannerPagerAdapter){
            dummyThumbnailImage =
                if (imageViewWidth == imageViewHeight)
                    LayoutConfiguration.dummyImageSquareDrawable
                else
                    LayoutConfiguration.dummyImageRectangleDrawable
        }
    }
}
