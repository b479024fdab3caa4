/*
 * Wraps an inflated item view together with its data binding; the !! throws NullPointerException
 * if bind returns null.
 */
package jp.soltara.tixpluslib.ticket.tickets

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class TicketPageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: ViewDataBinding = DataBindingUtil.bind(itemView)!!
}
