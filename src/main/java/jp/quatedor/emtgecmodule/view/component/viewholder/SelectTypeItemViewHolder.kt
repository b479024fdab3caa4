/*
 * Binds one variant row: a category label, the price, an optional struck-through base price, stock
 * text, a cart-in button or sold-out label, and a short or long separator. Fonts and colors come
 * from LayoutConfiguration on every bind, not from the layout. A tap reaches the caller only
 * through ClickListener.onSelect, which receives the position stored in the Item. Every visibility
 * toggle sets its views in both branches, so a reused view does not keep the previous row's state.
 */
package jp.quatedor.emtgecmodule.view.component.viewholder

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleItemSelectTypeListItemBinding
import jp.quatedor.emtgecmodule.utility.toPrice

class SelectTypeItemViewHolder(itemView: View) :
    BaseViewHolder<SelectTypeItemViewHolder.Item, SelectTypeItemViewHolder.ClickListener>(
        itemView
    ) {
    interface ClickListener {
        /**
         * Receives Item.position of the row whose cart-in button was tapped; only in-stock rows
         * set the click handler that calls it.
         */
        fun onSelect(position: Int)
    }

    /**
     * An empty basePrice hides the base price line. Both prices are raw strings that pass through
     * toPrice for display.
     */
    data class Item(
        val position: Int,
        val categoryClass1: String,
        val categoryName1: String,
        val price: String,
        val basePrice: String,
        val isStock: Boolean,
        val isShortSeparator: Boolean
    )

    companion object {
        /**
         * CREATE SelectTypeItemViewHolder.
         * @param inflater LayoutInflater
         * @param parent ViewGroup
         * @return SelectTypeItemViewHolder
         */
        fun createInstance(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): SelectTypeItemViewHolder {
            return SelectTypeItemViewHolder(
                inflater.inflate(
                    R.layout.ec_module_item_select_type_list_item, parent, false
                )
            )
        }
    }

    private val itemBinding = EcModuleItemSelectTypeListItemBinding.bind(itemView)

    override fun onBindViewHolder(item: Item?, listener: ClickListener?) {
        // A null item returns early and leaves the previous bind's content in place.
        item ?: return
        with(itemBinding) {
            // Context
            val context = root.context

            // カテゴリ
            if (item.categoryClass1.isNotEmpty() || item.categoryName1.isNotEmpty()) {
                // The category row shows if either field is non-empty, so one half may render as
                // empty text. For example, class "Size" with an empty name still shows the layout.
                selectTypeCategoryClass1.text = item.categoryClass1
                selectTypeCategoryClass1.typeface = LayoutConfiguration.typeItemClassTextFont
                selectTypeCategoryClass1.setTextColor(LayoutConfiguration.typeTextColor)

                selectTypeCategoryName1.text = item.categoryName1
                selectTypeCategoryName1.typeface = LayoutConfiguration.typeItemNameTextFont
                selectTypeCategoryName1.setTextColor(LayoutConfiguration.typeTextColor)

                selectTypeCategoryClass1Layout.visibility = View.VISIBLE
            } else {
                selectTypeCategoryClass1Layout.visibility = View.GONE
            }

            // 価格
            selectTypePrice.text = context.getString(
                R.string.select_type_price_text,
                item.price.toPrice()
            )
            selectTypePrice.typeface = LayoutConfiguration.typeItemPriceTextFont
            selectTypePrice.setTextColor(LayoutConfiguration.typeTextColor)

            // 基準価格
            selectTypeBasePrice.text = context.getString(
                R.string.select_type_base_price_text,
                item.basePrice.toPrice()
            )
            selectTypeBasePrice.typeface = LayoutConfiguration.typeItemPriceTextFont
            // Assigning paintFlags replaces every existing flag, including anti-aliasing, so the
            // next line turns anti-aliasing back on.
            selectTypeBasePrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            selectTypeBasePrice.paint.isAntiAlias = true
            // The base price text is formatted even when basePrice is empty; here it is only
            // hidden.
            selectTypeBasePrice.visibility =
                if (item.basePrice.isNotEmpty()) View.VISIBLE else View.GONE
            selectTypeBasePrice.setTextColor(LayoutConfiguration.typeBasePriceTextColor)

            // 在庫表記
            // 在庫がある場合のみ、カートインボタンも表示する
            if (item.isStock) {
                // 在庫があり
                // テキスト
                selectTypeStock.text = context.getString(R.string.select_type_stock_text)
                // Both stock branches use the same font and color; only the string resource
                // differs.
                selectTypeStock.typeface = LayoutConfiguration.typeItemPriceTextFont
                selectTypeStock.setTextColor(LayoutConfiguration.typeTextColor)
            } else {
                // 在庫なし
                // テキスト
                selectTypeStock.text = context.getString(R.string.select_type_no_stock_text)
                selectTypeStock.typeface = LayoutConfiguration.typeItemPriceTextFont
                selectTypeStock.setTextColor(LayoutConfiguration.typeTextColor)
            }

            // カートインボタン
            selectTypeCartIn.apply {
                if (item.isStock) {
                    // カートイン
                    visibility = View.VISIBLE
                    // 文字
                    typeface = LayoutConfiguration.typeCartInButtonLabelFont
                    setTextColor(LayoutConfiguration.typeCartInButtonTextColor)
                    // 背景色
                    setBackgroundColor(LayoutConfiguration.typeCartInButtonBackgroundColor)

                    // SoldOut
                    selectTypeSoldOutText.visibility = View.INVISIBLE

                    // クリックイベント
                    setOnClickListener {
                        // The lambda captures item.position at bind time, so it reports the
                        // position carried in the data rather than the holder's current adapter
                        // position.
                        listener?.onSelect(item.position)
                    }

                } else {
                    // カート不可
                    visibility = View.INVISIBLE

                    // SoldOut
                    selectTypeSoldOutText.visibility = View.VISIBLE
                    // label
                    selectTypeSoldOutText.typeface = LayoutConfiguration.typeSoldOutTextFont
                    selectTypeSoldOutText.setTextColor(LayoutConfiguration.typeSoldOutTextColor)
                }
            }

            // 区切り線
            if (item.isShortSeparator) {
                // Shortで表記
                selectTypeShortSeparator.visibility = View.VISIBLE
                // Exactly one of the two separators is visible on each row.
                selectTypeLongSeparator.visibility = View.GONE
            } else {
                selectTypeShortSeparator.visibility = View.GONE
                selectTypeLongSeparator.visibility = View.VISIBLE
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
        // This row loads no image, so recycling only calls unbind, and setErrorThumbnailImage
        // above is empty.
        itemBinding.unbind()
    }
}
