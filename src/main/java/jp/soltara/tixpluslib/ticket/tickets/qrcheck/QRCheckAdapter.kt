/*
 * Shows a list of QRCheckViewItem rows, each inflated from the IncludeQrCheckBinding layout, with
 * row diffing handled by QRCheckViewItemDiffCallback. onCreateViewHolder inflates a binding, and
 * the holder starts the animated logo once. onBindViewHolder passes the row's item, the shared
 * lifecycle owner and the view model to bind, which sets the binding variables and applies them at
 * once.
 */
package jp.soltara.tixpluslib.ticket.tickets.qrcheck

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView


import com.bumptech.glide.Glide

import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.databinding.IncludeQrCheckBinding

internal class QRCheckAdapter(
    private val viewLifecycleOwner: LifecycleOwner,
    private var qrCheckViewModel: QRCheckViewModel
) : ListAdapter<QRCheckViewItem, QRCheckAdapter.QRCheckViewHolder>(QRCheckViewItemDiffCallback) {
    override fun onBindViewHolder(holder: QRCheckViewHolder, position: Int) {
        // The item comes from the list last submitted to the adapter; the !! makes a null entry
        // throw here rather than inside the binding.
        val ticket = getItem(position)!!
        holder.bind(ticket, viewLifecycleOwner, qrCheckViewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QRCheckViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself, and a view that
        // already has a parent cannot be added again.
        val binding =
            IncludeQrCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QRCheckViewHolder(binding)
    }
    class QRCheckViewHolder(val binding: IncludeQrCheckBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs once per created holder, so the GIF is not reloaded each time the holder is
         * recycled for another item.
         */
        init {
            // Load the animated logo into the rotation view
            val mineIngImageView =
                binding.root.findViewById<ImageView>(R.id.logo_rotation)
            Glide.with(binding.root.context).asGif()
                .load(
                    R.drawable.logo_rotation
                )
                .into(mineIngImageView)
        }

        fun bind(item: QRCheckViewItem, owner: LifecycleOwner, viewModel: QRCheckViewModel) {
            binding.apply {
                qrCheck = item
                lifecycleOwner = owner
                this.viewModel = viewModel
                // Applies the new values now rather than on the next frame, so a recycled row does
                // not show the previous item's data when it is laid out.
                executePendingBindings()
            }
        }
    }
}
