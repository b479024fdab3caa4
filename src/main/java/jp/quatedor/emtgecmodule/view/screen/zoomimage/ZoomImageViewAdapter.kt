/*
 * Pager adapter that shows one full-page zoomable PhotoView per image URL. Each bind loads its URL
 * through WrapGlide with the DAY_7 cache signature, fits it inside the page and falls back to a
 * square dummy drawable on error. Recycling clears the image.
 */
package jp.quatedor.emtgecmodule.view.screen.zoomimage

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.github.chrisbanes.photoview.PhotoView
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.utility.WrapGlide

class ZoomImageViewAdapter(
    private val imageUrlList: List<String>,
    val selectPosition: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return imageUrlList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The holder is an anonymous subclass around a PhotoView that fills its parent, since
        // ViewPager2 requires pages that match the parent's size.
        return object : RecyclerView.ViewHolder(
            PhotoView(parent.context, null).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            }
        ) {}
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // PhotoView に画像をセット
        val photoView = holder.itemView as PhotoView
        val imageUrl = imageUrlList[position]
        WrapGlide.with(photoView.context)
            .load(imageUrl, "YOUR_USERNAME", "YOUR_PASSWORD")
            .signature(WrapGlide.CacheTime.DAY_7)
            .error(LayoutConfiguration.dummyImageSquareDrawable)
            .fitCenter()
            .into(photoView)
    }

    // ViewHolder が再利用される際は画像をクリアする
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val photoView = holder.itemView as PhotoView
        // Dropping the drawable keeps a reused page from showing the previous image while its next
        // load runs.
        photoView.setImageDrawable(null)
    }
}
