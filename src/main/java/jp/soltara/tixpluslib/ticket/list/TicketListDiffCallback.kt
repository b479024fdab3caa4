/*
 * Diffs list items by equality for both identity and content.
 */
package jp.soltara.tixpluslib.ticket.list

import androidx.recyclerview.widget.DiffUtil

object TicketListDiffCallback : DiffUtil.ItemCallback<TicketListViewItem>() {
    override fun areContentsTheSame(oldItem: TicketListViewItem, newItem: TicketListViewItem) =
        oldItem == newItem

    /**
     * The item classes don't override equals, so a rebuilt item counts as new.
     */
    override fun areItemsTheSame(oldItem: TicketListViewItem, newItem: TicketListViewItem) =
        oldItem == newItem
}
