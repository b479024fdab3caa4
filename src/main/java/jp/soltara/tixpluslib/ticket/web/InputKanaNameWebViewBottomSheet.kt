/*
 * A bottom sheet for the kana name input page. Its WebViewClient records each page URL, sends
 * navigations through handleOverrideUrlLoading, ignores HTTP authentication and passes finished
 * pages on. Two app-scheme URLs close the sheet. The update URL returns RESULT_OK with the
 * name_kana_update flag, and the afterwords URL goes down the same cancel path as the close
 * button.
 */
package jp.soltara.tixpluslib.ticket.web

import android.app.Activity
import android.graphics.Bitmap
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.os.bundleOf

class InputKanaNameWebViewBottomSheet : WebViewBottomSheet() {

    override fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Keeps the URL of the page being loaded in pageUrl.
                pageUrl = url
            }

            /**
             * A null request returns false, so the WebView loads the page itself.
             */
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
                request?.let { handleOverrideUrlLoading(it.url.toString()) } ?: false

            override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
                // HTTP authentication requests are ignored
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                handlePageFinished(view, url)
            }
        }
    }

    override fun handleOverrideUrlLoading(url: String): Boolean {
        if (super.handleOverrideUrlLoading(url)) {
            return true
        }
        // Checked only after the parent declines the URL. This returns OK with name_kana_update
        // set to true and closes the sheet.
        if (url.startsWith("emtgticketapp://profile/name_kana/update/")) {
            setResult(Activity.RESULT_OK, bundleOf(RESULT_ARG_NAME_KANA_UPDATE to true))
            dismiss()
            return true
        }
        // Treated exactly like the close button, so it returns RESULT_CANCELED.
        if (url.startsWith("emtgticketapp://profile/name_kana/afterwords/")) {
            onCloseButtonClick()
            return true
        }
        return false
    }

    override fun onCloseButtonClick() {
        // Cancels with an empty inputKanaName value.
        setResult(Activity.RESULT_CANCELED, bundleOf("inputKanaName" to ""))
        dismiss()
    }

    companion object {
        const val RESULT_ARG_NAME_KANA_UPDATE = "name_kana_update"
    }
}
