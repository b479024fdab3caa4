/*
 * Compares vaccine unlock rows for DiffUtil. Both checks use equals, and the row is a plain class
 * rather than a data class, so a row matches only its own instance.
 */
package jp.soltara.tixpluslib.ticket.vaccine

import androidx.recyclerview.widget.DiffUtil

object VaccineUnlockViewItemDiffCallback : DiffUtil.ItemCallback<VaccineUnlockViewItem>() {
    override fun areItemsTheSame(oldItem: VaccineUnlockViewItem, newItem: VaccineUnlockViewItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: VaccineUnlockViewItem, newItem: VaccineUnlockViewItem): Boolean {
        return oldItem == newItem
    }
}
