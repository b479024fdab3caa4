/*
 * Chooses by tag among deferred actions on three untyped values: queuing a camera bind target,
 * ending a fragment view transition, passing on an auth configuration, or deciding whether to open
 * a ticket check sheet. The last branch reads a ticket page fragment, its view model and a ticket
 * row, and on every path ends by clearing the fragment's isTransitioning flag.
 */
package app.camera

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DefaultSpecialEffectsController
import jp.co.melnoria.dzsdk.api.DZAuthEngine
import jp.co.melnoria.dzsdk.wrapper.SingleUserAuthDZSDK
import jp.soltara.tixpluslib.database.table.TicketType
import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.ticket.BaseBottomSheet
import jp.soltara.tixpluslib.ticket.tickets.TicketPageFragment
import jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel
import jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckFragment
import jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckFragment
import java.util.ArrayList
import java.util.function.Consumer

/**
 * Runs one of several deferred actions; [tag] selects the action and
 * [arg0], [arg1] and [arg2] hold the values it works on.
 */
class TicketStampRunnable(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val tag: Int,
) : Runnable {

    override fun run() {
        when (tag) {
            0 -> {
                val request = arg0 as CameraSensoryManager.FaceTrackingUsage.BindRequest
                // The target is added to pendingTargets under that collection's own lock, so it is
                // recorded before bind() is called with the callbacks.
                synchronized(
                    request.usage.pendingTargets,
                ) { request.usage.pendingTargets.add(request.target) }; request.usage.bind(
                    arg1 as Runnable?,
                    arg2 as Consumer<Throwable>?,
                )
            }

            1 -> {
                val controller = arg0 as DefaultSpecialEffectsController
                val animationInfo = arg2 as DefaultSpecialEffectsController.AnimationInfo
                controller.container.endViewTransition(
                    arg1 as View?,
                )
                animationInfo.completeSpecialEffect()
            }

            2 -> {
                SingleUserAuthDZSDK.applyConfiguration(
                    arg0 as SingleUserAuthDZSDK?,
                    arg1 as DZAuthEngine.Configuration?,
                    arg2 as Array<DZAuthEngine.AdvancedConfiguration>?,
                )
            }

            else -> {
                // parentFragmentManager throws on a fragment that is not attached, so a detached
                // fragment or one without context only has its flag cleared.
                if (((arg0 as TicketPageFragment).isDetached) || ((arg0 as TicketPageFragment).context == null)) {
                    (
                        arg0 as TicketPageFragment
                        ).isTransitioning = false
                } else {
                    // Starts from the branches that may be stamped; when the concert needs the
                    // vaccine check, the list is narrowed to branches that can also be unlocked.
                    // For example, stampable [1, 2, 3] and unlockable [2, 3, 4] leave [2, 3].
                    var branchNoList = (arg1 as TicketPageViewModel).canStamp(arg0.orderNo) as MutableList<Int>?
                    if ((arg1 as TicketPageViewModel).checkRequiredVaccineConcert((arg1 as TicketPageViewModel).mCid)) {
                        val canUnlock = (arg1 as TicketPageViewModel).canUnlock(arg0.orderNo) as MutableList<Int>?
                        if (branchNoList != null) {
                            // intersect keeps the receiver's order and drops duplicates; the cast
                            // requires a non-null canUnlock result.
                            branchNoList = branchNoList.intersect(canUnlock as Iterable<Int>).toMutableList()
                        }
                    }
                    // A null or empty list opens nothing; otherwise stamp_type picks a stamp or QR
                    // sheet, and any other type opens no sheet.
                    if (branchNoList?.isNotEmpty() == true) {
                        val fragment: BaseBottomSheet? = when ((arg2 as Tickets).stamp_type) {
                            TicketType.STAMP.value -> StampCheckFragment()
                            TicketType.QR.value -> QRCheckFragment()
                            else -> null
                        }
                        fragment?.let {
                            val bundle = Bundle().apply {
                                putString("orderNo", arg0.orderNo)
                                // putIntegerArrayList takes an ArrayList, so the list must be one
                                // or this cast throws.
                                putIntegerArrayList(
                                    "branchNoList",
                                    branchNoList as ArrayList<Int>,
                                )
                            }
                            it.arguments = bundle
                            it.show((arg0 as TicketPageFragment).parentFragmentManager)
                        }
                        arg0.isTransitioning = false
                    } else {
                        (
                            arg0 as TicketPageFragment
                            ).isTransitioning = false
                    }
                }
            }
        }
    }
}
