/*
 * Lays out the shop top grid in MAX_COLUMN columns, where banner and title rows span the full
 * width and each product takes one column. Assigning items redraws everything. Each row's subtype
 * selects an ItemType whose ordinal is the view type, and onCreateViewHolder turns that ordinal
 * back into the type to pick a holder. Clicks go through small listener objects built around this
 * adapter.
 */
package jp.quatedor.emtgecmodule.view.screen.shop.top

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import jp.quatedor.emtgecmodule.model.view.ShopViewModel
import jp.quatedor.emtgecmodule.view.component.BaseGridRecyclerViewAdapter
import jp.quatedor.emtgecmodule.view.component.viewholder.BaseViewHolder
import jp.quatedor.emtgecmodule.view.component.viewholder.ContentsTitleViewHolder
import jp.quatedor.emtgecmodule.view.component.viewholder.ProductInfoViewHolder
import jp.quatedor.emtgecmodule.view.component.viewholder.banner.BannerViewHolder

/**
 * Shop top rows: the banner carousel and the section title take a whole row, products two a row.
 */
class ShopViewAdapter(private val context: Context, var listener: IShopViewListener?) :
    BaseGridRecyclerViewAdapter(context, MAX_COLUMN) {

    companion object {
        const val MAX_COLUMN = 2
    }

    /**
     * Ordinals serve as view type ids in both directions, so this order only needs to stay
     * consistent with itself.
     */
    enum class ItemType {
        BANNER,
        TITLE,
        ITEM_CONTENT
    }

    var items: List<ShopViewModel.ShopData> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    /**
     * The when has no else branch, so adding a ShopData subtype needs a case here and in
     * onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ShopViewModel.ShopData.BannerData -> ItemType.BANNER.ordinal
        is ShopViewModel.ShopData.TitleData -> ItemType.TITLE.ordinal
        is ShopViewModel.ShopData.ProductData -> ItemType.ITEM_CONTENT.ordinal
    }

    /**
     * With a banner, a title and five products, the banner and the title each fill a row, and the
     * products sit two, two and one.
     */
    override fun spanSizeFor(position: Int): Int =
        if (getItemViewType(position) == ItemType.ITEM_CONTENT.ordinal) 1 else MAX_COLUMN

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is always an ordinal produced by getItemViewType, so the index is in range.
        return when (ItemType.values()[viewType]) {
            ItemType.BANNER -> BannerViewHolder.createInstanceOutIndicator(inflater, parent)
            ItemType.TITLE -> ContentsTitleViewHolder.createInstance(inflater, parent)
            ItemType.ITEM_CONTENT -> ProductInfoViewHolder.createInstance(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        // Each branch casts the holder created for this position's view type. For products, any
        // flag with status NEW becomes the isNew marker and is left out of the flag list.
        when (val data = items[position]) {
            is ShopViewModel.ShopData.BannerData -> {
                // The banner fills the screen width and keeps the first banner's aspect ratio.
                val width = context.resources.displayMetrics.widthPixels
                val first = data.itemDataList.firstOrNull()
                // The arithmetic is integer: a 1080-pixel screen and a first banner of 750 by 300
                // give 1080 * 300 / 750 = 432. With no banners, or a first width of zero, the
                // height is half the width, 540 here.
                val height = if (first != null && first.width > 0) width * first.height / first.width else width / 2
                (holder as BannerViewHolder).onBindViewHolder(
                    BannerViewHolder.Item(
                        itemList = data.itemDataList.map { BannerViewHolder.Item.BannerData(it.thumbnail, it.detailUrl) },
                        bannerImageViewWidth = width,
                        bannerImageViewHeight = height
                    ),
                    ShopBannerClickListener(this)
                )
            }
            is ShopViewModel.ShopData.TitleData ->
                (holder as ContentsTitleViewHolder).onBindViewHolder(
                    ContentsTitleViewHolder.Item(data.id, data.title, true),
                    ShopContentsTitleClickListener(this)
                )
            is ShopViewModel.ShopData.ProductData ->
                (holder as ProductInfoViewHolder).onBindViewHolder(
                    ProductInfoViewHolder.Item(
                        position = position,
                        productId = data.productId,
                        thumbnail = data.thumbnail,
                        title = data.name,
                        price = data.price,
                        basePrice = data.basePrice,
                        productNoticeDetail = data.productNoticeDetail,
                        fcProductsType = data.fcProductsType,
                        isNew = data.productFlag.any { it.status == "NEW" },
                        productFlagDataList = data.productFlag.filter { it.status != "NEW" }.map {
                            ProductInfoViewHolder.Item.ProductFlagData(it.status, it.textColor, it.color)
                        },
                        isFavorite = data.isFavorite
                    ),
                    ShopOfficialGoodsInfoClickListener(this, ItemType.ITEM_CONTENT)
                )
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder<*, *>) {
        super.onViewRecycled(holder)
        // Lets the holder release what it bound after RecyclerView has done its own recycling.
        holder.onViewRecycled()
    }
}
