/*
 * Base screen logic for ticket pages: it turns view-model events into confirmation dialogs and web
 * views, and turns dialog confirmations back into view-model calls or results for the previous
 * screen. Subclasses supply the view model. onCreateView caches it, and onViewCreated then
 * subscribes to its send, cancel-confirm and canceled events. Every dialog is created with the
 * same option tag, so one positive-button listener receives all confirmations and dispatches on
 * the dialog tag. Finishing flows publish a fragment result and pop this page off the back stack.
 */
package jp.soltara.tixpluslib.ticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener

import jp.soltara.tixpluslib.EnvConfig
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.ticket.TicketPageBaseViewModel.BlurButtonInfo
import jp.soltara.tixpluslib.ticket.web.WebViewBottomSheet

abstract class TicketPageBaseFragment : BaseFragment() {
    /**
     * Filled from the abstract viewModel in onCreateView; onViewCreated and updateSentUserTicket
     * read it, so they must not run before onCreateView.
     */
    private lateinit var ticketPageBaseViewModel: TicketPageBaseViewModel

    lateinit var orderNo: String
    /**
     * Passed to every Dialog.newInstance call here; the listener key in onViewCreated is built
     * from it, so all of this class's dialogs report to that one listener.
     */
    private val dialogOptionTag = TicketPageBaseFragment::class.java.simpleName

    private lateinit var observer: CustomLifecycleObserver

    abstract val viewModel: TicketPageBaseViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ticketPageBaseViewModel = viewModel
        orderNo = arguments?.getString("orderNo").toString()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Uses the activity's result registry and registers the observer on this fragment's lifecycle
     * before starting the send web view for the current orderNo and the event's tag.
     */
    private fun onSendButtonClick(tag: String) {
        val registry = requireActivity().activityResultRegistry
        observer = CustomLifecycleObserver(registry, this)
        lifecycle.addObserver(observer)
        observer.startSendWebView(orderNo, tag)
    }

    /**
     * True only when the ticket's shown flag is still 0 and a non-empty warning message exists.
     */
    fun checkWarningMessageShow(ticket: Tickets): Boolean = ticket.warning_message_showed == 0 && !ticket.warning_message.isNullOrEmpty()

    /**
     * The dialog tag chooses the texts and is also the fragment tag, which the positive-button
     * listener in onViewCreated matches against the same localized strings.
     */
    fun showReturnCloakDialog(dialogTag: String, position: Int) {
        val dialogMessageId: Int
        val positiveButtonId: Int
        val negativeButtonId: Int
        when (dialogTag) {
            util.getLocaleString(R.string.dialog_tag_return_cloak) -> {
                dialogMessageId = R.string.dialog_message_cloak_return
                positiveButtonId = R.string.button_ok
                negativeButtonId = R.string.button_cancel
            }

            util.getLocaleString(R.string.dialog_tag_return_cloak_finish) -> {
                dialogMessageId = R.string.dialog_message_cloak_return_finish
                positiveButtonId = R.string.button_ok
                // The finish notice uses the empty-string resource as its negative label, so it
                // only offers OK.
                negativeButtonId = R.string.empty_string
            }

            else -> {
                dialogMessageId = R.string.empty_string
                positiveButtonId = R.string.button_ok
                negativeButtonId = R.string.empty_string
            }
        }

        val dialog = Dialog.newInstance(dialogOptionTag).apply {
            setDialogText(
                title = "",
                message = util.getLocaleString(dialogMessageId),
                positive = util.getLocaleString(positiveButtonId),
                negative = util.getLocaleString(negativeButtonId),
                this@TicketPageBaseFragment.requireContext(),
            )

            // The position travels with the dialog so that confirming can call returnCloak for the
            // right ticket.
            setPassThroughBundle(Bundle().apply {
                putInt(util.getLocaleString(R.string.bundle_key_ticket_position), position)
            })
        }
        dialog.show(parentFragmentManager, dialogTag)
    }

