/*
 * Feeds a grid RecyclerView with product cells. On bind, each ItemData in the list is turned into
 * a ProductInfoViewHolder.Item, and taps on a cell come back through an anonymous click listener
 * that forwards them to IProductListViewListener. The public methods below change the list and
 * each item's favorite flag without notifying the RecyclerView, so callers must refresh the view
 * after calling them.
 */
package jp.quatedor.emtgecmodule.view.screen.product.productlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import jp.quatedor.emtgecmodule.model.view.ProductListViewModel
import jp.quatedor.emtgecmodule.utility.Logger
import jp.quatedor.emtgecmodule.view.component.BaseGridRecyclerViewAdapter
import jp.quatedor.emtgecmodule.view.component.viewholder.BaseViewHolder
import jp.quatedor.emtgecmodule.view.component.viewholder.ProductInfoViewHolder

/**
 * maxColumn sizes each cell as half the grid's columns; listener may be null, and then taps are
 * ignored.
 */
class ProductListAdapter(context: Context, private val maxColumn: Int, var listener: IProductListViewListener?) :
    BaseGridRecyclerViewAdapter(context, maxColumn) {

    /** アイテムリスト */
    private val items = ArrayList<ProductListViewModel.ItemData>()

    /** 取得している商品データのサイズ */
    override fun getItemCount(): Int {
        return items.size
    }

    /** セルの内容を変更するときに呼ばれる */
    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        val viewHolder = holder as? ProductInfoViewHolder ?: return
        Logger.start()
        val itemData = items[position] as? ProductListViewModel.ItemData
        // Missing fields become empty strings or false. The NEW flag only sets isNew and is left
        // out of the badge list, so flags [NEW, SALE] give isNew true and one SALE badge.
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
            isFavorite = itemData?.isFavorite ?: false,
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
        Logger.start()
        viewHolder.onBindViewHolder(
            item = item,
            listener = object : ProductInfoViewHolder.ClickListener {
                // The item is found by product id rather than by the bound position, and its index
                // in items is what the listener gets, for later use with updateFavorite.
                override fun onFavoriteClick(id: String, isSelected: Boolean) {
                    // お気に入り
                    val favorite: ProductListViewModel.ItemData
                    val index = items.indexOfFirst { it.productId == id }
                    favorite = items[index]
                    listener?.apply {
                        onSelectFavorite(favorite, index, isSelected)
                    }
                }

                override fun onItemClick(position: Int) {
                    // コンテンツ選択
                    listener?.onSelectContents(items[position])
                }
            }
        )
    }

    override fun onViewRecycled(holder: BaseViewHolder<*, *>) {
        super.onViewRecycled(holder)
        holder.onViewRecycled()
    }

    /** viewTypeに対してどのViewHolderを用意するか */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductInfoViewHolder {
        return (ProductInfoViewHolder.createInstance(LayoutInflater.from(parent.context), parent))
    }

    /**
     * Integer division: maxColumn 4 gives span 2, two cells per row; maxColumn 3 gives span 1.
     */
    override fun spanSizeFor(position: Int): Int {
        // 2分の1にする
        return maxColumn.div(2)
    }

    /**
     * アイテムリストをクリアする
     */
    fun clearItemDataList() {
        Logger.start()
        items.clear()
    }

    /**
     * ItemListへ新規追加
     * @param goodsDataList 追加対象のリスト
     */
    fun setItemData(goodsDataList: List<ProductListViewModel.ItemData>) {
        Logger.start("goodsDataList.size=${goodsDataList.size}")
        // Appends to the current list, so call clearItemDataList first to replace it.
        items.addAll(goodsDataList)
    }

    /**
     * お気に入りアイテムがお気に入りかどうかを更新する
     * @param goodsDataList お気に入りリスト
     */
    fun updateAllFavorite(goodsDataList: List<ProductListViewModel.ItemData>) {
        Logger.start()
        // Each item takes the flag of the first entry with the same productId, and items with no
        // match keep theirs; items A and B with the list [A not favorite] turn A off and leave B
        // as it was.
        for (i in items) {
            val goodsData = goodsDataList.firstOrNull { i.productId == it.productId }
            goodsData ?: continue
            i.isFavorite = goodsData.isFavorite
        }
    }

    /**
     * お気に入り追加時に対象の商品のお気に入り状態を更新する
     * @param position お気に入り対象商品の位置
     * @param isSelected お気に入り状態
     */
    fun updateFavorite(position: Int, isSelected: Boolean) {
        // Changes the item in place; position is an index into items as reported through
        // onSelectFavorite.
        Logger.start()
        (items[position] as? ProductListViewModel.ItemData)?.isFavorite = isSelected
    }

    /**
     * リスナを削除する
     */
    fun removeGoodsViewListener() {
        Logger.start()
        // After this, both click callbacks do nothing, since they call the listener only when it
        // is set.
        listener = null
    }
}
