/*
 * Shows a section title row with an optional "all" button, styled with fonts and colours from
 * LayoutConfiguration. createInstance inflates the layout, and the private constructor binds it.
 * onBindViewHolder fills the row from an Item and sends a button tap to ClickListener with the
 * item's id. onViewRecycled unbinds.
 */
package jp.quatedor.emtgecmodule.view.component.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleItemHomeContentsTitleBinding

class ContentsTitleViewHolder private constructor(view: View) : BaseViewHolder<ContentsTitleViewHolder.Item, ContentsTitleViewHolder.ClickListener>(view) {
    private val binding: EcModuleItemHomeContentsTitleBinding = EcModuleItemHomeContentsTitleBinding.bind(view)

    interface ClickListener {
        fun onClick(id: String)
    }

    override fun onBindViewHolder(item: Item?, listener: ClickListener?) {
        // A null item leaves the row showing whatever it was last bound to.
        item ?: return

        binding.itemHomeContentsTitle.text = item.title
        binding.itemHomeContentsTitle.typeface = LayoutConfiguration.topItemSectionTitleFont
        binding.itemHomeContentsTitle.setTextColor(LayoutConfiguration.topItemSectionTitleColor)

        val allButton = binding.itemHomeContentsTitleAll
        // GONE rather than INVISIBLE, so a row without the button takes no space for it.
        allButton.visibility = if (item.isButton) View.VISIBLE else View.GONE
        // The lambda captures this bind's item and listener, and rebinding replaces it. With a
        // null listener, taps do nothing.
        allButton.setOnClickListener { listener?.onClick(item.id) }
        binding.itemHomeContentsTitleAllText.typeface = LayoutConfiguration.topItemSectionAllFont
        binding.itemHomeContentsTitleAllText.setTextColor(LayoutConfiguration.topItemSectionAllColor)
    }

    /**
     * This row sets no thumbnail, so it has no fallback image to show.
     */
    override fun setErrorThumbnailImage() {
        // 読み込み失敗しても何もしない
    }

    override fun onViewRecycled() {
        binding.unbind()
    }

    data class Item(
            val id: String,
            val title: String,
            val isButton: Boolean
    )

    companion object {
        fun createInstance(inflater: LayoutInflater, parent: ViewGroup): ContentsTitleViewHolder {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            return ContentsTitleViewHolder(inflater.inflate(R.layout.ec_module_item_home_contents_title, parent, false))
        }
    }
}
