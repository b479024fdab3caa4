/*
 * Binds ticket pages into a RecyclerView and picks one of two data-binding layouts from the type
 * string: "3" selects the full-screen layout for every position, and any other value selects the
 * default layout. getItemViewType feeds onCreateViewHolder, which inflates that layout.
 * onBindViewHolder then casts the holder's binding to the matching generated class and wires it to
 * the shared TicketPageViewModel and to the fragment's stamp listener. Stamp data comes from the
 * view model's mTickets and mUserTickets by adapter position, so those lists must line up with the
 * adapter's items.
 */
package jp.soltara.tixpluslib.ticket.tickets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter

import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.database.table.UserTickets
import jp.soltara.tixpluslib.databinding.IncludeTicketPageBinding
import jp.soltara.tixpluslib.databinding.IncludeTicketPageFullScreenBinding

class TicketPageAdapter(
    private val type: String,
    private val viewLifecycleOwner: LifecycleOwner,
    private var ticketPageViewModel: TicketPageViewModel,
    private var ticketPageFragment: TicketPageFragment
) : ListAdapter<TicketPageViewItem, TicketPageViewHolder>(TicketPageDiffCallback) {

    /**
     * These are the view type ids and the stamp tap animation settings: a tapped stamp jumps to 3x
     * size and shrinks back to 1x over 400 ms.
     */
    companion object {
        private const val VIEW_TYPE_DEFAULT = 1
        private const val VIEW_TYPE_FULLSCREEN = 2
        private const val STAMP_ANIMATION_SCALE = 3f
        private const val STAMP_ANIMATION_DURATION = 400L
    }
    /**
     * Both branches apply the same stamp wiring. The full-screen branch also binds fullScreenItem,
     * resets the stamp image's scale and attaches the tap animation.
     */
    override fun onBindViewHolder(holder: TicketPageViewHolder, position: Int) {
        val item: TicketPageViewItem? = getItem(position)
        if (item != null) {
            // This check must agree with getItemViewType, which tests the same value. If they
            // differ, the cast below fails with a ClassCastException.
            if (type == "3") {
                val binding = holder.binding
                        as IncludeTicketPageFullScreenBinding
                binding.setTicketPage(item)
                binding.setFullscreen(item.fullScreenItem)
                binding.blur.setTicketPage(item)
                binding.blur.setBlur(item.blurItem)
                binding.setLifecycleOwner(viewLifecycleOwner)
                binding.setViewModel(this.ticketPageViewModel)
                binding.stampView.setStampImageSetting(binding.stampImg)
                binding.stampView.setStampedListener(ticketPageFragment.mStampedListener)
                // The position indexes the view model's mTickets and mUserTickets directly, not
                // the adapter's own item list.
                binding.stampView.setStamp(
                    ticketPageViewModel.initStamp(
                        ticketPageViewModel.mTickets[position])
                )
                binding.stampView.setViewModel(this.ticketPageViewModel)
                binding.stampView.setTkid(
                    ((ticketPageViewModel.mUserTickets.get(position)) as UserTickets).user_ticket_id
                )
                binding.stampView.setPosition(position)

                // Reset stamp view scale
                val stampView = binding.stampView.findViewById<View>(R.id.stamp_img)
                // A recycled holder may keep a scale left by an interrupted tap animation. Setting
                // 1f makes each bind start at normal size.
                stampView?.setScaleX(1f)
                stampView?.setScaleY(1f)

                // The listener is replaced on each bind, so it captures the current item and not
                // one from an earlier position.
                binding.stampView.setOnClickListener {
                    handleStampClick(it, item)
                }
            }
            else {
                // This is the same wiring as the full-screen branch, without fullScreenItem, the
                // scale reset or the tap animation.
                val binding: IncludeTicketPageBinding = holder.binding as IncludeTicketPageBinding
                binding.setTicketPage(item)
                binding.blur.setTicketPage(item)
                binding.blur.setBlur(item.blurItem)
                binding.setLifecycleOwner(viewLifecycleOwner)
                binding.setViewModel(this.ticketPageViewModel)
                binding.stampView.setStampImageSetting(binding.stampImg)
                binding.stampView.setStampedListener(ticketPageFragment.mStampedListener)
                binding.stampView.setStamp(
                    ticketPageViewModel.initStamp(
                        ticketPageViewModel.mTickets[position])
                )
                binding.stampView.setViewModel(this.ticketPageViewModel)
                binding.stampView.setTkid(
                    ((ticketPageViewModel.mUserTickets.get(position)) as UserTickets).user_ticket_id
                )
                binding.stampView.setPosition(position)
            }
        }
        // This call sits outside the null check, so pending bindings are flushed even when getItem
        // returns null. Running them now updates the views at once instead of on the next frame.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): TicketPageViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself. The parent is
        // still passed so the layout params resolve against it.
        val view: View = LayoutInflater.from(parent.getContext()).inflate(
            getLayoutId(viewType), parent, false
        )
        return TicketPageViewHolder(view)
    }

    /**
     * getItemViewType only produces 1 or 2. Any other value throws IllegalArgumentException.
     */
    private fun getLayoutId(viewType: Int): Int {
        @LayoutRes var layoutId: Int
        when (viewType) {
            VIEW_TYPE_DEFAULT -> layoutId = R.layout.include_ticket_page
            VIEW_TYPE_FULLSCREEN -> layoutId = R.layout.include_ticket_page_full_screen
            else -> throw IllegalArgumentException("Unknown viewType ${viewType}")
        }
        return layoutId
    }

    /**
     * The animation runs only when the view is non-null and isInStampTerm() returns true. The
     * inner stamp_img child is scaled if it exists; otherwise the clicked view itself is scaled.
     * The target jumps to scale 3 and decelerates back to 1 over 400 ms.
     */
    private fun handleStampClick(view: View?, ticket: TicketPageViewItem) {
        if (view != null && ticket.isInStampTerm()) {
            var target: View = view
            val inner = view.findViewById<View>(R.id.stamp_img)
            if (inner != null) {
                target = inner
            }
            target.setScaleX(STAMP_ANIMATION_SCALE)
            target.setScaleY(STAMP_ANIMATION_SCALE)
            target.animate().scaleX(1f).scaleY(1f).setDuration(STAMP_ANIMATION_DURATION).setInterpolator(
                DecelerateInterpolator()
            ).start()
        }
    }

    /**
     * Every position gets the same result, because it depends only on the adapter's type.
     */
    override fun getItemViewType(position: Int): Int {
        val viewType: Int
        viewType = if (type == "3") {
            VIEW_TYPE_FULLSCREEN
        } else {
            VIEW_TYPE_DEFAULT
        }
        return viewType
    }

}
