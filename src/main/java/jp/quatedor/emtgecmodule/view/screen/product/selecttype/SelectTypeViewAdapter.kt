/*
 * Shows a product's type choices as a flat list of title rows and type rows. Assigning items
 * replaces the list and redraws everything. getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree that 0 is a title and 1 is a type row. Each bound type row gets a
 * new SelectTypeListener built around this adapter.
 */
package jp.quatedor.emtgecmodule.view.screen.product.selecttype

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.quatedor.emtgecmodule.model.view.ProductDetailViewModel
import jp.quatedor.emtgecmodule.view.component.viewholder.BaseViewHolder
import jp.quatedor.emtgecmodule.view.component.viewholder.SelectTypeItemViewHolder
import jp.quatedor.emtgecmodule.view.component.viewholder.SelectTypeTitleViewHolder

/**
 * Class 1 titles with their types; a type row has the cart-in button.
 */
class SelectTypeViewAdapter(private val context: Context, var listener: ISelectTypeViewListener?) :
    RecyclerView.Adapter<BaseViewHolder<*, *>>() {

    /**
     * The setter redraws the whole list on every assignment, so changing one element means
     * assigning a new list.
     */
    var items: List<ProductDetailViewModel.SelectTypeItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (items[position] is ProductDetailViewModel.SelectTypeItem.TitleData) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) SelectTypeTitleViewHolder.createInstance(inflater, parent)
        else SelectTypeItemViewHolder.createInstance(inflater, parent)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        // The holder cast depends on the view type chosen for the same position. The short
        // separator is used on every row not flagged isLastItem, and the adapter position is
        // stored in the holder's item.
        when (val item = items[position]) {
            is ProductDetailViewModel.SelectTypeItem.TitleData ->
                (holder as SelectTypeTitleViewHolder).onBindViewHolder(SelectTypeTitleViewHolder.Item(item.title, item.name), null)
            is ProductDetailViewModel.SelectTypeItem.ProductData ->
                (holder as SelectTypeItemViewHolder).onBindViewHolder(
                    SelectTypeItemViewHolder.Item(
                        position = position,
                        categoryClass1 = item.categoryTitle,
                        categoryName1 = item.categoryName,
                        price = item.price,
                        basePrice = item.basePrice,
                        isStock = item.isStock,
                        isShortSeparator = !item.isLastItem
                    ),
                    SelectTypeListener(this)
                )
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder<*, *>) {
        super.onViewRecycled(holder)
        holder.onViewRecycled()
    }
}
