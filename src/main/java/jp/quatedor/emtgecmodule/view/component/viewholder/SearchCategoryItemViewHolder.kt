/*
 * Renders one top-level search category row: the name, a radio indicator, an expand arrow, and a
 * container holding rows for every category beneath it. onBindViewHolder styles the row from
 * LayoutConfiguration, decides whether the radio dot is shown, and then bindChildren fills the
 * container depth-first. Taps only report category ids to the ClickListener. The owner is expected
 * to rebuild Item and bind again to reflect a new selection or expansion.
 */
package jp.quatedor.emtgecmodule.view.component.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleItemSearchCategoryChildItemBinding
import jp.quatedor.emtgecmodule.databinding.EcModuleItemSearchCategoryItemBinding
import jp.quatedor.emtgecmodule.model.view.SearchCategoryViewModel.SearchCategoryData

class SearchCategoryItemViewHolder private constructor(
        private val rootView: View,
) : BaseViewHolder<SearchCategoryItemViewHolder.Item, SearchCategoryItemViewHolder.ClickListener>(rootView) {

    private val binding = EcModuleItemSearchCategoryItemBinding.bind(rootView)

    override fun onBindViewHolder(
            item: Item?,
            listener: ClickListener?,
    ) {
        // A null item leaves whatever the view showed before untouched.
        item ?: return
        // INVISIBLE rather than GONE keeps the arrow's space, so leaf and parent names stay
        // aligned.
        binding.expandArrow.visibility = if (item.children.isEmpty()) View.INVISIBLE else View.VISIBLE
        binding.childContainer.visibility = if (item.isExpand) View.VISIBLE else View.GONE
        // The arrow's selected state mirrors isExpand. The click below sends its negation, so an
        // expanded row reports onExpand(id, false).
        binding.expandArrow.isSelected = item.isExpand
        binding.expandArrow.setOnClickListener {
            listener?.onExpand(item.categoryId, !binding.expandArrow.isSelected)
        }
        binding.searchCategoryItemText.text = item.name
        binding.searchCategoryItemText.typeface = LayoutConfiguration.categoryTextBaseFont
        binding.searchCategoryItemText.setTextColor(LayoutConfiguration.categoryTextBaseColor)
        with(binding) {
            searchCategoryRadioOuterCircleImage.apply {
                setColorFilter(LayoutConfiguration.categoryRadioOuterCircleColor)
                isClickable = false
            }
            searchCategoryRadioInnerCircleImage.apply {
                isClickable = false
                // Own selection wins over descendant selection. Only the descendant case uses the
                // alternate dot colour, and the row's own selection uses the normal one.
                if (item.isSelected) {
                    setColorFilter(LayoutConfiguration.categoryRadioInnerCircleColor)
                    visibility = View.VISIBLE
                } else if (item.children.hasSelectedItem()) {
                    setColorFilter(LayoutConfiguration.categoryRadioInnerCircleColorOnSelectedChildCategory)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
            binding.searchCategoryRadioButton.setOnClickListener {
                // The dot is shown at once, before the listener reacts; the next bind overwrites
                // it from Item.isSelected.
                searchCategoryRadioInnerCircleImage.visibility = View.VISIBLE
                listener?.onSelect(item.categoryId)
            }
            // A tap anywhere on the row selects it, the same as tapping the radio button.
            rootView.setOnClickListener {
                searchCategoryRadioInnerCircleImage.visibility = View.VISIBLE
                listener?.onSelect(item.categoryId)
            }
            // The holder is reused for other items, so earlier child rows must be cleared or they
            // would pile up across binds.
            childContainer.removeAllViews()
            bindChildren(item.children, listener)
        }
    }

    // True if any category in the tree below is selected.
    private fun List<SearchCategoryData.CategoryItem>.hasSelectedItem(): Boolean =
            any { it.isSelected || it.children.hasSelectedItem() }

    /**
     * Inflates one row per category and appends it to childContainer, then recurses into that
     * category's children. A whole subtree ends up flat in one container, ordered depth-first,
     * with each parent directly followed by its descendants. Nested levels are shown by
     * indentation and background, not by separate containers.
     */
    private fun bindChildren(
            items: List<SearchCategoryData.CategoryItem>,
            listener: ClickListener?,
    ) {
        items
                .forEach { item ->
                    val childCellBinding = EcModuleItemSearchCategoryChildItemBinding.bind(
                            LayoutInflater.from(binding.root.context)
                                    .inflate(R.layout.ec_module_item_search_category_child_item, null, false)
                    )
                    childCellBinding.apply {
                        expandArrow.visibility = if (item.children.isEmpty()) View.INVISIBLE else View.VISIBLE
                        searchCategoryItemText.text = item.name
                        searchCategoryItemText.typeface = LayoutConfiguration.categoryTextBaseFont
                        searchCategoryItemText.setTextColor(LayoutConfiguration.categoryTextBaseColor)
                        searchCategoryRadioOuterCircleImage.apply {
                            setColorFilter(LayoutConfiguration.categoryRadioOuterCircleColor)
                            isClickable = false
                        }
                        searchCategoryRadioInnerCircleImage.apply {
                            setColorFilter(LayoutConfiguration.categoryRadioInnerCircleColor)
                            isClickable = false
                            // Child rows show the dot only for their own selection, unlike the top
                            // row, which also reflects selected descendants.
                            visibility = if (item.isSelected) View.VISIBLE else View.GONE
                        }
                        searchCategoryRadioButton.setOnClickListener {
                            searchCategoryRadioInnerCircleImage.visibility = View.VISIBLE
                            listener?.onSelect(item.categoryId)
                        }
                        root.setOnClickListener {
                            searchCategoryRadioInnerCircleImage.visibility = View.VISIBLE
                            listener?.onSelect(item.categoryId)
                        }
                        // Indent grows with depth. For example, level 2 with a 16px dimension
                        // gives 32px left padding.
                        root.setPadding(
                                item.level * binding.root.context.resources.getDimensionPixelSize(R.dimen.search_category_item_text_margin_start),
                                0,
                                0,
                                0
                        )
                        // Level 1 uses colour index 0. If the list has no entry for a level,
                        // getOrNull returns null and the row keeps its layout background.
                        LayoutConfiguration.childCategoryCellBackgroundColorList.getOrNull(item.level - 1)?.let {
                            root.setBackgroundColor(it)
                        }
                    }
                    binding.childContainer.addView(childCellBinding.root)
                    // The recursion runs after the parent row is added, which places descendants
                    // after it in the container.
                    bindChildren(item.children, listener)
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

        fun onExpand(
                categoryId: String,
                isExpand: Boolean,
        )
    }

    /**
     * Describes the top-level category; children carries the whole subtree shown in the container.
     * It is collapsed unless isExpand is given.
     */
    data class Item(
            val categoryId: String,
            val name: String,
            val isSelected: Boolean,
            val isExpand: Boolean = false,
            val children: List<SearchCategoryData.CategoryItem>,
    ) {

    }

    companion object {

        /**
         * Inflates with the parent for layout params but does not attach, leaving attachment to
         * the caller.
         */
        fun createInstance(
                inflater: LayoutInflater,
                parent: ViewGroup,
        ): SearchCategoryItemViewHolder =
                SearchCategoryItemViewHolder(
                        inflater.inflate(
                                R.layout.ec_module_item_search_category_item,
                                parent,
                                false,
                        ),
                )

    }
}
