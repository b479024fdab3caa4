/*
 * Shows favorite products in the same grid cells as the product list, binding FavoriteData into
 * ProductInfoViewHolder.Item with the favorite mark always on. Taps go to
 * IFavoriteListViewListener: a favorite tap passes the matching FavoriteData, and a cell tap
 * passes its productId and name. clearItems and setItems change the list without refreshing the
 * view, while removeItem refreshes it itself and reports when the list becomes empty.
 */
package jp.quatedor.emtgecmodule.view.screen.shop.favorite

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import jp.quatedor.emtgecmodule.model.view.FavoriteListViewModel
import jp.quatedor.emtgecmodule.utility.Logger
import jp.quatedor.emtgecmodule.view.component.BaseGridRecyclerViewAdapter
import jp.quatedor.emtgecmodule.view.component.viewholder.BaseViewHolder
import jp.quatedor.emtgecmodule.view.component.viewholder.ProductInfoViewHolder

class FavoriteListAdapter(
    val context: Context,
    private val spanCount: Int,
    var listener: IFavoriteListViewListener?
) :
    BaseGridRecyclerViewAdapter(context, spanCount) {

    val items = ArrayList<FavoriteListViewModel.FavoriteData>()

    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        val viewHolder = (holder as? ProductInfoViewHolder) ?: return
        val itemData: FavoriteListViewModel.FavoriteData? = items[position]
        // Same conversion as the product list, except every row is marked favorite; flags [NEW]
        // give isNew true and no badges.
        val item = ProductInfoViewHolder.Item(
            position = position,
            productId = itemData?.productId ?: "",
            thumbnail = itemData?.thumbnail ?: "",
            title = itemData?.name ?: "",
            price = itemData?.price ?: "",
            basePrice = itemData?.basePrice ?: "",
            productNoticeDetail = itemData?.productNoticeDetail ?: "",
            fcProductsType = itemData?.fcProductsType ?: "",
            isNew = itemData?.productFlag?.any { it.status == "NEW" } ?: false,
            isFavorite = true,
            productFlagDataList = itemData?.productFlag
                ?.filter { it.status != "NEW" }
                ?.map {
                    ProductInfoViewHolder.Item.ProductFlagData(
                        text = it.status,
                        textColor = it.textColor,
                        backgroundColor = it.color
                    )
                }
                ?: emptyList()
        )
        viewHolder.onBindViewHolder(
            item,
            listener = object : ProductInfoViewHolder.ClickListener {
                // isSelected is not passed on; the row is found by product id, and what happens to
                // it is left to the listener.
                override fun onFavoriteClick(id: String, isSelected: Boolean) {
                    items.first { it.productId == id }.let {
                        listener?.onSelectFavorite(it)
                    }
                }

                override fun onItemClick(position: Int) {
                    Logger.start("id=${position}")
                    items[position].apply {
                        listener?.onSelectItem(productId, name)
                    }
                }
            }
        )
    }

    override fun onViewRecycled(holder: BaseViewHolder<*, *>) {
        // Other holder types get no recycle handling.
        val viewHolder = (holder as? ProductInfoViewHolder) ?: return
        viewHolder.onViewRecycled()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        return (ProductInfoViewHolder.createInstance(LayoutInflater.from(parent.context), parent))
    }

    /**
     * Half the span count with integer division, so spanCount 2 gives span 1, two cells per row.
     */
    override fun spanSizeFor(position: Int): Int {
        // 2分の1にする
        return spanCount.div(2)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun clearItems() {
        items.clear()
    }

    /**
     * アイテムを新規追加
     * @param favoriteDataList 追加対象のリスト
     */
    fun setItems(favoriteDataList: List<FavoriteListViewModel.FavoriteData>) {
        // Appends only; call clearItems first to replace the list.
        items.addAll(favoriteDataList)
    }

    /**
     * アイテムを削除
     * @param favoriteData 削除対象
     */
    fun removeItem(favoriteData: FavoriteListViewModel.FavoriteData) {
        // Removes the first element equal to favoriteData; the empty-list callback fires before
        // the full refresh.
        items.remove(favoriteData)
        if (items.isEmpty()) listener?.onFavoriteItemsEmpty()
        notifyDataSetChanged()
    }


}
