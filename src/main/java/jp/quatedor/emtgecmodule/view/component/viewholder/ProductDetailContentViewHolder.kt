/*
 * Renders the text block of a product detail item: category, name, price, a struck-through base
 * price, HTML comments with clickable links, a favourite button, a notice and an attribute line
 * joined with " | ". onBindViewHolder stores the listener. This holder is the URL listener of
 * every comment's movement method, so link taps arrive in onUrlClick and are passed to that
 * listener. A tap on the favourite button only reports the requested state. The button's look
 * changes only through updateFavoriteButton or a rebind. onViewRecycled clears the listener and
 * unbinds.
 */
package jp.quatedor.emtgecmodule.view.component.viewholder

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat

import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleItemProductDetailContentBinding
import jp.quatedor.emtgecmodule.utility.CustomLinkMovementMethod
import jp.quatedor.emtgecmodule.utility.fromHtml

class ProductDetailContentViewHolder private constructor(view: View) : BaseViewHolder<ProductDetailContentViewHolder.Item, ProductDetailContentViewHolder.ClickListener>(view), CustomLinkMovementMethod.OnUrlClickListener {
    private val binding: EcModuleItemProductDetailContentBinding = EcModuleItemProductDetailContentBinding.bind(view)

    /**
     * Kept so onUrlClick can reach the listener of the current bind; it is replaced on each bind
     * and set to null on recycle.
     */
    private var listener: ClickListener? = null

    /**
     * イベントを通知するリスナー
     */
    interface ClickListener {
        fun onLinkUrlClick(url: String)
        fun onFavoriteSelect(isSelected: Boolean)
    }

    data class Item(
            val productId: String,
            val categoryName: String,
            val name: String,
            val price: String,
            val basePrice: String,
            val comments: List<String>,
            val isFavorite: Boolean,
            val newLabel: String,
            val productNoticeDetail: String,
            val fcProductsType: String,
            val productFlagDataList: List<ProductFlagData>,
            val isPurchaseEnable: Boolean
            ) {

        data class ProductFlagData(
                val text: String
        )
    }

    override fun onBindViewHolder(item: Item?, listener: ClickListener?) {
        item ?: return

        this.listener = listener

        // Only the bottom padding changes. It uses the larger or the no-cart dimension depending
        // on isPurchaseEnable, and the other three sides keep their current values.
        binding.detailLayout.setPadding(binding.detailLayout.paddingLeft, binding.detailLayout.paddingTop,
                binding.detailLayout.paddingRight, if (item.isPurchaseEnable) binding.root.context.resources.getDimensionPixelSize(R.dimen.product_detail_padding_bottom) else binding.root.context.resources.getDimensionPixelSize(R.dimen.product_detail_no_cart_add_button_padding_bottom))

        binding.productDetailCategoryName.text = item.categoryName
        binding.productDetailCategoryName.typeface = LayoutConfiguration.productDetailSmallTextFont
        binding.productDetailCategoryName.setTextColor(LayoutConfiguration.productDetailTextBaseColor)

        binding.productDetailName.text = item.name
        binding.productDetailName.typeface = LayoutConfiguration.productDetailNameFont
        binding.productDetailName.setTextColor(LayoutConfiguration.productDetailTextBaseColor)

        binding.productDetailPrice.text = item.price
        binding.productDetailPrice.typeface = LayoutConfiguration.productDetailPriceFont
        binding.productDetailPrice.setTextColor(LayoutConfiguration.productDetailTextBaseColor)

        binding.productDetailBasePrice.text = item.basePrice
        binding.productDetailBasePrice.setTextColor(LayoutConfiguration.productDetailBasePriceTextColor)
        binding.productDetailBasePrice.typeface = LayoutConfiguration.productDetailPriceFont
        // Assigning paintFlags replaces every flag with strike-through alone, which drops
        // anti-aliasing; the next line turns it back on.
        binding.productDetailBasePrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.productDetailBasePrice.paint.isAntiAlias = true
        // An empty base price hides the struck-through view completely.
        binding.productDetailBasePrice.visibility = if (item.basePrice.isNotEmpty()) View.VISIBLE else View.GONE

        // コメント欄の生成
        val inflater = LayoutInflater.from(binding.root.context)
        // The holder is reused across items, so the comment views from the previous bind are
        // removed first; without this, comments would pile up.
        binding.productDetailCommentArea.removeAllViews()
        for (comment in item.comments) {
            // The view is inflated with no parent, so it gets no parent layout params. If the
            // layout root is not a TextView, as? yields null and the comment is skipped.
            val commentView = inflater.inflate(R.layout.ec_module_item_product_detail_comment, null) as? TextView
            if (commentView != null) {
                // Each comment view gets its own movement method, and each one reports URL taps
                // back to this holder.
                val movementMethod = CustomLinkMovementMethod()
                movementMethod.setOnUrlClickListener(this)
                commentView.movementMethod = movementMethod
                commentView.text = comment.fromHtml()
                commentView.typeface = LayoutConfiguration.productDetailTextBaseFont
                commentView.setTextColor(LayoutConfiguration.productDetailTextBaseColor)
                binding.productDetailCommentArea.addView(commentView)
            }
        }

        // お気に入り設定
        val favoriteButton = binding.productDetailFavorite
        // The favourite button is always shown, whatever the item's state.
        favoriteButton.visibility = View.VISIBLE
        applyFavoriteState(favoriteButton, item.isFavorite)

        // Reports the opposite of the button's current isSelected without changing it. The lambda
        // uses the listener passed to this bind, not the field.
        favoriteButton.setOnClickListener { view ->
            listener?.onFavoriteSelect(!view.isSelected)
        }

        // 商品事項表示
        if (item.productNoticeDetail.isNotEmpty()) {
            binding.productDetailNotice.visibility = View.VISIBLE
            binding.productDetailNotice.text = item.productNoticeDetail
            binding.productDetailNotice.typeface = LayoutConfiguration.productDetailSmallTextFont
            binding.productDetailNotice.setTextColor(LayoutConfiguration.productDetailNoticeDetailTextColor)
        } else {
            binding.productDetailNotice.visibility = View.GONE
        }

        // 商品属性リスト表示
        val stringBuilder: StringBuilder = StringBuilder()

        // Example: newLabel "NEW", an empty fcProductsType and flags "A" and "B" give "NEW | A |
        // B". If all of them are empty, the view is hidden.
        if (item.newLabel.isNotEmpty()) {
            stringBuilder.append(item.newLabel)
        }

        if (item.fcProductsType.isNotEmpty()) {
            // The separator is added only when some text is already present, so the line never
            // starts with " | ".
            if (stringBuilder.isEmpty()) {
                stringBuilder.append(item.fcProductsType)
            } else {
                stringBuilder.append(" | ${item.fcProductsType}")
            }
        }

        if (item.productFlagDataList.isNotEmpty()) {
            for (productFlagData in item.productFlagDataList) {
                if (stringBuilder.isEmpty()) {
                    stringBuilder.append(productFlagData.text)
                } else {
                    stringBuilder.append(" | ${productFlagData.text}")
                }
            }
        }

        if (stringBuilder.isNotEmpty()) {
            binding.productFlagList.visibility = View.VISIBLE
            binding.productFlagList.text = stringBuilder.toString()
            binding.productFlagList.typeface = LayoutConfiguration.productDetailSmallTextFont
            binding.productFlagList.setTextColor(LayoutConfiguration.productDetailTextBaseColor)
        } else {
            binding.productFlagList.visibility = View.GONE
        }
    }

