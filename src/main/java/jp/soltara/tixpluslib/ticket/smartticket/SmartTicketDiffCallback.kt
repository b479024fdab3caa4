/*
 * Supplies DiffUtil's item checks for smart ticket rows; both use ==, which for these plain
 * classes means the same instance.
 */
package jp.soltara.tixpluslib.ticket.smartticket

import androidx.recyclerview.widget.DiffUtil

internal object SmartTicketDiffCallback : DiffUtil.ItemCallback<SmartTicketViewItem>() {
    override fun areItemsTheSame(oldItem: SmartTicketViewItem, newItem: SmartTicketViewItem): Boolean
            = oldItem == newItem

    override fun areContentsTheSame(oldItem: SmartTicketViewItem, newItem: SmartTicketViewItem): Boolean
            = oldItem == newItem
}
