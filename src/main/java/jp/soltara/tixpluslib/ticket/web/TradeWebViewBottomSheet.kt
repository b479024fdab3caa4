/*
 * Configures the trade-page bottom sheet. It builds the launch arguments (a target URL plus hashed
 * post data) and supplies a WebView client that passes page events to the base sheet's handlers.
 * The loaded page can call requestListLoad through the JavaScript bridge. That stores the flag "1"
 * under the localized callback key and reports success with sendResult(true).
 */
package jp.soltara.tixpluslib.ticket.web

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.os.bundleOf

import java.security.MessageDigest

import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.helper.SoltaraHelper
import jp.soltara.tixpluslib.ticket.BaseFragment

class TradeWebViewBottomSheet : TicketPageWebViewBottomSheet() {
    override fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // pageUrl is updated at the start of each load, before onPageFinished fires.
                pageUrl = url
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                handlePageFinished(view, url)
            }
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A null request returns false, which lets the WebView load the URL itself.
                return request?.let {
                    handleOverrideUrlLoading(it.url.toString())
                } ?: false
            }
        }
    }

    override fun getDefaultArguments(parent: BaseFragment, orderNo: String): Bundle {
        // トレードページ url
        val url = parent.util.getTradeHost(parent.requireActivity()) +
            parent.util.getLocaleString(R.string.trade_path)

        val from = parent.util.getLocaleString(R.string.trade_param_from_value)
        val tid = SoltaraHelper.getTid()
        // Integer division drops the milliseconds, so 12345 ms becomes 12.
        val timestamp = System.currentTimeMillis() / 1000 // Current Unix time in seconds.
        // k を作成
        val k = parent.util.getLocaleString(R.string.trade_k_format, from, tid, orderNo, timestamp)
        val sha256 = MessageDigest.getInstance("SHA-256")
        val bytes = k.toByteArray(Charsets.UTF_8)
        val digest = sha256.digest(bytes)
        // Each of the 32 digest bytes becomes two lowercase hex digits, giving 64 characters. %02x
        // keeps a leading zero, so byte 0x0a gives "0a".
        val hashedK = digest.joinToString("") { "%02x".format(it) }
        // postData を作成
        val data = parent.util.getLocaleString(R.string.trade_param_format, from, tid, orderNo, timestamp, hashedK)

        return bundleOf(
            "url" to url,
            "headerTitle" to parent.util.getLocaleString(R.string.modal_trade),
            "postData" to data, // ポストデータ
        )
    }

    /**
     * Adds nothing beyond the base sheet's own view setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * JavaScriptから一覧の再読み込みを要求されたときの処理
     */
    @JavascriptInterface
    fun requestListLoad(message: String?) {
        // 結果を保存
        resultIntent.putString(util.getLocaleString(R.string.callback_result_request_list_load), "1")
        // 正常終了
        sendResult(true)
    }
}
