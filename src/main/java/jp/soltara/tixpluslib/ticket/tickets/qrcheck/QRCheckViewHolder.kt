/*
 * Wraps a row view and fetches its existing data binding; the !! throws if the view was not
 * inflated from a binding layout.
 */
package jp.soltara.tixpluslib.ticket.tickets.qrcheck

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

internal class QRCheckViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(itemView)!!
}