    override fun onUrlClick(widget: TextView, url: Uri?) {
        listener?.onLinkUrlClick(url.toString())
    }

    override fun setErrorThumbnailImage() {
        // 読み込み失敗しても何もしない
    }

    override fun onViewRecycled() {
        // Dropping the listener stops link taps on a recycled view from reaching the previous
        // screen.
        listener = null
        binding.unbind()
    }

    /**
     * 状態に応じてボタンの見た目を更新するための処理
     */
    private fun applyFavoriteState(button: Button, isSelect: Boolean) {
        // isSelected holds the state that the click handler inverts when it reports.
        button.isSelected = isSelect
        // A new drawable is made on each call. When selected, both fill and 3-pixel border use the
        // registered colour, with white text. When not selected, it uses the not-registered fill,
        // a black border and black text.
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(if (isSelect) LayoutConfiguration.productDetailRegisteredFavoriteButtonColor else LayoutConfiguration.productDetailNotRegisteredFavoriteButtonColor)
        val borderWidth = 3
        drawable.setStroke(borderWidth, if (isSelect) LayoutConfiguration.productDetailRegisteredFavoriteButtonColor else Color.BLACK)
        button.background = drawable
        button.setTextColor(if (isSelect) {
            ContextCompat.getColor(button.context, R.color.white)
        } else {
            ContextCompat.getColor(button.context, R.color.black)
        })
        button.text = if (isSelect) {
            button.context.getString(R.string.product_detail_price_favorite_text)
        } else {
            button.context.getString(R.string.product_detail_price_favorite_add_text)
        }
    }

    /**
     * ボタンの状態の見た目を更新
     */
    fun updateFavoriteButton(isSelected: Boolean) {
        val favoriteButton: Button = binding.productDetailFavorite
        applyFavoriteState(favoriteButton, isSelected)
    }

    companion object {
        fun createInstance(inflater: LayoutInflater, parent: ViewGroup): ProductDetailContentViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            return ProductDetailContentViewHolder(inflater.inflate(R.layout.ec_module_item_product_detail_content, parent, false))
        }
    }
}
