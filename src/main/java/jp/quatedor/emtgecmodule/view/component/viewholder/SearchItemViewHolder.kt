/*
 * Renders one flat search option row: a name, a radio-style dot that marks selection, and an
 * underline whose width can be overridden. onBindViewHolder styles the row from
 * LayoutConfiguration and forwards taps as onSelect with the item's id. Selection state comes only
 * from Item, so a change appears after the owner binds a new Item.
 */
package jp.quatedor.emtgecmodule.view.component.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleItemSearchItemBinding

class SearchItemViewHolder private constructor(
        private val rootView: View,
) : BaseViewHolder<SearchItemViewHolder.Item, SearchItemViewHolder.ClickListener>(rootView) {

    private val binding = EcModuleItemSearchItemBinding.bind(rootView)

    override fun onBindViewHolder(
            item: Item?,
            listener: ClickListener?,
    ) {
        // A null item leaves the previous content in place.
        item ?: return
        binding.searchCategoryItemText.text = item.name
        binding.searchCategoryItemText.typeface = LayoutConfiguration.categoryTextBaseFont
        binding.searchCategoryItemText.setTextColor(LayoutConfiguration.categoryTextBaseColor)
        with(binding) {
            searchCategoryRadioOuterCircleImage.apply {
                setColorFilter(LayoutConfiguration.categoryRadioOuterCircleColor)
                isClickable = false
            }
            searchCategoryRadioInnerCircleImage.apply {
                setColorFilter(LayoutConfiguration.categoryRadioInnerCircleColor)
                isClickable = false
                // Only the item's own flag controls the dot; there is no child-based state here.
                visibility = if (item.isSelected) View.VISIBLE else View.GONE
            }
            binding.searchCategoryRadioButton.setOnClickListener {
                // The dot is shown immediately on tap; the next bind resets it from
                // Item.isSelected.
                searchCategoryRadioInnerCircleImage.visibility = View.VISIBLE
                listener?.onSelect(item.categoryId)
            }
            // The whole row acts as the radio button.
            rootView.setOnClickListener {
                searchCategoryRadioInnerCircleImage.visibility = View.VISIBLE
                listener?.onSelect(item.categoryId)
            }
        }
        // With no width given, the underline keeps the width from the layout. A value is written
        // straight into the existing layout params in pixels.
        item.underlineWidth?.let {
            binding.searchCategoryItemUnderline.layoutParams.width = it
        }
    }

    fun getItemView(): View = rootView

    override fun setErrorThumbnailImage() {
    }

    override fun onViewRecycled() {
        // Releases the data binding when the row is recycled.
        binding.unbind()
    }

    interface ClickListener {
        fun onSelect(categoryId: String)
    }

    /**
     * underlineWidth is optional and defaults to null, meaning the layout's own width.
     */
    data class Item(
            val categoryId: String,
            val name: String,
            val isSelected: Boolean,
            val underlineWidth: Int? = null,
    ) {

    }

    companion object {

        /**
         * Inflates the row without attaching it to the parent, leaving attachment to the caller.
         */
        fun createInstance(
                inflater: LayoutInflater,
                parent: ViewGroup,
        ): SearchItemViewHolder =
                SearchItemViewHolder(
                        inflater.inflate(
                                R.layout.ec_module_item_search_item,
                                parent,
                                false,
                        ),
                )

    }
}
