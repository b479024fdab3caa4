/*
 * Wraps an inflated cell view together with the data binding attached to it.
 */
package jp.soltara.tixpluslib.ticket.smartticket

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

internal class SmartTicketViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Throws NullPointerException if the view was not inflated from a data-binding layout.
     */
    val binding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(itemView)!!
}
