/*
 * Shows VaccineUnlockViewItem rows from include_vaccine_unlock. onCreateViewHolder inflates a row.
 * onBindViewHolder gives the row's binding the item, lifecycle owner and view model, sets up the
 * stamp view from the view model's tickets and the fragment's listener, then starts the stamp
 * circle rotation.
 */
package jp.soltara.tixpluslib.ticket.vaccine

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter

import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.databinding.IncludeVaccineUnlockBinding

class VaccineUnlockAdapter(
    private val viewLifecycleOwner: LifecycleOwner,
    private var vaccineUnlockViewModel: VaccineUnlockViewModel,
    private var vaccineUnlockFragment: VaccineUnlockFragment
    ) :
    ListAdapter<VaccineUnlockViewItem, VaccineUnlockViewHolder>(VaccineUnlockViewItemDiffCallback) {

    override fun onBindViewHolder(holder: VaccineUnlockViewHolder, position: Int) {
        val item = getItem(position)
        // The holder keeps a generic binding; the cast holds because onCreateViewHolder always
        // inflates include_vaccine_unlock.
        val binding = holder.binding as IncludeVaccineUnlockBinding
        binding.vaccineUnlock = item
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = vaccineUnlockViewModel
        binding.stampView.setStampImageSetting(binding.stampImg)
        //スタンプのタップ時のモーダルするためのリスナーをセット
        binding.stampView.setStampedListener(vaccineUnlockFragment.mStampedListener)
        //スタンプ情報のセット
        binding.stampView.setStamp(vaccineUnlockViewModel.initStamp(vaccineUnlockViewModel.mTickets))
        //スタンプ表示に必要な情報をviewModelからstampViewに設定
        binding.stampView.setViewModel(vaccineUnlockViewModel)
        // Indexed by adapter position, so mUserTickets must follow the list's order and be at
        // least as long.
        binding.stampView.setTkid(vaccineUnlockViewModel.mUserTickets[position].user_ticket_id)
        binding.stampView.setPosition(position)
        // Runs on every bind, so recycled rows restart the rotation.
        binding.stampCircle.startAnimation(
            AnimationUtils.loadAnimation(
                vaccineUnlockFragment.context,
                R.anim.rotate_animation_tix
            )
        )
        // Applies the values now, so a recycled row does not briefly show the previous item.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VaccineUnlockViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.include_vaccine_unlock, parent, false)

        return VaccineUnlockViewHolder(view)
    }



}
