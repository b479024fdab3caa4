/*
 * Shows a ticket-receiving web page in a bottom sheet, turns custom-scheme navigations into
 * fragment results and handles a PIA cloak login redirect. In onViewCreated it registers a local
 * broadcast receiver for the redirect action and reads a PendingIntent from the arguments. The
 * receiver sends that PendingIntent, posts the code and page URL to the login API off the main
 * thread, and on success posts to onPiaCloakLogin, whose observer reloads the web view. The
 * receiver is unregistered in onDestroyView, so redirects reach it only while the view exists.
 */
package jp.soltara.tixpluslib.ticket.web

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

import jp.soltara.tixpluslib.CommonParam
import jp.soltara.tixpluslib.JsCallbackAny
import jp.soltara.tixpluslib.LocaleUtil
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SendToJs
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.api.dataclass.ApiCommonError
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.ticket.Dialog
import jp.soltara.tixpluslib.ticket.Event
import jp.soltara.tixpluslib.ticket.EventObserver
import jp.soltara.tixpluslib.ticket.repository.TicketCommonRepository

internal class ReceiveTicketWebViewBottomSheet : WebViewBottomSheet() {

    /**
     * Read from the fragment arguments in onViewCreated and sent on every redirect broadcast,
     * before the login request starts; while null, nothing is sent.
     */
    private var mPendingIntent: PendingIntent? = null
    /**
     * Observed in onViewCreated with the view lifecycle owner; each posted value triggers
     * webViewReload.
     */
    val onPiaCloakLogin = MutableLiveData<Event<String>>()
    /**
     * Filled by postJsMessage with the list-load parameters and handed back as the RESULT_OK
     * bundle by sendResult.
     */
    var resultIntent = Bundle()

