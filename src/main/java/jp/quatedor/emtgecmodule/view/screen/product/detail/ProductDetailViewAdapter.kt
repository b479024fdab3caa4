/*
 * RecyclerView adapter for the detail screen with a fixed layout: row 0 is the image carousel and
 * row 1 the content. Both rows appear only once detailData is set, and setting it rebinds
 * everything. Binding maps DetailData fields into each holder's Item and forwards holder clicks to
 * the listener together with the detail data.
 */
package jp.quatedor.emtgecmodule.view.screen.product.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.quatedor.emtgecmodule.model.view.ProductDetailViewModel
import jp.quatedor.emtgecmodule.view.component.viewholder.BaseViewHolder
import jp.quatedor.emtgecmodule.view.component.viewholder.ProductDetailContentViewHolder
import jp.quatedor.emtgecmodule.view.component.viewholder.banner.BannerViewHolder

/**
 * Two rows: the image carousel and the product's texts with its favourite button.
 */
class ProductDetailViewAdapter(private val context: Context, var listener: IProductDetailViewListener?) :
    RecyclerView.Adapter<BaseViewHolder<*, *>>() {

    var detailData: ProductDetailViewModel.DetailData? = null
        set(value) {
            field = value
            // Every set rebinds both rows, even when the value is unchanged.
            notifyDataSetChanged()
        }

    /**
     * 0 rows before data arrives, so nothing is bound from a null model.
     */
    override fun getItemCount(): Int = if (detailData == null) 0 else 2

    /**
     * The position doubles as the view type: 0 is the banner, any other value the content holder.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) BannerViewHolder.createInstanceOutIndicator(inflater, parent)
        else ProductDetailContentViewHolder.createInstance(inflater, parent)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        // Guards a bind that runs after detailData was cleared.
        val data = detailData ?: return
        if (holder is BannerViewHolder) {
            // The carousel is square: width and height are both the screen width, so 1080 px gives
            // 1080×1080. FIT_CENTER scales other aspect ratios to fit inside it.
            val width = context.resources.displayMetrics.widthPixels
            holder.onBindViewHolder(
                BannerViewHolder.Item(
                    itemList = data.images.map { BannerViewHolder.Item.BannerData(it, it) },
                    bannerImageViewWidth = width,
                    bannerImageViewHeight = width,
                    bannerImageViewScaleType = android.widget.ImageView.ScaleType.FIT_CENTER,
                    bannerInterval = 0
                ),
                object : BannerViewHolder.ClickListener {
                    override fun onClick(position: Int) {
                        // position is the image index; the current data goes with it, so the
                        // fragment can look up images and largeImages.
                        listener?.onSelectBanner(data, position)
                    }

                    override fun onFlick(position: Int) {
                        listener?.onFlickBanner(data, position)
                    }
                })
        } else if (holder is ProductDetailContentViewHolder) {
            holder.onBindViewHolder(
                ProductDetailContentViewHolder.Item(
                    productId = data.productId,
                    categoryName = data.categoryName,
                    name = data.name,
                    price = data.taxInPrice,
                    basePrice = data.basePriceOnScreen,
                    comments = data.detailTexts,
                    isFavorite = data.isFavorite,
                    newLabel = data.productFlag.firstOrNull { it.status == "NEW" }?.status ?: "",
                    productNoticeDetail = data.productNoticeDetail,
                    fcProductsType = data.fcProductsType,
                    productFlagDataList = data.productFlag.filter { it.status != "NEW" }.map { ProductDetailContentViewHolder.Item.ProductFlagData(it.status) },
                    isPurchaseEnable = data.isPurchaseEnable
                ),
                object : ProductDetailContentViewHolder.ClickListener {
                    override fun onLinkUrlClick(url: String) {
                        listener?.onLinkUrlClick(url)
                    }

                    override fun onFavoriteSelect(isSelected: Boolean) {
                        listener?.onSelectFavorite(isSelected)
                    }
                })
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder<*, *>) {
        super.onViewRecycled(holder)
        // Forwards the recycle to the holder's own hook after the base call.
        holder.onViewRecycled()
    }
}
