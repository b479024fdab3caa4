/*
 * Holds a row view's data binding; the !! throws when the row's layout is not a data binding
 * layout.
 */
package jp.soltara.tixpluslib.ticket.vaccine

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class VaccineUnlockViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(itemView)!!
}
