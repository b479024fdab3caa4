/*
 * Compares stamp-check rows for list diffing by whole-value equality in both checks, so any
 * changed field makes a row a different item.
 */
package jp.soltara.tixpluslib.ticket.tickets.stampcheck

import androidx.recyclerview.widget.DiffUtil

object StampCheckItemDiff : DiffUtil.ItemCallback<StampCheckViewItem>() {

    override fun areItemsTheSame(oldItem: StampCheckViewItem, newItem: StampCheckViewItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: StampCheckViewItem, newItem: StampCheckViewItem): Boolean {
        return oldItem == newItem
    }

}