    /**
     * The URL comes from one of three sources. A new-style ticket (flag 1) uses the SDK host plus
     * the project code with type=lc. A ticket with no privilege URL uses the same base with a type
     * chosen by project code. Any other ticket uses its own privilege URL.
     */
    fun onPrivilegeButtonClick(tickets: Tickets) {
        val userId = util.getPreferences().getString("emtg_key_user_id", "")
        val host = util.getPreferences().getString("emtg_project_code", "").toString()
        val memocolleHost = EnvConfig.withBasicAuth(
            util.getPreferences().getString("emtg_KEY_SDK_HOST", "").toString(),
        )
        val url = when {
            tickets.mst_ticket_is_new_memocolle == 1 -> {
                buildString {
                    append(memocolleHost)
                    append(util.getLocaleString(R.string.memocolle_url))
                    append(host)
                    append("?type=lc")
                }
            }

            tickets.mst_ticket_privilege_url.isNullOrEmpty() -> {
                buildString {
                    append(memocolleHost)
                    append(util.getLocaleString(R.string.memocolle_url))
                    append(host)
                    val memocolleType = if (host == "sampleartist") "mc&sid=sampleartist" else "aws"
                    append("?type=")
                    append(memocolleType)
                }
            }

            else -> tickets.mst_ticket_privilege_url
        }

        // Only the part after the first '?' is kept as extra parameters, and any later '?' segment
        // is dropped. For example, base?type=lc with concert 5 becomes
        // base?concert_id=5&user_id=U&type=lc&lang_code=L.
        val paramsUrl = url.split('?')

        // A URL without a query, or with an empty one, adds no extra parameters.
        val params: String = if (paramsUrl.size > 1 && paramsUrl[1].isNotEmpty()) {
            "&${paramsUrl[1]}"
        } else {
            ""
        }
        val code = util.getPreferences().getString("emtg_key_lang_code", "")
        val fullUrl = StringBuilder().append(paramsUrl[0]).append("?concert_id=").append(tickets.mst_concert_id).append("&user_id=").append(userId)
            .append(params).append("&lang_code=").append(code).toString()
        val memocolle = WebViewBottomSheet()
        memocolle.arguments = memocolle.getDefaultArguments(
            url = fullUrl,
            title = util.getLocaleString(R.string.modal_memocolle),
        ).apply {
            // Marks the bottom sheet as showing the memocolle page, in addition to its default url
            // and title arguments.
            putBoolean(util.getLocaleString(R.string.is_displaying_memocolle), true)
        }
        memocolle.show(parentFragmentManager)
    }

    /**
     * Builds the confirmation for cancelling a trade, share or distribution. The pass-through
     * bundle carries every BlurButtonInfo field so the positive handler can rebuild the same
     * request.
     */
    private fun showTicketSendCancelButtonDialog(event: BlurButtonInfo) {
        // The plural message variant is used when the event targets more than one ticket id. An
        // unrecognized tag leaves the message empty.
        val multiFlag = event.tkids.size > 1
        var message = ""
        when (event.tag) {
            R.string.blur_button_trading_cancel ->
                message = util.getLocaleString(if (multiFlag) R.string.dialog_message_trade_cancel_multi else R.string.dialog_message_trade_cancel)

            R.string.blur_button_shared_cancel ->
                message = util.getLocaleString(if (multiFlag) R.string.dialog_message_share_cancel_multi else R.string.dialog_message_share_cancel)

            R.string.blur_button_distribution_cancel ->
                message = util.getLocaleString(if (multiFlag) R.string.dialog_message_distribute_cancel_multi else R.string.dialog_message_distribute_cancel)
        }
        val bundle = Bundle().apply {
            putInt(util.getLocaleString(R.string.bundle_key_ticket_position), event.position)
            putInt(util.getLocaleString(R.string.bundle_key_ticket_dialog_tag), event.tag)
            putIntArray(util.getLocaleString(R.string.bundle_key_ticket_target_ids), event.tkids)
            putString(util.getLocaleString(R.string.bundle_key_ticket_tguard_id), event.tguardId)
            putInt(util.getLocaleString(R.string.bundle_key_ticket_cid), event.cid)
            putInt(util.getLocaleString(R.string.bundle_key_ticket_precede_id), event.precedeId)
            putString(util.getLocaleString(R.string.bundle_key_ticket_order_no), event.orderNo)
        }
        val dialog = Dialog.newInstance(dialogOptionTag).apply {
            setDialogText(
                title = util.getLocaleString(R.string.dialog_title_confirm),
                message = message,
                positive = util.getLocaleString(R.string.button_ok),
                negative = util.getLocaleString(R.string.button_cancel),
                this@TicketPageBaseFragment.requireContext(),
            )
            setPassThroughBundle(bundle)
        }
        // The localized event tag is the dialog tag, and it matches the first branch of the
        // positive-button listener.
        dialog.show(parentFragmentManager, util.getLocaleString(event.tag))
    }

    /**
     * A completion notice with only an OK button. Confirming it reaches the canceled branch of the
     * listener, which publishes a result and leaves the page.
     */
    private fun showTicketSendCanceledDialog(tag: Int) {
        var message = ""
        when (tag) {
            R.string.blur_trading_canceled -> message = util.getLocaleString(R.string.dialog_message_trade_cancel_finish)
            R.string.blur_shared_canceled -> message = util.getLocaleString(R.string.dialog_message_share_cancel_finish)
            R.string.blur_distribution_canceled -> message = util.getLocaleString(R.string.dialog_message_distribute_cancel_finish)
        }
        val dialog = Dialog.newInstance(dialogOptionTag).apply {
            setDialogText(
                title = "",
                message = message,
                positive = util.getLocaleString(R.string.button_ok),
                negative = "",
                this@TicketPageBaseFragment.requireContext(),
            )
        }
        dialog.show(parentFragmentManager, util.getLocaleString(tag))
    }

    override fun onResume() {
        super.onResume()
        // Reset to false every time the fragment resumes.
        callOtherApp = false
    }

