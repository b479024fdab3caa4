/*
 * Holds one stamp-check row and its data binding; the !! makes construction fail if bind returns
 * null.
 */
package jp.soltara.tixpluslib.ticket.tickets.stampcheck

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class StampCheckViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  val binding: ViewDataBinding = DataBindingUtil.bind(itemView)!!
}
