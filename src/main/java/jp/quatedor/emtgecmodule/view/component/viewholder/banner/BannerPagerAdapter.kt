/*
 * Supplies the pages of a ViewPager that shows banner images. Each page is inflated from a
 * binding, then sized and given margins from the public fields, and its thumbnail is loaded
 * through WrapGlide with the stored basic-auth credentials. When isCorrectItemSize is true, the
 * pager reports a huge count and page indices wrap onto the item list, so scrolling never ends.
 * The layout fields and credentials are read only inside instantiateItem, so changing them affects
 * only pages created afterwards.
 */
package jp.quatedor.emtgecmodule.view.component.viewholder.banner

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.viewpager.widget.PagerAdapter
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleBannerItemBinding
import jp.quatedor.emtgecmodule.utility.WrapGlide

/**
 * Banner ViewPager Adapter
 *
 * @property itemClickListener IOnItemClickListener
 * @property loadResultListener LoadResultListener
 */
class BannerPagerAdapter(
        private val itemClickListener: IOnItemClickListener?,
        private val loadResultListener: WrapGlide.LoadResultListener?) : PagerAdapter() {

    /**
     * Backing list for the pages; it is appended to by setItems and emptied by clearItems.
     */
    private val items = ArrayList<BannerViewHolder.Item.BannerData>()
    private var basicAuthUser: String = ""
    private var basicAuthPass: String = ""
    /**
     * Switches on looping mode, which affects getCount, the index wrapping and the horizontal
     * offset of each page.
     */
    var isCorrectItemSize: Boolean = false
    var screenWidth: Int = 0
    var imageViewTopMargin: Int = 0
    var imageViewBottomMargin: Int = 0
    var imageViewVHorizontalMargin: Int = 0
    var imageViewWidth: Int = 0
    var imageViewHeight: Int = 0
    @ColorInt var imageViewBackgroundColor: Int? = null
    var imageViewScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
    @DrawableRes var dummyThumbnailImage: Int = 0

    private lateinit var binding: EcModuleBannerItemBinding

    // In looping mode the page index is wrapped onto the item list
    fun getBannerItemPosition(position: Int): Int {
        // With 3 items, page 7 maps to item 1; in looping mode the list must not be empty, since
        // the modulo would divide by zero.
        return if (this.isCorrectItemSize) position % items.size
        else position
    }

    fun setItems(bannerDataList: List<BannerViewHolder.Item.BannerData>) {
        // Appends rather than replaces, so callers call clearItems first to swap the content.
        this.items.addAll(bannerDataList)
        this.notifyDataSetChanged()
    }

    fun clearItems() {
        // Does not notify the pager, so the change shows only after a later notifyDataSetChanged,
        // such as the one in setItems.
        this.items.clear()
    }

    fun setBasicAuth(userName: String, pass: String) {
        this.basicAuthUser = userName
        this.basicAuthPass = pass
    }

    override fun getCount(): Int {
        return if (this.isCorrectItemSize) Int.MAX_VALUE
        else this.items.size
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // Pages are matched by identity with the root view that instantiateItem returns.
        return view === any
    }

    @SuppressLint("CheckResult")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The binding is replaced on every page, and the dummy thumbnail is applied to each page
        // as it is created.
        binding = EcModuleBannerItemBinding.inflate(LayoutInflater.from(container.context), container, false)

        val p = getBannerItemPosition(position)
        val data = items[p]
        (binding.imageThumbnail.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.width = imageViewWidth
            it.height = imageViewHeight
            val m = this.imageViewVHorizontalMargin
            it.setMargins(m, this.imageViewTopMargin, m, this.imageViewBottomMargin)
            binding.imageThumbnail.layoutParams = it
            binding.imageThumbnail.scaleType = this.imageViewScaleType
        }
        if (screenWidth > 0) {
            binding.root.translationX = when {
                // Example: screenWidth 1080, width 800 and margin 20 give (1080 - 820) / 2 - 30 =
                // 100 px.
                this.isCorrectItemSize -> (screenWidth - (imageViewWidth + this.imageViewVHorizontalMargin)) / 2f - 1.5f * this.imageViewVHorizontalMargin
                else -> 0f
            }
        }
        this.imageViewBackgroundColor?.let { binding.imageThumbnail.setBackgroundColor(it) }
        if (this.dummyThumbnailImage != 0) binding.imageThumbnail.setImageResource(this.dummyThumbnailImage)

        // An equal width and height picks the square fallback image for failed loads.
        val errorDrawable = when {
            imageViewWidth == imageViewHeight -> LayoutConfiguration.dummyImageSquareDrawable
            else -> LayoutConfiguration.dummyImageRectangleDrawable
        }
        val glideBuilder = WrapGlide.with(binding.root.context)
                .load(
                        data.thumbnail,
                        this.basicAuthUser,
                        this.basicAuthPass
                )
                .setListener(loadResultListener)
                .signature(WrapGlide.CacheTime.DAY_7)
        glideBuilder.error(errorDrawable).into(binding.imageThumbnail)
        // Clicks are wired only when a listener exists and the item has a detail URL; the listener
        // receives the wrapped item index, not the page index.
        if (this.itemClickListener != null && data.detailUrl.isNotEmpty()) {
            binding.root.setOnClickListener { this.itemClickListener.onItemClick(p) }
        }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        val frameLayout = any as? FrameLayout
        // Drops the image from a removed page's thumbnail; nothing is cleared if the page is not a
        // FrameLayout.
        frameLayout?.findViewById<ImageView>(R.id.image_thumbnail)?.setImageDrawable(null)
        container.removeView(frameLayout)
    }

    interface IOnItemClickListener {
        fun onItemClick(position: Int)
    }
}
