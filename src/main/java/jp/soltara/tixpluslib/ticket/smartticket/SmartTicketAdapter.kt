/*
 * Shows a list of smart-ticket items as header, main and sub cells, each inflated from its own
 * data-binding layout. getItemViewType maps each item subtype to a view-type constant, and
 * onCreateViewHolder maps that constant to a layout. onBindViewHolder then casts the holder's
 * binding to the matching generated class and sets the item, lifecycle owner and view model. List
 * diffing is handed to SmartTicketDiffCallback.
 */
package jp.soltara.tixpluslib.ticket.smartticket

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.databinding.IncludeSmartticketHeaderCellBinding
import jp.soltara.tixpluslib.databinding.IncludeSmartticketMainCellBinding
import jp.soltara.tixpluslib.databinding.IncludeSmartticketSubCellBinding

internal class SmartTicketAdapter(
    private val viewLifecycleOwner: LifecycleOwner,
    private var smartTicketViewModel: SmartTicketViewModel
) : ListAdapter<SmartTicketViewItem, SmartTicketViewHolder>(SmartTicketDiffCallback) {

    override fun onBindViewHolder(holder: SmartTicketViewHolder, position: Int) {
        when (val viewItem = getItem(position)) {
            is SmartTicketViewItem.HeaderCell -> {
                // This cast holds only while getItemViewType and getLayoutId pair this subtype
                // with the header layout. Changing one mapping without the other throws
                // ClassCastException here.
                val binding = holder.binding as IncludeSmartticketHeaderCellBinding
                binding.headerCell = viewItem
                binding.lifecycleOwner = viewLifecycleOwner
                binding.viewModel = smartTicketViewModel
            }
            is SmartTicketViewItem.MainCell -> {
                val binding = holder.binding as IncludeSmartticketMainCellBinding
                binding.mainCell = viewItem
                // The nested blur binding of the main cell gets both the cell and its blurItem.
                binding.smartTicketBlur.maincell = viewItem
                binding.smartTicketBlur.blur = viewItem.blurItem
                binding.lifecycleOwner = viewLifecycleOwner
                binding.viewModel = smartTicketViewModel
            }
            is SmartTicketViewItem.SubCell -> {
                val binding = holder.binding as IncludeSmartticketSubCellBinding
                binding.subCell = viewItem
                binding.lifecycleOwner = viewLifecycleOwner
                binding.viewModel = smartTicketViewModel
            }
        }
        // Applies the new variables now rather than on the next frame, so a recycled view does not
        // briefly show the previous item.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartTicketViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layoutId = getLayoutId(viewType)
        val view = inflater.inflate(layoutId, parent, false)
        return SmartTicketViewHolder(view)
    }

    @LayoutRes
    private fun getLayoutId(viewType: Int) = when (viewType) {
        VIEW_TYPE_HEADERCELL -> R.layout.include_smartticket_header_cell
        VIEW_TYPE_MAINCELL -> R.layout.include_smartticket_main_cell
        VIEW_TYPE_SUBCELL -> R.layout.include_smartticket_sub_cell
        else -> throw IllegalArgumentException("Unknown viewType $viewType")
    }

    /**
     * This when has no else branch, so it compiles only while it covers every subtype of
     * SmartTicketViewItem. A new subtype must be mapped here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is SmartTicketViewItem.HeaderCell -> VIEW_TYPE_HEADERCELL
        is SmartTicketViewItem.MainCell -> VIEW_TYPE_MAINCELL
        is SmartTicketViewItem.SubCell -> VIEW_TYPE_SUBCELL
    }

    companion object {
        /**
         * These values serve only as keys shared by getItemViewType and getLayoutId, so they just
         * need to be distinct.
         */
        private const val VIEW_TYPE_HEADERCELL = 1
        private const val VIEW_TYPE_MAINCELL = 2
        private const val VIEW_TYPE_SUBCELL = 3
    }
}
