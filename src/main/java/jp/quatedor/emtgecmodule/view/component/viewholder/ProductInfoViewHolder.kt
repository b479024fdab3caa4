/*
 * Binds one product cell in a list: a thumbnail loaded through WrapGlide, a row of coloured
 * labels, title, prices and a favourite heart. createInstance inflates the layout and wraps it,
 * onBindViewHolder fills the views from an Item and wires clicks to a ClickListener, and
 * onViewRecycled clears the thumbnail and the label row before the holder is reused. Labels are
 * ProductLabelView instances built at bind time and appended to shopStatusList in a fixed order:
 * product type, then each flag, then the notice. updateFavorite lets the caller change the heart's
 * selected state without a full rebind.
 */
package jp.quatedor.emtgecmodule.view.component.viewholder

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleItemProductInfoContentBinding
import jp.quatedor.emtgecmodule.utility.Logger
import jp.quatedor.emtgecmodule.utility.WrapGlide

class ProductInfoViewHolder private constructor(view: View) : BaseViewHolder<ProductInfoViewHolder.Item, ProductInfoViewHolder.ClickListener>(view) {

    private val binding: EcModuleItemProductInfoContentBinding = EcModuleItemProductInfoContentBinding.bind(view)

    /**
     * Clearing shopStatusList here matters because onBindViewHolder only appends labels, so a
     * holder bound again without this would also show the previous product's labels.
     */
    override fun onViewRecycled() {
        binding.apply {
            shopThumbnail.setImageDrawable(null)
            shopStatusList.removeAllViews()
            unbind()
        }
    }

    /**
     * Shows the same square placeholder that the bind passes to error() for a failed load.
     */
    override fun setErrorThumbnailImage() {
        Logger.e("setErrorThumbnailImage")
        binding.shopThumbnail.setImageResource(LayoutConfiguration.dummyImageSquareDrawable)
    }

    override fun onBindViewHolder(item: Item?, listener: ClickListener?) {
        // A null item leaves every view as it was, including click listeners set by an earlier
        // bind.
        item ?: return
        binding.apply {
            val context = root.context
            // The image is scaled with fitCenter inside shopThumbnail, and a failed load shows the
            // square placeholder.
            WrapGlide.with(context)
                    .load(item.thumbnail, "<basic-auth-user>", "<basic-auth-password>")
                    .setListener(loadResultListener)
                    .signature(WrapGlide.CacheTime.DAY_7)
                    .error(LayoutConfiguration.dummyImageSquareDrawable)
                    .fitCenter()
                    .into(shopThumbnail)
            shopThumbnail.setBackgroundColor(LayoutConfiguration.productItemCellImageBackgroundColor)
            // An empty fcProductsType adds no label; otherwise it is always the first label in the
            // row.
            if(item.fcProductsType.isNotEmpty()) {
                val label = ProductLabelView(context)
                label.applyPadding()
                label.text = item.fcProductsType
                label.typeface = LayoutConfiguration.productItemCellLabelTextFont
                label.gravity = Gravity.CENTER
                label.setTextColor(LayoutConfiguration.fcProductsLabelTextColor)
                label.setBackgroundColor(LayoutConfiguration.fcProductsLabelBackgroundColor)
                shopStatusList.addView(label)
            }
            // Both flag images follow isNew, so the text and its background always show or hide
            // together.
            shopFlagTextImage.visibility = if(item.isNew) View.VISIBLE else View.GONE
            shopFlagBackgroundImage.visibility = if(item.isNew) View.VISIBLE else View.GONE
            shopFlagTextImage.setColorFilter(LayoutConfiguration.newLabelTextImageColor)
            shopFlagBackgroundImage.setColorFilter(LayoutConfiguration.newLabelBackgroundImageColor)
            // Each flag gets its own label in list order with its own colours; font and centring
            // stay at ProductLabelView's bold, centred defaults since neither is set here.
            item.productFlagDataList.forEach {
                val label = ProductLabelView(context)
                label.applyPadding()
                label.text = it.text
                label.setTextColor(it.textColor)
                label.setBackgroundColor(it.backgroundColor)
                shopStatusList.addView(label)
            }
            if(item.productNoticeDetail.isNotEmpty()) {
                val label = ProductLabelView(context)
                label.applyPadding()
                label.text = item.productNoticeDetail
                label.typeface = LayoutConfiguration.productNoticeLabelTextFont
                label.gravity = Gravity.CENTER
                label.setTextColor(LayoutConfiguration.productNoticeLabelTextColor)
                label.setBackgroundColor(LayoutConfiguration.productNoticeLabelBackgroundColor)
                shopStatusList.addView(label)
            }
            shopTitle.text = item.title
            shopTitle.typeface = LayoutConfiguration.productItemCellNameTextFont
            shopTitle.setTextColor(LayoutConfiguration.productItemCellTextColor)
            shopPrice.text = item.price
            shopPrice.typeface = LayoutConfiguration.productItemCellPriceTextFont
            shopPrice.setTextColor(LayoutConfiguration.productItemCellTextColor)
            shopBasePrice.text = item.basePrice
            shopBasePrice.typeface = LayoutConfiguration.productItemCellPriceTextFont
            // Assigning paintFlags replaces every other paint flag, which is why anti-aliasing is
            // switched back on right after.
            shopBasePrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            shopBasePrice.paint.isAntiAlias = true
            // An empty basePrice hides the struck-through price entirely.
            shopBasePrice.isVisible = item.basePrice.isNotEmpty()
            shopBasePrice.setTextColor(LayoutConfiguration.productItemCellBasePriceTextColor)
            shopFavorite.setColorFilter(LayoutConfiguration.favoriteIconBaseColor)
            shopFavorite.isSelected = item.isFavorite
            // Reports the heart's current selected state without toggling it; the heart changes
            // only through a rebind or updateFavorite.
            shopFavorite.setOnClickListener { listener?.onFavoriteClick(item.productId, it.isSelected) }
            // Reports item.position captured at bind time, not the holder's current adapter
            // position.
            root.setOnClickListener { listener?.onItemClick(item.position) }
        }
    }

