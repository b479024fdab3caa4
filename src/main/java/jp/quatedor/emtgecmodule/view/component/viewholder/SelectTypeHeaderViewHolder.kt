/*
 * Binds a product summary header row, with a thumbnail, category, name and either a single price
 * or a price range, into an inflated row view. Instances come only from createInstance, because
 * the constructor is private. The binding is created once per holder and reused on every
 * onBindViewHolder call. The thumbnail load uses the dummy square drawable as its error image.
 * setErrorThumbnailImage applies that same drawable directly, and onViewRecycled clears the image
 * before unbinding.
 */
package jp.quatedor.emtgecmodule.view.component.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleItemSelectTypeHeaderBinding
import jp.quatedor.emtgecmodule.utility.Logger
import jp.quatedor.emtgecmodule.utility.WrapGlide
import jp.quatedor.emtgecmodule.utility.toPrice

class SelectTypeHeaderViewHolder private constructor(view: View) :
    BaseViewHolder<SelectTypeHeaderViewHolder.Item, SelectTypeHeaderViewHolder.ClickListener>(view) {
    interface ClickListener

    companion object {
        /**
         * CREATE SelectTypeHeaderViewHolder.
         * @param inflater LayoutInflater
         * @param parent ViewGroup
         * @return SelectTypeHeaderViewHolder
         */
        fun createInstance(
            inflater: LayoutInflater,
            parent: ViewGroup?
        ): SelectTypeHeaderViewHolder {
            // Inflating with attachToRoot false lets the RecyclerView attach the view itself,
            // while parent still supplies the layout params.
            return SelectTypeHeaderViewHolder(
                inflater.inflate(
                    R.layout.ec_module_item_select_type_header, parent, false
                )
            )
        }
    }

    data class Item(
        val productDataId: String,
        val thumbnail: String,
        val minPrice: String,
        val maxPrice: String,
        val categoryName: String,
        val name: String
    )

    private val headerBinding = EcModuleItemSelectTypeHeaderBinding.bind(view)

    override fun onBindViewHolder(item: Item?, listener: ClickListener?) {
        /**
         * A null item returns early, so the views keep whatever the previous bind put in them.
         */
        item ?: return
        with(headerBinding) {
            val context = root.context
            //thumbnail
            WrapGlide
                .with(context)
                .load(item.thumbnail, "USERNAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER")
                .setListener(loadResultListener)
                .signature(WrapGlide.CacheTime.DAY_7)
                .error(LayoutConfiguration.dummyImageSquareDrawable)
                .fitCenter()
                .into(selectTypeThumbnail)

            // category
            selectTypeCategory.text = item.categoryName
            // title
            selectTypeTitle.text = item.name
            // price
            val price = if ((item.minPrice.toIntOrNull() ?: 0) < (item.maxPrice.toIntOrNull()
                    ?: 0)
            ) {
                // 最小金額と最大金額が違う場合は範囲表示
                context.resources.getString(
                    R.string.select_type_price_range_text,
                    item.minPrice.toPrice(),
                    item.maxPrice.toPrice()
                )
            } else {
                // それ以外は最小金額のみ表示
                context.resources.getString(
                    R.string.select_type_price_text,
                    item.minPrice.toPrice()
                )
            }
            // The price above compares the two strings as integers, and any non-numeric text
            // counts as 0. With min "1000" and max "1500" it shows a range. With equal values, a
            // min above the max, or max "abc" it shows only the min price. With min "abc" and max
            // "500" it shows a range, because 0 < 500.
            selectTypePrice.text = price
        }
    }

    /**
     * 画像読み込み失敗
     */
    override fun setErrorThumbnailImage() {
        Logger.e("setErrorThumbnailImage")
        // This is the same drawable as the .error() fallback in onBindViewHolder, so a failed load
        // looks the same whichever path handles it.
        val drawableId = LayoutConfiguration.dummyImageSquareDrawable

        with(headerBinding) {
            selectTypeThumbnail.setImageResource(drawableId)
        }
    }

    /**
     * リサイクルされるViewHolderのリソース解放
     */
    override fun onViewRecycled() {
        with(headerBinding) {
            // Clearing the drawable before unbind drops the view's reference to the loaded image
            // while the holder waits for reuse.
            selectTypeThumbnail.setImageDrawable(null)
            unbind()
        }
    }

}
