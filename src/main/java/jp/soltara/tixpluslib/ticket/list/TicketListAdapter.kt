/*
 * Shows a mixed list of ticket cells, ticket sub cells and new collection cells in a RecyclerView
 * through data binding. getItemViewType maps each item's subtype to a view type constant, and
 * onCreateViewHolder turns that constant into a layout. onBindViewHolder then casts the holder's
 * binding back to the matching generated class and sets the item. Sub cells and new collection
 * cells also get the shared view model so their layouts can call into it. Every binding gets the
 * view's lifecycle owner so LiveData in the layouts updates.
 */
package jp.soltara.tixpluslib.ticket.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.databinding.IncludeNewCollectionCellBinding
import jp.soltara.tixpluslib.databinding.IncludeTicketSubCellBinding
import jp.soltara.tixpluslib.databinding.ViewTicketListCellBinding

class TicketListAdapter(
    private val viewLifecycleOwner: LifecycleOwner,
    private var ticketListViewModel: TicketListViewModel
) : ListAdapter<TicketListViewItem, TicketListViewHolder>(TicketListDiffCallback) {

    override fun onBindViewHolder(holder: TicketListViewHolder, position: Int) {
        // Each cast holds because the holder was inflated from the layout chosen for this same
        // item type; a mismatch throws ClassCastException.
        when (val data = getItem(position)) {
            is TicketListViewItem.TicketCell -> {
                (holder.binding as ViewTicketListCellBinding).ticketCell = data
                holder.binding.lifecycleOwner = viewLifecycleOwner
            }
            is TicketListViewItem.TicketSubCell -> {
                (holder.binding as IncludeTicketSubCellBinding).ticketSubCell = data
                holder.binding.lifecycleOwner = viewLifecycleOwner
                holder.binding.viewModel = ticketListViewModel
            }
            is TicketListViewItem.NewCollectionCell -> {
                (holder.binding as IncludeNewCollectionCellBinding).newCollectionCell = data
                holder.binding.lifecycleOwner = viewLifecycleOwner
                holder.binding.viewModel = ticketListViewModel
            }
        }
        // Applies the values now instead of on the next frame, so the row is measured with its
        // current data.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TicketListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layoutId = getLayoutId(viewType)
        val view = inflater.inflate(layoutId, parent, false)
        return TicketListViewHolder(view)
    }

    private fun getLayoutId(viewType: Int) = when (viewType) {
        VIEW_TYPE_TICKETCELL -> R.layout.view_ticket_list_cell
        VIEW_TYPE_TICKETSUBCELL -> R.layout.include_ticket_sub_cell
        VIEW_TYPE_NEWCOLLECTIONCELL -> R.layout.include_new_collection_cell
        else -> throw IllegalArgumentException("Unknown viewType $viewType")
    }

    override fun getItemViewType(position: Int): Int {
        // A fourth subtype would get 0 here, which getLayoutId rejects with an exception.
        return when (getItem(position)) {
            is TicketListViewItem.TicketCell -> VIEW_TYPE_TICKETCELL
            is TicketListViewItem.TicketSubCell -> VIEW_TYPE_TICKETSUBCELL
            is TicketListViewItem.NewCollectionCell -> VIEW_TYPE_NEWCOLLECTIONCELL
            else -> 0 // return default type
        }
    }

    companion object {
        private const val VIEW_TYPE_TICKETCELL = 1
        private const val VIEW_TYPE_TICKETSUBCELL = 2
        private const val VIEW_TYPE_NEWCOLLECTIONCELL = 3
    }
}
