/*
 * Binds a section title row with a category class and name pair. The pair's layout is hidden when
 * either value is empty or when no item is given. Unlike the variant row, both strings must be
 * non-empty for the pair to show. Fonts and colors come from LayoutConfiguration on every bind.
 * This row has no click events, so its ClickListener declares no methods.
 */
package jp.quatedor.emtgecmodule.view.component.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleItemSelectTypeTitleBinding

class SelectTypeTitleViewHolder(itemView: View) :
    BaseViewHolder<SelectTypeTitleViewHolder.Item, SelectTypeTitleViewHolder.ClickListener>(
        itemView
    ) {
    interface ClickListener

    companion object {
        /**
         * CREATE SelectTypeTitleViewHolder.
         * @param inflater LayoutInflater
         * @param parent ViewGroup
         * @return SelectTypeTitleViewHolder
         */
        fun createInstance(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): SelectTypeTitleViewHolder {
            return SelectTypeTitleViewHolder(
                inflater.inflate(
                    R.layout.ec_module_item_select_type_title, parent, false
                )
            )
        }
    }

    data class Item(
        val title: String,
        val name: String
    )

    private val titleBinding = EcModuleItemSelectTypeTitleBinding.bind(itemView)

    override fun onBindViewHolder(item: Item?, listener: ClickListener?) {
        with(titleBinding) {
            // apply returns the item itself, so the run block below executes only when item is
            // null, not when the else branch hides the layout.
            item?.apply {
                // For example, title "Color" with an empty name hides the layout, where
                // SelectTypeItemViewHolder would still show its category row.
                if (item.title.isNotEmpty() && item.name.isNotEmpty()) {
                    selectTypeCategoryClass2.text = item.title
                    selectTypeCategoryClass2.typeface = LayoutConfiguration.typeDetailCategoryTextFont
                    selectTypeCategoryClass2.setTextColor(LayoutConfiguration.typeTextColor)

                    selectTypeCategoryName2.text = item.name
                    selectTypeCategoryName2.typeface = LayoutConfiguration.typeDetailNameTextFont
                    selectTypeCategoryName2.setTextColor(LayoutConfiguration.typeTextColor)

                    selectTypeCategoryClass2Layout.visibility = View.VISIBLE
                } else {
                    selectTypeCategoryClass2Layout.visibility = View.GONE
                }
            } ?: run {
                selectTypeCategoryClass2Layout.visibility = View.GONE
            }
        }
    }

    /**
     * 画像読み込み失敗
     */
    override fun setErrorThumbnailImage() {
    }

    /**
     * リサイクルされるViewHolderのリソース解放
     */
    override fun onViewRecycled() {
        // This row shows no thumbnail, so recycling only unbinds, and setErrorThumbnailImage is
        // left empty.
        titleBinding.unbind()
    }
}
