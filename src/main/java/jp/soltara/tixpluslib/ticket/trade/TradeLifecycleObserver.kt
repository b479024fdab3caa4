/*
 * Opens a trade web view bottom sheet for an order from a host fragment. When the sheet reports
 * any result, it sends an empty fragment result under a request key read from a string resource,
 * then pops the parent fragment manager's back stack.
 */
package jp.soltara.tixpluslib.ticket.trade

import android.app.Activity
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.DefaultLifecycleObserver

import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.ticket.BaseFragment
import jp.soltara.tixpluslib.ticket.web.TradeWebViewBottomSheet

class TradeLifecycleObserver(
    val fragment: BaseFragment,
) : DefaultLifecycleObserver {

    fun startTradeWebView(
        orderNo: String,
    ) {
        val activity = fragment.requireActivity()
        val bottomSheet = TradeWebViewBottomSheet().apply {
            arguments = getDefaultArguments(fragment, orderNo)
        }
        // The sheet is shown on the parent fragment manager before its result listener is
        // attached.
        bottomSheet.show(fragment.parentFragmentManager)
        bottomSheet.setResultListener(tradeWebViewResultListener)
    }

    /**
     * The request key and result bundle are ignored, so every result from the sheet triggers the
     * same reload signal and back-stack pop.
     */
    private val tradeWebViewResultListener: (requestKey: String, result: Bundle) -> Unit = { _, _ ->
        fragment.setFragmentResult(fragment.util.getLocaleString(R.string.fragment_result_request_list_load), bundleOf())
        fragment.parentFragmentManager.popBackStack()
    }
}
