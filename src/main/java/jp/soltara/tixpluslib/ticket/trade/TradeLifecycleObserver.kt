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
            arguments = getDefaultArguments(fragment = fragment, orderNo = orderNo)
        }
        // The sheet is shown before its listener is attached, so any result it delivers in between
        // has no listener.
        bottomSheet.show(fragmentManager = fragment.parentFragmentManager)
        bottomSheet.setResultListener(
            resultListener = tradeWebViewResultListener,
        )
    }

    /**
     * Every result, OK or not, ends by sending the list-load result and popping the back stack.
     */
    private val tradeWebViewResultListener: (requestKey: String, result: Bundle) -> Unit = { _, result ->
        when (result.getInt("result")) {
            Activity.RESULT_OK -> {
                // On RESULT_OK with a non-empty callback value, the list-load result and pop also
                // run here, so that path sends and pops twice.
                if (!result.getString(fragment.util.getLocaleString(R.string.callback_result_request_list_load)).isNullOrEmpty()) {
                    fragment.setFragmentResult(fragment.util.getLocaleString(R.string.fragment_result_request_list_load), bundleOf())
                    fragment.parentFragmentManager.popBackStack()
                }
            }
        }
        fragment.setFragmentResult(fragment.util.getLocaleString(R.string.fragment_result_request_list_load), bundleOf())
        fragment.parentFragmentManager.popBackStack()
    }
}
