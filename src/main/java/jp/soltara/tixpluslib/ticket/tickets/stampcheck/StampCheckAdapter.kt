/*
 * Binds a list of StampCheckViewItem rows, diffed by StampCheckItemDiff, to views inflated from
 * include_stamp_check. onBindViewHolder hands each row's item, lifecycle owner and view model to
 * the data binding. It then sets up stampView with the fragment's stamped listener and with the
 * ticket and user ticket at the same position in the view model's mTickets and mUserTickets, so
 * those lists must stay in the adapter's order.
 */
package jp.soltara.tixpluslib.ticket.tickets.stampcheck

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter

import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.database.table.UserTickets
import jp.soltara.tixpluslib.databinding.IncludeStampCheckBinding

class StampCheckAdapter(
  viewLifecycleOwner: LifecycleOwner,
  stampCheckViewModel: StampCheckViewModel,
  stampCheckFragment: StampCheckFragment,
) :
  ListAdapter<StampCheckViewItem, StampCheckViewHolder>(
    StampCheckItemDiff
  ) {
  private var stampCheckFragment = stampCheckFragment
  private var stampCheckViewModel = stampCheckViewModel
  private val viewLifecycleOwner = viewLifecycleOwner

  override fun onBindViewHolder(holder: StampCheckViewHolder, position: Int) {
    val item = getItem(position)
    val binding = holder.binding as IncludeStampCheckBinding

    binding.stampCheck = item
    binding.lifecycleOwner = viewLifecycleOwner
    binding.viewModel = stampCheckViewModel
    binding.stampView.setStampImageSetting(binding.stampImg)
    binding.stampView.setStampedListener(stampCheckFragment.mStampedListener)
    binding.stampView.setStamp(
      stampCheckViewModel.initStamp(stampCheckViewModel.mTickets[position] as Tickets))
    binding.stampView.setViewModel(stampCheckViewModel)
    binding.stampView.setTkid((stampCheckViewModel.mUserTickets[position] as UserTickets).user_ticket_id)
    binding.stampView.setPosition(position)
    binding.stampCircle.startAnimation(
      AnimationUtils.loadAnimation(
        stampCheckFragment.context,
        R.anim.rotate_animation_tix,
      )
    )
    // Applies the new bindings now rather than on the next frame, so a recycled row never draws
    // the previous item's values.
    holder.binding.executePendingBindings()
  }
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StampCheckViewHolder {
    val view =
      LayoutInflater.from(parent.context)
        .inflate(R.layout.include_stamp_check, parent, false)
    return StampCheckViewHolder(view)
  }

}
