/*
 * Turns a flat list of filter choices into RecyclerView rows grouped under sort, sale-status and
 * category headers, and passes taps to the listener. setItems and update rewrite the shared items
 * list, rebuild rows from it and redraw everything. The count, view types and binding all read
 * rows, not items. Category rows carry their child categories and an expanded flag taken from
 * expandedIds, which no rebuild clears. A tap on a category, nested or not, is resolved by a
 * depth-first search through the category tree in items.
 */
package jp.quatedor.emtgecmodule.view.screen.product.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.model.view.SearchCategoryViewModel.SearchCategoryData
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.StoreProductListApiRequest
import jp.quatedor.emtgecmodule.view.component.viewholder.BaseViewHolder
import jp.quatedor.emtgecmodule.view.component.viewholder.SearchCategoryHeaderViewHolder
import jp.quatedor.emtgecmodule.view.component.viewholder.SearchCategoryItemViewHolder
import jp.quatedor.emtgecmodule.view.component.viewholder.SearchItemViewHolder

/**
 * The filter rows under three headers: sort order, sale status and category.
 */
class SearchCategoryViewAdapter(private val context: Context, var listener: Listener?) :
    RecyclerView.Adapter<BaseViewHolder<*, *>>() {

    interface Listener {
        fun onSelectItem(item: SearchCategoryData)
    }

    /**
     * A section title row; it exists only inside rows and maps to view type 0.
     */
    private class Header(val title: String)

    /**
     * Changed in place, so a list handed out earlier shows the current choices.
     */
    val items = ArrayList<SearchCategoryData>()

    /**
     * Copies list into the existing items instance instead of replacing it, then runs update with
     * an identity transform so rows are rebuilt and the view redrawn.
     */
    fun setItems(list: List<SearchCategoryData>) {
        items.clear()
        items.addAll(list)
        update { it }
    }

    /**
     * Replaces each item with transform(item) at the same index, for example a transform that
     * marks one SortItem selected and clears the others. rows is rebuilt afterwards because it
     * still holds the old item objects.
     */
    fun update(transform: (SearchCategoryData) -> SearchCategoryData) {
        for (i in items.indices) items[i] = transform(items[i])
        rows = buildRows()
        notifyDataSetChanged()
    }

    /**
     * Category ids whose rows are expanded; setItems and update leave it alone, so an id stays
     * expanded across reloads while it is still present.
     */
    private val expandedIds = HashSet<String>()
    private var rows: List<Any> = emptyList()

    /**
     * All three headers are added even when a section is empty, and items keep their relative
     * order within a section. With 3 sort, 2 status and 4 category items the result has 12 rows,
     * with headers at 0, 4 and 7. Items of any other subtype are left out.
     */
    private fun buildRows(): List<Any> {
        val list = ArrayList<Any>()
        list.add(Header(context.getString(R.string.search_category_sort_title)))
        list.addAll(items.filterIsInstance<SearchCategoryData.SortItem>())
        list.add(Header(context.getString(R.string.search_category_status_title)))
        list.addAll(items.filterIsInstance<SearchCategoryData.StatusItem>())
        list.add(Header(context.getString(R.string.search_category_category_title)))
        list.addAll(items.filterIsInstance<SearchCategoryData.CategoryItem>())
        return list
    }

    /**
     * The when covers every SortType, so a new constant needs its own string here; statusName
     * below works the same way.
     */
    fun sortName(type: StoreProductListApiRequest.SortType): String = context.getString(when (type) {
        StoreProductListApiRequest.SortType.NEW -> R.string.search_category_sort_new
        StoreProductListApiRequest.SortType.PRICE_CHEAP -> R.string.search_category_sort_price_cheap
        StoreProductListApiRequest.SortType.PRICE_HIGH -> R.string.search_category_sort_price_high
    })

    fun statusName(type: StoreProductListApiRequest.SaleStatus): String = context.getString(when (type) {
        StoreProductListApiRequest.SaleStatus.ALL -> R.string.search_category_status_all
        StoreProductListApiRequest.SaleStatus.SALE_AND_STOCK -> R.string.search_category_status_sale_and_stock
        StoreProductListApiRequest.SaleStatus.N0_STOCK_OR_OUT_OF_TERM -> R.string.search_category_status_no_stock
    })

    override fun getItemCount(): Int = rows.size

    /**
     * Sort and status rows share type 1; these numbers must match the cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (rows[position]) {
        is Header -> 0
        is SearchCategoryData.CategoryItem -> 2
        else -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> SearchCategoryHeaderViewHolder.createInstance(inflater, parent)
            2 -> SearchCategoryItemViewHolder.createInstance(inflater, parent)
            else -> SearchItemViewHolder.createInstance(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        // Each holder cast relies on getItemViewType having picked the matching holder for this
        // position. Sort and status rows use the enum name as the row id and report the bound row
        // itself, whatever id the click passes back.
        when (val row = rows[position]) {
            is Header -> (holder as SearchCategoryHeaderViewHolder).onBindViewHolder(SearchCategoryHeaderViewHolder.Item(row.title), null)
            is SearchCategoryData.SortItem -> (holder as SearchItemViewHolder).onBindViewHolder(
                SearchItemViewHolder.Item(row.sortType.name, sortName(row.sortType), row.isSelected),
                object : SearchItemViewHolder.ClickListener {
                    override fun onSelect(categoryId: String) {
                        listener?.onSelectItem(row)
                    }
                })
            is SearchCategoryData.StatusItem -> (holder as SearchItemViewHolder).onBindViewHolder(
                SearchItemViewHolder.Item(row.statusType.name, statusName(row.statusType), row.isSelected),
                object : SearchItemViewHolder.ClickListener {
                    override fun onSelect(categoryId: String) {
                        listener?.onSelectItem(row)
                    }
                })
            is SearchCategoryData.CategoryItem -> (holder as SearchCategoryItemViewHolder).onBindViewHolder(
                SearchCategoryItemViewHolder.Item(row.categoryId, row.name, row.isSelected, expandedIds.contains(row.categoryId), row.children),
                object : SearchCategoryItemViewHolder.ClickListener {
                    override fun onSelect(categoryId: String) {
                        // The id may belong to a child shown inside this row, so it is looked up
                        // in the whole category tree; an id that is not found reports nothing.
                        findCategory(items.filterIsInstance<SearchCategoryData.CategoryItem>(), categoryId)?.let { listener?.onSelectItem(it) }
                    }

                    override fun onExpand(categoryId: String, isExpand: Boolean) {
                        // Only the expanded set and this one row change; items and rows stay as
                        // they are.
                        if (isExpand) expandedIds += categoryId else expandedIds -= categoryId
                        notifyItemChanged(position)
                    }
                })
        }
    }

    /**
     * Pre-order depth-first search: a parent is checked before its children, and the first match
     * wins if an id repeats.
     */
    private fun findCategory(list: List<SearchCategoryData.CategoryItem>, id: String): SearchCategoryData.CategoryItem? {
        for (item in list) {
            if (item.categoryId == id) return item
            findCategory(item.children, id)?.let { return it }
        }
        return null
    }

    override fun onViewRecycled(holder: BaseViewHolder<*, *>) {
        super.onViewRecycled(holder)
        holder.onViewRecycled()
    }
}
