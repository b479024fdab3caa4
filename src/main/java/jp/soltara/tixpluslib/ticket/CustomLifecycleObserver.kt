/*
 * Routes a ticket page's send and trade footer actions: startSendWebView picks the trade sheet or
 * the distribution sheet by tag, and onSendResult handles the distribution sheet's result bundle.
 * A bundle whose result is not RESULT_OK is dropped. Otherwise the distributed and shared ticket
 * lists, carried as JSON under locale-string keys, are decoded and handed to the page, and the
 * message goes to the selected channel. A list-load request then sends a fragment result and pops
 * the page. All work goes through the page fragment held here, which the companion's QR helper
 * also reads.
 */
package jp.soltara.tixpluslib.ticket

import android.os.Bundle
import android.app.Activity
import androidx.activity.result.ActivityResultRegistry
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.DefaultLifecycleObserver
import jp.soltara.tixpluslib.DistributedTicket
import jp.soltara.tixpluslib.SharedTicket
import jp.soltara.tixpluslib.ticket.trade.TradeLifecycleObserver
import jp.soltara.tixpluslib.ticket.web.DistributionWebViewBottomSheet
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import jp.soltara.tixpluslib.R

/**
 * Send / trade flow of a ticket page: the footer's send button opens the distribution sheet, the
 * trade button the trade sheet. The distribution sheet's result stores the sent tickets and hands
 * the message to mail, LINE or the QR share sheet.
 */
class CustomLifecycleObserver(
    private val registry: ActivityResultRegistry,
    val fragment: TicketPageBaseFragment
) : DefaultLifecycleObserver {

    /**
     * ignoreUnknownKeys lets the ticket JSON carry fields that the DistributedTicket and
     * SharedTicket serializers do not declare; without it, decoding would throw on them.
     */
    private val json = Json { ignoreUnknownKeys = true }

    fun startSendWebView(orderNo: String, tag: String) {
        // The tag is compared with the trade button's label text, so any other tag, the send
        // button's included, opens the distribution sheet.
        if (tag == fragment.getString(R.string.footer_button_trade_ticket)) {
            TradeLifecycleObserver(fragment).startTradeWebView(orderNo)
            return
        }
        val bottomSheet = DistributionWebViewBottomSheet()
        bottomSheet.arguments = bottomSheet.getDefaultArguments(fragment, orderNo)
        bottomSheet.show(fragment.parentFragmentManager)
        bottomSheet.setResultListener(::onSendResult)
    }

    private fun onSendResult(requestKey: String, result: Bundle) {
        if (result.getInt("result") != Activity.RESULT_OK) return
        val util = fragment.util
        // The keys are localized strings; a missing key, or a JSON null decoded through the
        // nullable serializer, skips the update.
        result.getString(util.getLocaleString(R.string.callback_result_distributed))?.let {
            json.decodeFromString(ListSerializer(DistributedTicket.serializer()).nullable, it)
                ?.let { tickets -> fragment.updateSentUserTicket(tickets) }
        }
        result.getString(util.getLocaleString(R.string.callback_result_shared))?.let {
            json.decodeFromString(ListSerializer(SharedTicket.serializer()).nullable, it)
                ?.let { tickets -> fragment.updateSentUserTicket(tickets) }
        }
        val message = result.getString(DistributionWebViewBottomSheet.INTENT_PARAM_MESSAGE).orEmpty()
        // A missing or unknown selection opens no app, but the list-load check below still runs.
        when (result.getString(DistributionWebViewBottomSheet.INTENT_PARAM_SELECTED)) {
            DistributionWebViewBottomSheet.INTENT_VALUE_SELECTED_MAIL -> fragment.openMailApp(message)
            DistributionWebViewBottomSheet.INTENT_VALUE_SELECTED_LINE -> fragment.openLineApp(message)
            DistributionWebViewBottomSheet.INTENT_VALUE_SELECTED_QR -> showQrShareFragment(message, this)
        }
        // The page's list-load request (handled by the ticket page sheets' bridge): back to the reloaded list.
        if (!result.getString(util.getLocaleString(R.string.callback_result_request_list_load)).isNullOrEmpty()) {
            fragment.setFragmentResult(util.getLocaleString(R.string.fragment_result_request_list_load), bundleOf())
            fragment.parentFragmentManager.popBackStack()
        }
    }

    companion object {
        /** Shows the QR of the share session over the ticket page. */
        @JvmStatic
        fun showQrShareFragment(qrSessionId: String, observer: CustomLifecycleObserver) {
            // The fragment manager and the header title's locale string are taken from the
            // observer's page.
            val fragment = observer.fragment
            QRShareFragment().apply {
                arguments = bundleOf(
                    "qr_session_id" to qrSessionId,
                    "headerTitle" to fragment.util.getLocaleString(R.string.modal_send)
                )
            }.show(fragment.parentFragmentManager, QRShareFragment.TAG)
        }
    }
}
