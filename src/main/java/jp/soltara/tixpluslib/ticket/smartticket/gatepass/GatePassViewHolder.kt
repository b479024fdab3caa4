/*
 * Holds a gate pass row view and its data binding; the !! throws if the inflated layout has no
 * binding.
 */
package jp.soltara.tixpluslib.ticket.smartticket.gatepass

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

internal class GatePassViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: ViewDataBinding = DataBindingUtil.bind(itemView)!!
}
