/*
 * A bottom sheet that shows the ticket distribution page and gathers its outcome in resultIntent
 * from two sources. One source is navigations to the distribution hook URL, read in
 * handleOverrideUrlLoading. The other is JavaScript bridge callbacks, read in postJsMessage. Each
 * source sets its own flag and calls sendResult. The override forwards to the parent only once
 * both flags are set, unless forced, so the result carries the chosen send method together with
 * the ticket list. The hook URL is built in onViewCreated, so this must happen before any URL is
 * handled.
 */
package jp.soltara.tixpluslib.ticket.web

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface

import jp.soltara.tixpluslib.DistributedTicket
import jp.soltara.tixpluslib.JsCallbackAny
import jp.soltara.tixpluslib.JsCallbackCommon
import jp.soltara.tixpluslib.ResourceIds
import jp.soltara.tixpluslib.SendTickets
import jp.soltara.tixpluslib.SendToJs
import jp.soltara.tixpluslib.SharedTicket
import jp.soltara.tixpluslib.ticket.BaseFragment

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class DistributionWebViewBottomSheet : TicketPageWebViewBottomSheet() {
    /**
     * lateinit and assigned in onViewCreated. Handling a URL before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var FOOK_DISTRIBUTE: String

    /**
     * These record which half of the result has arrived. Both start false.
     */
    private var addRedirectParam = false
    private var addCallbackParam = false

    override fun getDefaultArguments(parent: BaseFragment, orderNo: String): Bundle {
        return getDefaultArguments(parent, orderNo, ResourceIds.string.ticket_distribution_url, ResourceIds.string.modal_send)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Formats the emtg_uri string with hook_distribute to get the hook URL that redirects are
        // matched against.
        FOOK_DISTRIBUTE = util.getLocaleString(ResourceIds.string.emtg_uri, util.getLocaleString(ResourceIds.string.hook_distribute))
        initReloadButton(view)
    }

    /**
     * Returns false only when the scheme differs from the hook's scheme. A matching scheme is
     * always consumed, and a matching host also adds to the result and tries to send it.
     */
    override fun handleOverrideUrlLoading(url: String): Boolean {
        if (super.handleOverrideUrlLoading(url)) {
            return true
        }

        val preUri = Uri.parse(FOOK_DISTRIBUTE)
        val preUrl_scheme = preUri.scheme
        val preUrl_host = preUri.host

        val uri = Uri.parse(url)
        val scheme = uri.scheme
        val host = uri.host

        if (preUrl_scheme == scheme) {
            // Same scheme but another host: consumed without a result
            if (preUrl_host == host) {
                // Copies the subject, text and tkid query parameters into the result when present.
                for (param in uri.queryParameterNames) {
                    if (param == "subject") {
                        resultIntent.putString("subject", uri.getQueryParameter(
                                "subject"))
                    }
                    if (param == INTENT_PARAM_MESSAGE) {
                        resultIntent.putString(INTENT_PARAM_MESSAGE, uri.getQueryParameter(
                                INTENT_PARAM_MESSAGE))
                    }

                    if (param == "tkid") {
                        resultIntent.putString("tkid", uri.getQueryParameter(
                                "tkid"))
                    }

                }

                // A null path becomes "", so none of the send branches match.
                val path = uri.path ?: ""

                when {
                    path.startsWith("/send_mail") -> {
                        // substring(10) removes "/send_mail" or "/send_line", which are 10
                        // characters each, and "/send_qr" is 8. For example, "/send_mail/abc"
                        // leaves "/abc". This text replaces any "text" query parameter copied
                        // above.
                        resultIntent.putString(INTENT_PARAM_MESSAGE, path.substring(10))
                        resultIntent.putString(INTENT_PARAM_SELECTED, INTENT_VALUE_SELECTED_MAIL)
                    }
                    path.startsWith("/send_line") -> {
                        resultIntent.putString(INTENT_PARAM_MESSAGE, path.substring(10))
                        resultIntent.putString(INTENT_PARAM_SELECTED, INTENT_VALUE_SELECTED_LINE)
                    }
                    path.startsWith("/send_qr") -> {
                        resultIntent.putString(INTENT_PARAM_MESSAGE, path.substring(8))
                        resultIntent.putString(INTENT_PARAM_SELECTED, INTENT_VALUE_SELECTED_QR)
                    }
                }

                // Marks the redirect half as done. Nothing is sent yet unless the callback half
                // has already arrived.
                addRedirectParam = true
                sendResult()
            }
        } else {
            return false

        }
        return true
    }

    @JavascriptInterface
    override fun postJsMessage(json: String) {
        var cid: Int? = null
        var result: SendToJs? = null
        try {
            // Decodes the shared envelope first to read the action, then decodes again with the
            // params type that the action needs.
            val callback = jsonFormat.decodeFromString<JsCallbackCommon>(json)


            val key =
                when (callback.callable.action) {
                    util.getLocaleString(ResourceIds.string.callback_result_distributed) -> {
                        // Re-encodes the user_tickets of the first params entry as a JSON list, or
                        // null. Empty params throw here and end up in the catch below.
                        val callbackTicket = jsonFormat.decodeFromString<JsCallbackAny<SendTickets<DistributedTicket>>>(json)
                        Json.encodeToString(ListSerializer(DistributedTicket.serializer()).nullable,
                            callbackTicket.callable.params[0]?.user_tickets)
                    }
                    util.getLocaleString(ResourceIds.string.callback_result_shared) -> {
                        val callbackTicket = jsonFormat.decodeFromString<JsCallbackAny<SendTickets<SharedTicket>>>(json)
                        Json.encodeToString(ListSerializer(SharedTicket.serializer()).nullable,
                            callbackTicket.callable.params[0]?.user_tickets)
                    }
                    else -> throw IllegalArgumentException()
                }

            // The ticket JSON is stored under the action name.
            if (key.isNotEmpty()) {
                resultIntent.putString(callback.callable.action, key)
            }
            addCallbackParam = true
            sendResult()
            // cid and result are set only after every step above has succeeded. An unknown action
            // or a decode failure leaves them null.
            cid = callback.callbackId
            result = SendToJs(true, "")
        } catch (e: Exception) {
            e.toString()
        }

        // On success, this replies true to the page with the callback id. Otherwise the parent
        // handles the raw message.
        if (cid != null && result != null) repostJson(cid, result)
        else super.postJsMessage(json)
    }

    override fun sendResult(isForce: Boolean) {
        // For example, a redirect first gives flags (true, false) and nothing is sent. A callback
        // later makes them (true, true) and the result is forwarded.
        if (isForce || (addRedirectParam && addCallbackParam)) super.sendResult(isForce)
    }

    /**
     * These are the result keys for the message text and the send method, and the three values the
     * method can take.
     */
    companion object {
        const val INTENT_PARAM_MESSAGE = "text"
        const val INTENT_PARAM_SELECTED = "selected"
        const val INTENT_VALUE_SELECTED_MAIL = "mail"
        const val INTENT_VALUE_SELECTED_LINE = "line"
        const val INTENT_VALUE_SELECTED_QR = "qr"
    }
}