    /**
     * PIAクローク認証レシーバー.
     * リダイレクトURIからクエリパラメータcodeの値を取得しログインAPIへ送信する.
     * ログイン成功時はonPiaCloakLoginへ結果を通知する.
     */
    private val redirectReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            mPendingIntent?.send()
            mProgressBar.isVisible = true
            // A login starts only when the broadcast carries the redirect URI extra; without it,
            // only the PendingIntent is sent and the progress bar is shown.
            intent?.getStringExtra("jp.soltara.tixpluslib.helper.EXTRA_REDIRECT_URI")?.let { redirectUri ->
                val uriSplit = redirectUri.split("?")
                val pageUrl = uriSplit[0]
                val code =  Uri.parse(redirectUri).getQueryParameter("code")
                // Running in the view lifecycle scope cancels the request when the view is
                // destroyed; the API call runs on the IO dispatcher and the result is handled back
                // on the main thread.
                viewLifecycleOwner.lifecycleScope.launch {
                    val result: ApiResult? = withContext(Dispatchers.IO) {
                        TicketCommonRepository().requestPiaCloakLogin(code, pageUrl, mNonceString)
                    }
                    mProgressBar.visibility = View.INVISIBLE
                    when (result) {
                        is ApiSuccess -> {
                            // Only the first returned value is posted; if values or that element
                            // is null, nothing is posted and no reload happens.
                            result.values?.get(0)?.let {
                                onPiaCloakLogin.postValue(Event(it))
                            }
                        }
                        is ApiCommonError -> {
                            val dialog = Dialog.newInstance(this::class.java.name)
                            // Null title or message becomes an empty string, and the OK label is
                            // taken from the localized resources.
                            dialog.setDialogText(
                                result.errorTitle ?: "",
                                result.errorMessage ?: "",
                                LocaleUtil(requireContext()).getLocaleString(R.string.button_ok),
                                "",
                                requireContext(),
                            )
                            dialog.show(parentFragmentManager, result.tag)
                        }
                        is ApiLogoutError -> {
                            // Logout errors go to the SDK-wide onLogout LiveData instead of being
                            // shown here.
                            SoltaraSDK.onLogout.postValue(Event(result))
                        }
                        // A null result is treated like success and posts "true", so the page is
                        // still reloaded.
                        null -> {
                            onPiaCloakLogin.postValue(Event("true"))
                        }
                    }
                }
            }
        }
    }

    /**
     * Records each starting URL in pageUrl and routes navigation and page-finish callbacks through
     * the overridable handlers below.
     */
    override fun createWebViewClient(): WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            pageUrl = url
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            // Returning true stops the WebView from loading the URL itself; a null request returns
            // false and lets the load go ahead.
            return request?.run { handleOverrideUrlLoading(url.toString()) } ?: false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            handlePageFinished(view, url)
        }

        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?,
        ) {
            // Basic認証要求には応答しない
        }
    }

    override fun handleOverrideUrlLoading(url: String): Boolean {
        if (super.handleOverrideUrlLoading(url)) return true
        when {
            url.contains(URL_EASY_DOWNLOAD_AGREE) -> {
                setResult(Activity.RESULT_OK, bundleOf(RESULT_ARG_FORCE_RECEIVE to true))
                dismiss()
            }
            url.contains(URL_EASY_DOWNLOAD_REJECT) -> {
                onCloseButtonClick()
            }
            url.contains(URL_RECEIVED) -> {
                setResult(Activity.RESULT_OK, bundleOf(RESULT_ARG_RECEIVE_TICKET_BY_NUMBER to true))
                dismiss()
            }
            url.contains(URL_NUMBER_DOWNLOAD_AGREE) -> {
                setResult(Activity.RESULT_OK, bundleOf(RESULT_ARG_FORCE_RECEIVE to true))
                dismiss()
            }
            url.contains(URL_NUMBER_DOWNLOAD_REJECT) -> {
                onCloseButtonClick()
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun handlePageFinished(view: WebView?, url: String?) {
        super.handlePageFinished(view, url)
        // Runs after every finished page, including reloads triggered by a successful login.
        setReloadButton(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCloseButtonClick() {
        // Cancel result whose only entry is the key "receiveTicketWebClose" with an empty value.
        setResult(Activity.RESULT_CANCELED, bundleOf("receiveTicketWebClose" to ""))
        dismiss()
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, so the receiver never touches
        // viewLifecycleOwner after the view is gone.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(redirectReceiver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Local broadcast, so only senders in this process with this action reach the receiver.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(redirectReceiver, IntentFilter("jp.soltara.tixpluslib.helper.ACTION_REDIRECT_PIA_AUTH"))
        mPendingIntent = arguments?.getPendingIntent(util.getLocaleString(R.string.COMPILATION_PENDING_INTENT))
        onPiaCloakLogin.observe(viewLifecycleOwner, EventObserver<String> {
            webViewReload()
        })
        initReloadButton(view)
    }

    @JavascriptInterface
    override fun postJsMessage(json: String) {
        var cbId: Int? = null
        var send: SendToJs? = null
        try {
            // Decodes the message as a callback carrying CommonParam parameters; a decoding
            // failure is caught and the message falls through to the superclass.
            val recv = jsonFormat.decodeFromString(JsCallbackAny.serializer(CommonParam.serializer()), json)
            cbId = recv.callbackId
            // Only the list-load action is handled here: its first parameter is stored as JSON
            // under the resource-named key, the sheet closes with the result and the JS callback
            // gets success. If that parameter is null, the sheet still closes, but without the
            // entry.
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
        // Both values are set only when the list-load action matched; every other message goes to
        // the superclass handler.
        if ((cbId != null) && (send != null)) {
            repostJson(cbId, send)
        } else {
            (super.postJsMessage(json))
        }
    }

    /**
     * Returns the accumulated resultIntent as RESULT_OK and closes the sheet.
     */
    fun sendResult(isForce: Boolean = false) {
        setResult(Activity.RESULT_OK, resultIntent)
        dismiss()
    }

    companion object {
        private const val URL_EASY_DOWNLOAD_AGREE = "emtgticketapp://easy_download/agree/"
        private const val URL_EASY_DOWNLOAD_REJECT = "emtgticketapp://easy_download/reject/"
        private const val URL_RECEIVED = "tixsdkschme://ticketListLoad"
        private const val URL_NUMBER_DOWNLOAD_AGREE = "emtgticketapp://number_download/agree/"
        private const val URL_NUMBER_DOWNLOAD_REJECT = "emtgticketapp://number_download/reject/"

        /**
         * Public key, so callers can read it from the RESULT_OK bundle of either agree URL.
         */
        const val RESULT_ARG_FORCE_RECEIVE = "force_receive"
        internal const val RESULT_ARG_RECEIVE_TICKET_BY_NUMBER = "receiveTicketByNumber"
    }
}
