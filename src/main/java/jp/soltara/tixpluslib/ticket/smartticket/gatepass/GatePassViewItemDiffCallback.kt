/*
 * Tells RecyclerView's DiffUtil how to match gate pass rows. Two items count as the same row, and
 * as unchanged, only when they are equal by ==.
 */
package jp.soltara.tixpluslib.ticket.smartticket.gatepass

import androidx.recyclerview.widget.DiffUtil

object GatePassViewItemDiffCallback : DiffUtil.ItemCallback<GatePassViewItem>() {
    override fun areItemsTheSame(oldItem: GatePassViewItem, newItem: GatePassViewItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: GatePassViewItem, newItem: GatePassViewItem): Boolean {
        return oldItem == newItem
    }
}
