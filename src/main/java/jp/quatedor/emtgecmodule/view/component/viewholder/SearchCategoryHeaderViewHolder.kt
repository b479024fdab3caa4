/*
 * Binds a category section header in a search list: onBindViewHolder sets the title from an Item
 * and styles it from LayoutConfiguration, and onViewRecycled only unbinds the data binding. The
 * header has no thumbnail and no clicks, so the error-image hook and ClickListener have no
 * members.
 */
package jp.quatedor.emtgecmodule.view.component.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleItemSearchCategoryHeaderBinding

internal class SearchCategoryHeaderViewHolder private constructor(view: View) : BaseViewHolder<SearchCategoryHeaderViewHolder.Item, SearchCategoryHeaderViewHolder.ClickListener>(view) {

    private val binding: EcModuleItemSearchCategoryHeaderBinding = EcModuleItemSearchCategoryHeaderBinding.bind(view)

    override fun onViewRecycled() {
        binding.unbind()
    }

    override fun setErrorThumbnailImage() {
    }

    override fun onBindViewHolder(item: Item?, listener: ClickListener?) {
        binding.apply {
            // A null item clears the title so a reused header never keeps a previous section's
            // name.
            item?.also { searchCategoryTitle.setText(it.title) }
            ?: searchCategoryTitle.setText("")

            // Font and colour are reapplied on every bind, whether or not an item was given.
            searchCategoryTitle.typeface = LayoutConfiguration.categorySectionNameTextFont
            searchCategoryTitle.setTextColor(LayoutConfiguration.categorySectionNameTextColor)
        }
    }

    interface ClickListener {
    }

    data class Item(val title: String)

    companion object {
        fun createInstance(inflater: LayoutInflater, parent: ViewGroup): SearchCategoryHeaderViewHolder {
            // Unlike ProductInfoViewHolder, parent is non-null here; the view is still inflated
            // without attaching.
            val view = inflater.inflate(R.layout.ec_module_item_search_category_header, parent, false)
            return SearchCategoryHeaderViewHolder(view)
        }
    }
}
