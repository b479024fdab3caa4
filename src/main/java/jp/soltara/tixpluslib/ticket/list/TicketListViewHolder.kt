/*
 * Holds the data binding of an inflated row view.
 */
package jp.soltara.tixpluslib.ticket.list

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class TicketListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The !! throws at construction if bind returns null for the view.
     */
    val binding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(itemView)!!
}
