/*
 * Feeds a RecyclerView slider that shows at most one gate pass panel. A flag set through viewItems
 * makes the item count 1 or 0, and onCreateViewHolder inflates the panel and sets its localized
 * gate label. Since there is only one item, binding does nothing.
 */
package jp.soltara.tixpluslib.ticket.smartticket.gatepass

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.soltara.tixpluslib.FragmentUtil
import jp.soltara.tixpluslib.ResourceIds
import jp.soltara.tixpluslib.ticket.TextViewWrap

class GatePassSliderAdapter(
    context: Context,
    val util: FragmentUtil
)
    : RecyclerView.Adapter<GatePassSliderAdapter.ViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The one holder is cached and handed back on create calls while its view has no parent, so
     * the single view is usually inflated once.
     */
    private var mViewHolder: ViewHolder? = null
    private var isShow = false

    /**
     * With isShow false the count is 0, so the slider shows nothing.
     */
    override fun getItemCount(): Int = if (isShow) 1 else 0

    /*
        スライダーの位置が変更時(項目数が1の為、変更なし)
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    /*
            スライダーの初期設定
         */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // A new view is inflated when there is no cached holder, or when the cached view is still
        // attached to a parent; in that case the new holder also replaces the cache.
        if (mViewHolder == null || mViewHolder?.itemView?.parent != null) {
            val view = mInflater.inflate(
                ResourceIds.layout.include_gatepass_slide_view,
                viewGroup, false
            )
            // The label is set only when a view is inflated, because onBindViewHolder does not
            // touch it.
            view.findViewById<TextViewWrap>(ResourceIds.id.gate_label).text = util.getLocaleString(
                ResourceIds.string.gate_label_tix)
            mViewHolder = ViewHolder(view)
        }
        return mViewHolder as ViewHolder
    }

    /**
     * This only stores the flag that getItemCount reads.
     */
    fun viewItems(show : Boolean) {
        this.isShow = show
    }

    inner class ViewHolder internal constructor(itemView: View?) : RecyclerView.ViewHolder(itemView!!)
}
