/*
 * Abstract base for bottom sheets that show an order-specific ticket page. The start URL is built
 * from saved preferences and the order number, the header title is taken from each loaded page's
 * title, and a list-load JavaScript message is returned as the result. Subclasses supply the
 * two-argument getDefaultArguments, which can delegate to the helper here with their own resource
 * IDs.
 */
package jp.soltara.tixpluslib.ticket.web

import android.app.Activity
import android.content.Context.MODE_PRIVATE
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.os.bundleOf

import kotlinx.serialization.json.Json

import jp.soltara.tixpluslib.CommonParam
import jp.soltara.tixpluslib.EnvConfig
import jp.soltara.tixpluslib.JsCallbackAny
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SendToJs
import jp.soltara.tixpluslib.ticket.BaseFragment

abstract class TicketPageWebViewBottomSheet : WebViewBottomSheet() {

    var resultIntent = Bundle()

    /**
     * The URL is the SDK host passed through EnvConfig.withBasicAuth, the localized path for
     * locId, the project code, then user id, session id, language and order number as query
     * values. Missing preferences become empty strings, so orderNo "A1" always ends the URL with
     * "&order_no=A1".
     */
    fun getDefaultArguments(parent: BaseFragment, orderNo: String, locId: Int, headerTitleLocId: Int): Bundle =
        parent.requireActivity().getSharedPreferences("EmtgPreferences", MODE_PRIVATE).run {
            // Passes the built URL and the localized header title to the inherited
            // getDefaultArguments.
            getDefaultArguments(
                getString("emtg_project_code", "").toString().let {
                    EnvConfig.withBasicAuth(getString("emtg_KEY_SDK_HOST", "").toString()) +
                            parent.util.getLocaleString(locId) +
                            it +
                            "?user_id=${getString("emtg_key_user_id", "")}" +
                            "&uuid=${getString("emtg_login_session_id", "")}" +
                            "&lang_code=${getString("emtg_key_lang_code", "")}" +
                            "&order_no=$orderNo"
                },
                parent.util.getLocaleString(headerTitleLocId)
            )
        }

    abstract fun getDefaultArguments(parent: BaseFragment, orderNo: String): Bundle

    /**
     * Returns true because handlePageFinished replaces the header title with each page's title.
     */
    override fun isVariableHeaderTitle(): Boolean = true

    override fun createWebViewClient(): WebViewClient = object : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            pageUrl = url
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            // Returning true stops the WebView load; a null request returns false and lets the
            // load go ahead.
            return request?.run { handleOverrideUrlLoading(url.toString()) } ?: false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            handlePageFinished(view, url)
        }
    }

    override fun onCloseButtonClick() {
        // Cancel result carrying distribution=false.
        setResult(Activity.RESULT_CANCELED, bundleOf("distribution" to false))
        dismiss()
    }

    override fun handlePageFinished(view: WebView?, url: String?) {
        super.handlePageFinished(view, url)
        // The title is null when the callback has no view.
        setHeaderTitle(view?.title)
        setReloadButton(true)
    }

    @JavascriptInterface
    override fun postJsMessage(json: String) {
        var cbId: Int? = null
        var send: SendToJs? = null
        try {
            // Decodes the message with CommonParam parameters; on failure, or for any action other
            // than list-load, the message falls through to the superclass.
            val recv = jsonFormat.decodeFromString(JsCallbackAny.serializer(CommonParam.serializer()), json)
            cbId = recv.callbackId
            if (recv.callable.action == util.getLocaleString(R.string.callback_action_request_list_load)) {
                (recv.callable.params[0] as CommonParam?)?.let {
                    resultIntent.putString(util.getLocaleString(R.string.callback_result_request_list_load), Json.encodeToString(CommonParam.serializer(), it))
                }
                sendResult(true)
                send = SendToJs(true, "")
            }
        } catch (e: Exception) {
            e.toString()
        }
        // Both values are set only after a matched list-load action.
        if ((cbId != null) && (send != null)) {
            repostJson(cbId, send)
        } else {
            (super.postJsMessage(json))
        }
    }

    /**
     * Open so subclasses can change how the result is delivered; by default it returns
     * resultIntent as RESULT_OK and closes the sheet.
     */
    open fun sendResult(isForce: Boolean = false) {
        setResult(Activity.RESULT_OK, resultIntent)
        dismiss()
    }
}
