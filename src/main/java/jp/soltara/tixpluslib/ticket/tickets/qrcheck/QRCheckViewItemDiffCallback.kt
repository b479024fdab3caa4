/*
 * Compares QRCheckViewItem entries for RecyclerView diffing, using full equality for both checks,
 * so any changed field makes an entry count as a different item.
 */
package jp.soltara.tixpluslib.ticket.tickets.qrcheck

import androidx.recyclerview.widget.DiffUtil

object QRCheckViewItemDiffCallback: DiffUtil.ItemCallback<QRCheckViewItem>() {
    override fun areItemsTheSame(oldItem: QRCheckViewItem, newItem: QRCheckViewItem): Boolean {
        return oldItem.equals(newItem)
    }

    override fun areContentsTheSame(oldItem: QRCheckViewItem, newItem: QRCheckViewItem): Boolean {
        return oldItem.equals(newItem)
    }
}
