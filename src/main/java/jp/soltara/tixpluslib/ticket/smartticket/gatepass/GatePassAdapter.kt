/*
 * Lists gate pass cells in a RecyclerView through ListAdapter, which diffs new lists with the gate
 * pass item callback. Every row is inflated from one layout, and only main cells are bound to it,
 * together with the shared view model and a lifecycle owner.
 */
package jp.soltara.tixpluslib.ticket.smartticket.gatepass

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter

import jp.soltara.tixpluslib.ResourceIds
import jp.soltara.tixpluslib.databinding.IncludeGatepassCellBinding

/**
 * The lifecycle owner lets the binding observe each cell's LiveData fields, so rows update when
 * those values change.
 */
internal class GatePassAdapter(private val gateLifecycleOwner: LifecycleOwner, private var gatePassViewModel: GatePassViewModel)
    : ListAdapter<GatePassViewItem, GatePassViewHolder>(GatePassViewItemDiffCallback) {

    // 一覧のViewが作成された時に呼ばれる
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GatePassViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(ResourceIds.layout.include_gatepass_cell, parent, false)
        return GatePassViewHolder(view)
    }

    // 一覧のViewが表示される時に呼ばれる
    override fun onBindViewHolder(holder: GatePassViewHolder, position: Int) {
        // Header items fall through to the empty branch and are left unbound, although their view
        // is still inflated from the cell layout.
        when (val target = getItem(position)) {
            is GatePassViewItem.MainCell -> {
                val binding = holder.binding as IncludeGatepassCellBinding
                binding.lifecycleOwner = gateLifecycleOwner
                binding.mainCell = target
                binding.viewModel = gatePassViewModel
                // Applying the bindings now keeps a recycled row from briefly showing the previous
                // item's values.
                holder.binding.executePendingBindings()
            }
            else -> {}
        }
    }
}