    var callOtherApp = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These subscriptions are tied to the view lifecycle, so they stop when the view is
        // destroyed and are added again on the next onViewCreated.
        ticketPageBaseViewModel.onSendButton.observe(viewLifecycleOwner, EventObserver(::onSendButtonClick))

        ticketPageBaseViewModel.onTicketSendCancelButtonClick.observe(
            viewLifecycleOwner,
            EventObserver(::showTicketSendCancelButtonDialog),
        )

        ticketPageBaseViewModel.onTicketSendCanceled.observe(viewLifecycleOwner, EventObserver(::showTicketSendCanceledDialog))

        // One listener handles the positive button of every dialog created with dialogOptionTag
        // and dispatches on the tag the dialog was shown with.
        this.setFragmentResultListener(dialogOptionTag + "dialog_positive_button") { _, bundle ->
            val passThroughBundle = Dialog.getPassThroughBundle(bundle)
            val tag = Dialog.getDialogTag(bundle)
            when (tag) {
                util.getLocaleString(R.string.blur_button_trading_cancel),
                util.getLocaleString(R.string.blur_button_shared_cancel),
                util.getLocaleString(R.string.blur_button_distribution_cancel),
                -> {
                    // Confirmation without a pass-through bundle is ignored. The !! reads expect
                    // the keys written by showTicketSendCancelButtonDialog and throw if any is
                    // missing.
                    if (passThroughBundle != null) {
                        ticketPageBaseViewModel.onTicketSendCancelButtonPositive(
                            BlurButtonInfo(
                                position = passThroughBundle.getInt(util.getLocaleString(R.string.bundle_key_ticket_position)),
                                tag = passThroughBundle.getInt(util.getLocaleString(R.string.bundle_key_ticket_dialog_tag)),
                                tkids = passThroughBundle.getIntArray(util.getLocaleString(R.string.bundle_key_ticket_target_ids))!!,
                                tguardId = passThroughBundle.getString(util.getLocaleString(R.string.bundle_key_ticket_tguard_id))!!,
                                cid = passThroughBundle.getInt(util.getLocaleString(R.string.bundle_key_ticket_cid)),
                                precedeId = passThroughBundle.getInt(util.getLocaleString(R.string.bundle_key_ticket_precede_id)),
                                orderNo = passThroughBundle.getString(util.getLocaleString(R.string.bundle_key_ticket_order_no))!!,
                            ),
                        )
                    }
                }

                // All three canceled notices publish the same distribution-cancel-end result key
                // before popping back.
                util.getLocaleString(R.string.blur_trading_canceled),
                util.getLocaleString(R.string.blur_shared_canceled),
                util.getLocaleString(R.string.blur_distribution_canceled),
                -> {
                    val bundle = Bundle()
                    val key = util.getLocaleString(R.string.fragment_result_distribution_cancel_end)
                    this.setFragmentResult(key, bundle)
                    parentFragmentManager.popBackStack()
                }

                util.getLocaleString(R.string.dialog_tag_return_cloak) -> {
                    // The ticket position comes from the bundle set in showReturnCloakDialog.
                    if (passThroughBundle != null) {
                        ticketPageBaseViewModel.returnCloak(
                            passThroughBundle.getInt(util.getLocaleString(R.string.bundle_key_ticket_position)),
                        )
                    }
                }

                // After the return-cloak finish notice, publishes an empty result under the
                // return-cloak key and leaves this page.
                util.getLocaleString(R.string.dialog_tag_return_cloak_finish) -> {
                    val bundle = Bundle()
                    val requestKey = util.getLocaleString(R.string.fragment_result_return_cloak)
                    this.setFragmentResult(requestKey, bundle)
                    parentFragmentManager.popBackStack()
                }
            }
        }

        // QR撮影 or FacePhoto Upload 通知からチケットリスト再取得
        parentFragmentManager.setFragmentResultListener(util.getLocaleString(R.string.modal_qr_fragment), viewLifecycleOwner) { _, _ ->
            val bundle = Bundle()
            // Publishes an empty result under the list-load key and then pops this page. The
            // face-photo path below does the same.
            val requestKey = util.getLocaleString(R.string.fragment_result_request_list_load)
            this.setFragmentResult(requestKey, bundle)
            parentFragmentManager.popBackStack()
        }
        // The SDK-wide upload event is observed with the view lifecycle owner, so an upload
        // finishing while this view exists sends the list-load result and leaves the page.
        SoltaraSDK.onFacePhotoUploaded.observe(
            viewLifecycleOwner,
            EventObserver {
                val bundle = Bundle()
                val requestKey = util.getLocaleString(R.string.fragment_result_request_list_load)
                this.setFragmentResult(requestKey, bundle)
                parentFragmentManager.popBackStack()
            },
        )
    }

    /**
     * Passes the list straight to the view model's onSent, without checking the element type here.
     */
    fun <E> updateSentUserTicket(tickets: List<E>) {
        ticketPageBaseViewModel.onSent(tickets)
    }
}