    fun updateFavorite(isSelected: Boolean) {
        binding.shopFavorite.isSelected = isSelected
    }

    interface ClickListener {
        fun onItemClick(position: Int)
        fun onFavoriteClick(id: String, isSelected: Boolean)
    }

    data class Item(
            val position: Int,
            val productId: String,
            val thumbnail: String,
            val title: String,
            val price: String,
            val basePrice: String,
            val productNoticeDetail: String,
            val fcProductsType: String,
            val isNew: Boolean,
            val productFlagDataList: List<ProductFlagData>,
            var isFavorite: Boolean
    ) {
        /**
         * If the first entry of productLabelTextColors is null the text defaults to white; the
         * background defaults to black.
         */
        data class ProductFlagData(
                val text: String,
                val textColor: Int = ECModuleConfiguration.productLabelTextColors[0] ?: Color.WHITE,
                val backgroundColor: Int = Color.BLACK
        )
    }
    /**
     * A text label whose measured height depends on heightMode: the wrapped text height after
     * applyPadding, a width-derived height otherwise.
     */
    private class ProductLabelView(context: Context): AppCompatTextView(context) {
        private var heightMode = 0

        init {
            val pxSizeSmall = resources.getDimension(R.dimen.text_size_small)
            // getDimension returns pixels while the textSize setter takes sp, so dividing by
            // density keeps the dimen's own number: 24px at density 2 becomes 12.
            textSize = pxSizeSmall / resources.displayMetrics.density
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.BLACK)
        }
        fun applyPadding(){
            val padding = resources.getDimensionPixelSize(R.dimen.goods_info_content_banner_padding)
            setPadding(padding, padding, padding, padding)
            // Every label built in this class calls this before being added, so all of them take
            // the wrap-content branch in onMeasure.
            heightMode = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // Without applyPadding the height is a fixed ratio of the measured width
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            val width = measuredWidth
            // Example of the other branch: a 400px-wide label gets 400 * 0.1445 = 57.8, truncated
            // to 57px.
            val height: Number = if(heightMode == ViewGroup.LayoutParams.WRAP_CONTENT) measuredHeight else width * 0.1445
            setMeasuredDimension(width, height.toInt())
        }
    }

    companion object {
        fun createInstance(inflater: LayoutInflater, parent: ViewGroup?): ProductInfoViewHolder {
            // attachToRoot is false so the list, not the inflater, adds the row to parent.
            val view = inflater.inflate(R.layout.ec_module_item_product_info_content, parent, false)
            return ProductInfoViewHolder(view)
        }
    }
}
