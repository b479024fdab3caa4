/*
 * Lets ListAdapter compare old and new ticket page lists. Rows count as the same ticket when their
 * ids match, and as unchanged only when equals holds.
 */
package jp.soltara.tixpluslib.ticket.tickets

import androidx.recyclerview.widget.DiffUtil

object TicketPageDiffCallback : DiffUtil.ItemCallback<TicketPageViewItem>() {
    override fun areItemsTheSame(
        oldItem: TicketPageViewItem,
        newItem: TicketPageViewItem
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: TicketPageViewItem,
        newItem: TicketPageViewItem
    ): Boolean {
        return oldItem.equals(newItem)
    }
}
