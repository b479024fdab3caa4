/*
 * Runs a login flow inside a WebView and connects its pages to the app through a JavaScript bridge
 * and one shared preferences file. onCreateView builds the launch URL, installs a WebViewClient
 * that routes external, tel:, logout and ticket-list links, registers this fragment as the bridge
 * object, and then loads the page. Page scripts call postJsMessage with a JSON callable; it
 * dispatches on the action to preference readers and writers and posts the encoded SendToJs result
 * back to the page on the main thread. Two broadcast receivers extend the flow: one reloads the
 * WebView when an OIDC redirect arrives, and the other fills an SMS one-time code into the page.
 * Login, logout and the ticket-list switch all read and clear the same preference keys, so the
 * order in which they write matters.
 */
package jp.soltara.tixpluslib.ticket.web

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import jp.soltara.tixpluslib.EnvConfig
import jp.soltara.tixpluslib.JsCallback
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SendToJs
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.api.TpSDKUserAgent
import jp.soltara.tixpluslib.helper.SoltaraHelper
import jp.soltara.tixpluslib.ticket.BaseFragment
import jp.soltara.tixpluslib.ticket.Dialog
import jp.soltara.tixpluslib.ticket.list.TicketListParentFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.browser.customtabs.CustomTabsIntent
import kotlinx.serialization.json.Json

class LoginWebViewFragment : BaseFragment() {
    var updateTicket: String? = null
    private var DefineKey: String? = null
    /**
     * Query flags that send a URL to the external browser instead of the WebView. Each is matched
     * as a substring anywhere in the URL, not as a parameter.
     */
    private val PATTERN_EXTERNAL_LINK_FLAG = "_nb_=1"
    private val PATTERN_EXTERNAL_LINK_FLAG2 = "_normalbrowse_=1"
    /**
     * Matched with contains, not startsWith, so any URL with this text anywhere goes to
     * ACTION_VIEW.
     */
    private val PATTERN_SCHEME_TEL = "tel:"
    /**
     * Bundled page that onPageCommitVisible shows after a load error has been recorded.
     */
    private val ERROR_PAGE_PATH = "file:///android_asset/error.html"
    /**
     * Starts as the "url" argument with sdk_version added, and is replaced by redirectReceiver
     * when an OIDC redirect comes back.
     */
    var launchUrl = ""

    lateinit var mWebView: WebView
    /**
     * Read from the arguments in onCreateView under a key taken from a string resource, and sent
     * on each redirect broadcast.
     */
    private var mPendingIntent: PendingIntent? = null

    lateinit var mProgressBar: ProgressBar
    /**
     * Bridge calls arrive off the main thread, and the WebView may only be driven from its UI
     * thread, so results are posted through this handler.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    // The page on screen, set on the UI thread as each page starts: the bridge runs on its own
    // thread, where the WebView can't be asked for its URL.
    @Volatile
    private var pageUrl: String? = null


    /**
     * Registered with LocalBroadcastManager in onCreateView and unregistered in onDestroyView, so
     * it only hears redirects while the view exists.
     */
    private val redirectReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The pending intent is sent before the intent or its extra is checked, so it fires
            // even for a broadcast with no redirect URI.
            this@LoginWebViewFragment.mPendingIntent?.send()
            if (intent == null) return
            val stringExtra = intent.getStringExtra("jp.soltara.tixpluslib.helper.EXTRA_REDIRECT_URI")
            if (stringExtra == null) return

            val preferences = SoltaraSDK.appContext
                .getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
            // The stored SDK host is passed through EnvConfig.withBasicAuth, as it is for the
            // logout URL in replaceToTicketListFragment.
            val host = EnvConfig.withBasicAuth(preferences.getString("emtg_KEY_SDK_HOST", "").toString())

            // The text after the first "?" is appended to host plus the redirect path. For
            // example, a redirect URI ending in "?code=abc&state=x" produces a launchUrl ending in
            // "code=abc&state=x".
            val uri = stringExtra.split("?")
            this@LoginWebViewFragment.launchUrl = host + util.getLocaleString(R.string.REDILECT_OIDC) + uri.get(1)
            mWebView.loadUrl(this@LoginWebViewFragment.launchUrl)
        }
    }
    @JavascriptInterface
    @Throws(IOException::class)
    fun postJsMessage(json: String) {
        // Only the app's own pages get an answer; a page of another site gets none.
        if (!isAppPage()) return
        var result = SendToJs(false, "")

        val codec = Json.Default
        // Malformed JSON makes decodeFromString throw before any action runs, so no callback is
        // posted to the page.
        val cb_json = codec.decodeFromString(JsCallback.serializer(), json)
        val callableAction = cb_json.callable.action

        val reverseString = callableAction.toCharArray().joinToString("|", transform = CharToStringFunction)

        reverseString.toString()

        // Each if tests the same action string, so at most one branch assigns a result. An action
        // with no branch keeps the initial failure result.
        if (cb_json.callable.action.equals("setLoginSessionId")) {
            // getOrNull means a missing parameter stores null, and the action still reports
            // success.
            setLoginSessionId(cb_json.callable.params.getOrNull(0))
            result = SendToJs(true, "")
        }
        if (cb_json.callable.action.equals("setOemUserId")) {
            setOemUserId(cb_json.callable.params.getOrNull(0))
            result = SendToJs(true, "")
        }

        if (cb_json.callable.action.equals("setAppKeys")) {
            // The success flag mirrors setAppKeys, which is false only for an empty list.
            result = SendToJs(setAppKeys(cb_json.callable.params), "")
        }
        if (cb_json.callable.action.equals("getAppKeys")) {
            result = getAppKeys()
        }
        if (cb_json.callable.action.equals("getPhoneNumber")) {
             result = SendToJs(false, "")
        }
        if (cb_json.callable.action.equals("getAppAid")) {
            result = getAppAid()
        }
        if (cb_json.callable.action.equals("getAppUid")) {
            result = getAppUid()
        }
        if (cb_json.callable.action.equals("getDeviceToken")) {
            result = getDeviceToken()
        }
        if (cb_json.callable.action.equals("getLanguageCode")) {
            result = getLanguageCode()
        }
        if (cb_json.callable.action.equals("getEventName")) {
            // Unlike the session and user-id actions, get(0) throws IndexOutOfBoundsException when
            // no parameter is sent.
            getEventName(cb_json.callable.params.get(0))
            result = SendToJs(true, "")
        }

        // The URL is first handed to the plugin listener and then opened in a Custom Tab. The flow
        // resumes when the redirect broadcast reaches redirectReceiver.
        if (cb_json.callable.action.equals("startOIDC")) {
            getEventName(cb_json.callable.params.get(0))
            val url = cb_json.callable.params.get(0)
                val intentBuilder = CustomTabsIntent.Builder()
                val intent = intentBuilder.build()
                // NO_HISTORY keeps the tab's activity off the back stack once the user leaves it.
                intent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                val context = requireContext()
                intent.intent.setData(Uri.parse(url))
                ContextCompat.startActivity(context, intent.intent, intent.startAnimationBundle)
                result = SendToJs(true, "")
        }

        if (cb_json.callable.action.equals("keepUserLoggedIn")) {
            // keepUserLoggedIn clears the stored ids, so a second call returns an empty value.
            result = keepUserLoggedIn()
        }

        val result_str = codec.encodeToString(SendToJs.Companion.serializer(), result)

        // callbackId lets the page pair this reply with its request. The result JSON is placed
        // inside single-quoted JavaScript string literals.
        mHandler.post {
            mWebView.loadUrl(
                "javascript:receiveResultFromCallbackHandlerPostMessage('" + cb_json.callbackId + "','" + result_str + "');"
            )
        }
    }

    /**
     * Shared by every instance of the fragment and changed only through the setters, which ignore
     * null.
     */
    companion object {
        var mAppversion = ""
        var langCode = ""
    }

    /**
     * Registered in onStart and unregistered in onStop. A SUCCESS status carries the consent
     * intent that requestSmsCode launches.
     */
    private val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if(intent != null){
                if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.action) && intent.extras != null) {
                    val extras = intent.extras
                    val smsRetrieverStatus: Status =
                        extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                    if (smsRetrieverStatus.statusCode == CommonStatusCodes.SUCCESS) {
                        // Get consent intent
                        requestSmsCode(intent)
                    }
                }
            }
        }
    }

    /**
     * Set up in a property initializer because registerForActivityResult must be called before the
     * fragment reaches CREATED.
     */
    private var requestSmsResult: ActivityResultLauncher<Intent?> =
        registerForActivityResult(
            StartActivityForResult()
        ) { result: ActivityResult? ->
            // On approval the SMS text comes in the result data; its one-time code
            // is filled into the page's auth_val field.
            if (result != null && result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    // parseOneTimeCode yields the first four-digit run or nothing. Dispatching an
                    // input event lets the page's script notice a value it did not type itself.
                    val script = ("document.getElementById('auth_val').value = '" +
                            parseOneTimeCode(message ?: "") +
                            "';document.getElementById('auth_val').dispatchEvent(new Event('input'));").trimIndent()
                    mWebView.evaluateJavascript(script, null)
                }
            }
        }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Registered on each view creation; onDestroyView removes it again.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            redirectReceiver,
            IntentFilter("jp.soltara.tixpluslib.helper.ACTION_REDIRECT_OIDC")
        )
        // Remote WebView debugging is turned on only when the app is built debuggable.
        if ((requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        val view = inflater.inflate(R.layout.fragment_tickte_login_web_view_tix, container, false)

        mWebView = view.findViewById(R.id.ticket_web_view)
        mProgressBar = view.findViewById(R.id.progressBar)

        mWebView.settings.javaScriptEnabled = true
        val arguments = arguments
        // toString on a null String? gives "null", so a missing "url" argument becomes the text
        // "null" rather than null.
        this.launchUrl = arguments?.getString("url").toString()

        val arguments2 = getArguments()
        this.mPendingIntent = if (arguments2 == null) null else arguments2.getPendingIntent(util.getLocaleString(R.string.COMPILATION_PENDING_INTENT))

        // A substring test, so any occurrence of sdk_version skips the append. A URL with no query
        // gets "?sdk_version=2.4.0"; one with a query gets "&sdk_version=2.4.0".
        if (!this.launchUrl.contains("sdk_version", false)) {
            this.launchUrl = this.launchUrl + (if (Uri.parse(this.launchUrl).getQuery() != null) "&" else "?") + "sdk_version=2.4.0"
        }
        updateLayout(view)

        // The client, the bridge and the user agent are installed before the first loadUrl so that
        // the first page already sees them.
        setWebViewClient(mWebView)
        initializeJavascriptInterface()

        init()

        if(isOnline()){
            mProgressBar.visibility = View.VISIBLE
            // Set before the load so that isAppPage can answer bridge calls made before
            // onPageStarted fires.
            pageUrl = this.launchUrl
            mWebView.loadUrl(this.launchUrl)
        } else {
            // When offline, nothing is loaded; only the confirm dialog is shown.
            isOfflineConfirmDialog()
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // SEND_PERMISSION restricts senders to Play services. The receiver is exported because
        // that sender runs in another process.
        ContextCompat.registerReceiver(requireActivity(), smsVerificationReceiver, filter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED)
        // A null sender means a consent prompt is offered for a matching message from any number.
        SmsRetriever.getClient(requireActivity()).startSmsUserConsent(null).addOnFailureListener { }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        try {
            requireActivity().unregisterReceiver(smsVerificationReceiver)
        } catch (e: IllegalArgumentException) {
            // Receiver was not registered
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initializeJavascriptInterface() {
        // The same object is registered under both names, and every page the WebView loads can
        // reach them, which is why postJsMessage checks isAppPage first.
        mWebView.addJavascriptInterface(this,"androidCallbackHandler")
        mWebView.addJavascriptInterface(this,"EmtgHelperPlugin")
    }

    fun updateTickets(tickets: String?) {
        updateTicket = tickets
    }

    /**
     * Forwards a non-null name to the plugin interface when one is set; otherwise it does nothing.
     */
    public fun getEventName(name: String?) {

        if(name!=null){
            val helper = SoltaraHelper.pluginInterface
            helper?.onPluginResult(
                name
            )
        }
    }

    /**
     * Called only from onPageCommitVisible after an error has cleared the isOpenWebView flag.
     */
    fun openErrorPage() {
        this.mWebView.loadUrl(this.ERROR_PAGE_PATH)
    }

    protected fun finalize() {
    }

    /**
     * Unregisters the OIDC redirect receiver when the view is destroyed
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(redirectReceiver)
    }

    /**
     * Whether the page on screen is one of the app's: on the SDK host, or on the host of the page
     * this screen opened.
     */
    private fun isAppPage(): Boolean {
        // No recorded page, or a page URL without a host, counts as not the app's.
        val host = Uri.parse(pageUrl ?: return false).host ?: return false
        val preferences = SoltaraSDK.appContext
            .getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        // Only hosts are compared, so the scheme, port and path of the page are ignored.
        return host == Uri.parse(preferences.getString("emtg_KEY_SDK_HOST", "").toString()).host ||
                host == Uri.parse(arguments?.getString("url").toString()).host
    }

    private fun isSkipError(webResourceRequest: WebResourceRequest?): Boolean {
        val uri: String? = if (webResourceRequest == null) {
            null
        } else {
            webResourceRequest.url?.toString()
        }
        // Failures for favicon.ico are ignored so that a missing icon does not swap the page for
        // the error page.
        if (uri != null && uri.endsWith("favicon.ico", false)) {
            return true
        }
        return false
    }

    @SuppressLint("CommitPrefEdits")
    public fun setAppKeys(appKeys: List<String?>): Boolean {
        val preferences = SoltaraSDK.appContext
            .getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val editor = preferences.edit()


        if (appKeys.isEmpty()) return false;

        editor.putString("emtg_key_user_id", appKeys[0])
        editor.putString("emtg_project_code", appKeys[1])
        editor.putString("emtg_key_lang_code", appKeys[2])
        editor.putString("emtg_login_session_id", appKeys[3])
        editor.putString("emtg_key_terminal", appKeys[4])
        // apply writes the values asynchronously, but later reads through the same
        // SharedPreferences object see them at once.
        editor.apply()
        return true
    };

    /**
     * Joins four stored values with commas: user id, project code, language code and terminal. For
     * example, "u1", "p", "ja" and "t" give "u1,p,ja,t". Without a user id the call reports
     * failure.
     */
    public fun getAppKeys(): SendToJs {

        val preferences = SoltaraSDK.appContext
            .getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)

        val userId = preferences.getString("emtg_key_user_id", null)
        val projectCode = preferences.getString("emtg_project_code", "")
        val langCode = preferences.getString("emtg_key_lang_code", "")
        val sessionId = preferences.getString("emtg_key_terminal", "")

        if(userId == null || userId.length == 0){
            val key_list_str = SendToJs(false, "Get App Keys failed")
            return key_list_str
        }

        var key_list_str = ""

        key_list_str += userId + ","
        key_list_str += projectCode + ","
        key_list_str += langCode + ","
        key_list_str += sessionId

        val key_list_str_json = SendToJs(true, key_list_str)

        return key_list_str_json
    };

    /**
     * Putting null into SharedPreferences removes the key, so a null id clears the stored session.
     */
    public fun setLoginSessionId(uuid: String?) {
        val preferences = SoltaraSDK.appContext
            .getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putString("emtg_login_session_id", uuid)
        editor.apply()
    }

    public fun setOemUserId(oem: String?) {
        val preferences = SoltaraSDK.appContext
            .getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putString("emtg_oem_user_id", oem)
        editor.apply()
    }

    /**
     * A missing key falls back to "-", which is returned as a success.
     */
    public fun getAppAid(): SendToJs {
        val preferences = SoltaraSDK.appContext
            .getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val aid = preferences.getString("APP-AID", "-")
        if(aid == null){
            val aid_str = SendToJs(false, "App Aid is null")
            return aid_str
        }
        val aid_str = SendToJs(true, aid)

        return aid_str
    }

    public fun getAppUid(): SendToJs {
        val preferences = SoltaraSDK.appContext
            .getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)

        val uid = preferences.getString("APP-UID", "-")
        if(uid == null){
            val uid_str = SendToJs(false, "App Uid is null")
            return uid_str
        }
        val uid_str = SendToJs(true, uid)

        return uid_str
    }

    /**
     * A language code that is absent or empty is reported as a failure.
     */
    public fun getLanguageCode(): SendToJs {

        val preferences = SoltaraSDK.appContext
            .getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val language_code = preferences.getString("emtg_key_lang_code", null)

        if(language_code == null || language_code.length == 0){
            val language_code_str = SendToJs(false, "Language code is null")
            return language_code_str
        }

        val language_code_str = SendToJs(true, language_code)

        return language_code_str
    }


    fun setWebViewClient(webView: WebView) {
        // Captured by the client below: an error sets it to false, and onPageCommitVisible resets
        // it when it shows the error page.
        var isOpenWebView = true
        webView.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                pageUrl = url
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                if (this@LoginWebViewFragment.isSkipError(request)) {
                    return
                }
                super.onReceivedError(view, request, error)
                // The error page is not loaded here; onPageCommitVisible swaps it in once content
                // is committed.
                isOpenWebView = false
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                if (request != null) {
                    val url = request.url.toString()
                    request.isForMainFrame
                    request.method
                    // Returning true stops the WebView from loading the URL; false lets it load.
                    return this.handleOverrideUrlLoading(view, url)
                }
                return false
            }

            override fun onReceivedHttpAuthRequest(
                view: WebView?,
                handler: HttpAuthHandler?,
                host: String?,
                realm: String?
            ) {
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                if (this@LoginWebViewFragment.isSkipError(request)) {
                    return
                }
                super.onReceivedHttpError(view, request, errorResponse)
                isOpenWebView = false
            }

            // The first matching test wins. For example, a URL carrying both the external-link
            // flag and "logout_setting" opens the browser and does not log out.
            fun handleOverrideUrlLoading(view: WebView?, url: String): Boolean {
                if (url.contains(PATTERN_EXTERNAL_LINK_FLAG, false) || url.contains(PATTERN_EXTERNAL_LINK_FLAG2, false)) {
                    startBrowser(url, false)
                    return true
                } else if (url.contains(PATTERN_SCHEME_TEL, false)) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                    return true
                } else if(url.contains("privilege", false) || url.contains("memocolle", false)){
                    // Privilege and memocolle pages always stay in the WebView, ahead of every
                    // later check.
                    return false
                }else if(url.contains("logout_setting", false)){
                    // After the preferences are cleared, control falls to return false, so the
                    // WebView still loads the logout URL.
                    logoutAction()
                }else if(url.contains("tixsdkschme://myticket", false)){
                    // The SMS step is marked finished first, because checkLoginInformation in
                    // replaceToTicketListFragment requires it.
                    setSmsFinish("true")
                    replaceToTicketListFragment(url)
                    return true
                }else {
                    url.contains("login_setting", false)
                    if(url.contains("sms=smsongotmyticket", false)) {
                        setSmsFinish("true")
                    } else if (url.contains("https://sdk_hook_url", false)) {
                        //Reemplazo url del hook
                        val defaultPreferences = SoltaraSDK.appContext.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
                        // The placeholder hook host is replaced with the stored SDK host.
                        val hook: String = defaultPreferences.getString("emtg_KEY_SDK_HOST",null).toString()
                        val http_hook: String = url.replace("https://sdk_hook_url", EnvConfig.withBasicAuth(hook))
                        val http_hook_url: String = url.replace("https://sdk_hook_url", hook)

                        // When offline, the hook URL with basic auth is loaded directly using the
                        // default cache mode.
                        if(!isOnline()){
                            view!!.settings.cacheMode = WebSettings.LOAD_DEFAULT
                            view.loadUrl(http_hook)
                            return false
                        }
                    }else if (startBrowserIfNeed(url)) {
                        return true
                    }
                }
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // The spinner shown in onCreateView is hidden on every finished page.
                mProgressBar.visibility = View.INVISIBLE
                super.onPageFinished(view, url)

                val uuid: CharSequence?
                val preferences: SharedPreferences = SoltaraSDK.appContext
                    .getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
                val tokenGuard: CharSequence? = preferences.getString("emtg_tguard_id", "")

                uuid = preferences.getString("emtg_uuid", "")
                // The page's keepUserLoggedIn function is called only when both the tguard id and
                // the uuid are stored.
                if (tokenGuard?.isNotEmpty() != true || uuid?.isNotEmpty() != true || view == null) {
                    return
                }
                view.evaluateJavascript("javascript:keepUserLoggedIn()", null)
            }

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)

                // Without a recorded error, nothing happens. The flag is reset before the error
                // page loads so that the error page's own commit does not load it again.
                if (isOpenWebView) {
                    return
                }
                isOpenWebView = true
                this@LoginWebViewFragment.openErrorPage()
            }
        })
    }

    private fun init() {
        // The same agent is set on the WebView and as the JVM-wide http.agent property, which
        // every later HttpURLConnection in the process reads.
        mWebView.settings.userAgentString = TpSDKUserAgent.Companion.shared(requireContext())
        System.setProperty("http.agent",TpSDKUserAgent.Companion.shared(requireContext()))
    }

    fun startBrowser(url: String, confirming: Boolean) {
        // Nothing opens for an empty URL or when confirming is true; each caller here passes
        // false.
        if (TextUtils.isEmpty(url).not() && confirming.not()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            requireActivity().startActivity(intent)
        }
    }

    fun startBrowserIfNeed(url: String?): Boolean {
        if (url != null && (url.contains(PATTERN_EXTERNAL_LINK_FLAG, false) || url.contains(PATTERN_EXTERNAL_LINK_FLAG2, false))) {
            startBrowser(url, false)
            return true
        }
        return false
    }

    /**
     * The consent intent from the SMS broadcast is launched through requestSmsResult, whose
     * callback fills the code into the page.
     */
    private fun requestSmsCode(intent: Intent) {
        var consentIntent: Intent? = null
        val extras = intent.extras
        if (extras != null) {
            consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
        }

        requestSmsResult.launch(consentIntent, null)
    }

    private fun getDeviceToken() : SendToJs {

        val preferences = SoltaraSDK.appContext
            .getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        // A missing or empty token is reported as a failure, not as an empty success.
        val getDeviceToken = preferences.getString("emtg_device_token", "")

        if(getDeviceToken == null || getDeviceToken.length == 0){
            val getDeviceTokenWrite = SendToJs(false, "Device token is null")
            return getDeviceTokenWrite
        }

        val getDeviceTokenWrite = SendToJs(true, getDeviceToken)
        return getDeviceTokenWrite
    }

    /**
     * Stored as the strings "true" or "false", which checkLoginInformation compares exactly.
     */
    private fun setShowTicketList(flg: String){

        val preferences = SoltaraSDK.appContext
            .getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putString("showTicketList", flg)
        editor.apply()
    }

    private fun get_smsFinish() : String? {

        val preferences = SoltaraSDK.appContext
            .getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        return preferences.getString("smsFinish", "false")
    }

    // Encrypts "time,tguard id,uuid" plus the SDK hash and clears the stored ids
    public fun keepUserLoggedIn() : SendToJs {
        val msTime = System.currentTimeMillis()
        // Whole seconds since the epoch; for example, 12345678 ms becomes 12345.
        val time = (msTime / 1000)
        val sdk_hash = ",SDK_HASH_PLACEHOLDER"
        var uuidKeep: String
        var encrypted_value: String

        val preferences: SharedPreferences = SoltaraSDK.appContext
            .getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val tguardToken: String? = preferences.getString("emtg_tguard_id", "")
        val uid: String? = preferences.getString("emtg_uuid", "")

        // If either id is missing, the result is an empty value, which is still reported as
        // success and still cleared below.
        if (tguardToken == null || tguardToken.length == 0 || uid == null || uid.length == 0) {
            encrypted_value = ""
        } else {
            encrypted_value = ""
            uuidKeep = "$time,$tguardToken,$uid$sdk_hash"
            try {
                // AES in CBC mode with PKCS5 padding. Mode 1 is Cipher.ENCRYPT_MODE, and the key
                // and IV are the bytes of fixed strings.
                val secretKeySpec = SecretKeySpec("AES_KEY_PLACEHOLDER_32_BYTES_XXX".toByteArray(), "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(1, secretKeySpec, IvParameterSpec("IV_PLACEHOLDER16".encodeToByteArray())
                )

                // Flag 2 is Base64.NO_WRAP, so the text has no line breaks that would break the
                // JavaScript string it is sent in. An exception leaves the value empty.
                encrypted_value = Base64.encodeToString(cipher.doFinal(uuidKeep.encodeToByteArray()), 2
                )
            } catch (e: java.lang.Exception) {
            }
        }
        // Both ids are cleared on every path, so onPageFinished stops calling the page's
        // keepUserLoggedIn until they are stored again.
        preferences.edit().apply {
            putString("emtg_tguard_id", "")
            putString("emtg_uuid", "")
        }.apply()

        val jsEncriptedUuid = SendToJs(true, encrypted_value)
        return jsEncriptedUuid
    }
    private fun toUrlsafe(encrypted_key: String): String {
        // Maps the Base64 characters "+", "/" and "=" to "-", "_" and "."; for example, "a+b/c="
        // becomes "a-b_c.".
        return encrypted_key.replace("+", "-").replace("/", "_").replace("=", ".")
    }

    private fun setSmsFinish(flg: String){

        val preferences = SoltaraSDK.appContext
            .getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putString("smsFinish", flg)
        editor.apply()
    }

    fun getAppVersion(): String {
        return mAppversion
    }

    /**
     * A null version keeps the previous value; the value is shared across instances through the
     * companion.
     */
    fun setAppVersion(ver: String?) {
        if(ver != null) {
            mAppversion = ver
        }
    }

    fun getLangCode(): String {
        return langCode
    }

    fun setLangCode(code: String?) {
        if(code != null) {
            langCode = code
        }
    }

    fun isOfflineConfirmDialog() {
        // The dialog has only an OK button, because its negative label is empty. It is shown on
        // the parent fragment manager.
        val dialog: Dialog = Dialog.Companion.newInstance(LoginWebViewFragment::class.java.name)
        dialog.setDialogText(
            title = util.getLocaleString(R.string.dialog_title_confirm),
            message = util.getLocaleString(R.string.dialog_message_network_error),
            positive = util.getLocaleString(R.string.button_ok),
            negative = "",
            context = requireContext()
        )
        val parentFragmentManager: FragmentManager = getParentFragmentManager()
        dialog.show(parentFragmentManager, "offlineMessage")

    }

    fun checkLoginInformation() : Boolean {
        val preferences = SoltaraSDK.appContext
            .getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)

        val langCode = preferences.getString("emtg_key_lang_code", "")
        val projectCode = preferences.getString("emtg_project_code", "")
        val userId = preferences.getString("emtg_key_user_id", "")
        val session =  preferences.getString("emtg_login_session_id", "")
        val smsFinish = preferences.getString("smsFinish", "false")
        val showTicketList = preferences.getString("showTicketList", "false")

        // True only when language code, project code, user id and session are all non-empty and
        // both flags equal "true". For example, everything set but smsFinish "false" gives false.
        if(langCode != null && langCode.length != 0) {
            if(projectCode != null && projectCode.length != 0) {
                if(userId != null && userId.length != 0) {
                    if(session != null && session.length != 0) {
                        if(smsFinish == "true" && showTicketList == "true") {
                            return true
                        }
                    }
                }
            }
        }

        return false
    }

    fun logoutAction() {
        val isAdded: Boolean = this.isAdded

        val preferences = SoltaraSDK.appContext
            .getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        // Clears the login keys, resets both flow flags to "false", blanks both cached URLs and
        // sets the entry-time check flag to "true", all in one apply.
        val editor = preferences.edit()
        editor.putString("emtg_key_user_id", null)
        editor.putString("emtg_project_code", null)
        editor.putString("emtg_key_lang_code", null)
        editor.putString("emtg_login_session_id", null)
        editor.putString("emtg_key_terminal", null)
        editor.putString("emtg_oem_user_id", null)
        editor.putString("smsFinish", "false")
        editor.putString("showTicketList", "false")
        editor.putString("OverrideUserAgent", null)
        editor.putString(DefineKey, null)
        editor.putString("EMTG_TicketCachedUrl", "")
        editor.putString("EMTG_MenuCachedUrl", "")
        editor.putString("KEY_check_enttime", "true")

        editor.apply()
    }

    fun replaceToTicketListFragment(url: String) {
        // Nothing happens if the fragment is not added or its manager has already saved state,
        // since committing after a state save throws IllegalStateException.
        if (this.isAdded) {
            val parentFragmentManager: FragmentManager
            try {
                parentFragmentManager = getParentFragmentManager()
            } catch (e: IllegalStateException) {
                return
            }
            if (parentFragmentManager.isStateSaved.not()) {
                // The flag is written before the check, so the outcome rests on smsFinish and the
                // four login keys.
                setShowTicketList("true")
                if(checkLoginInformation()){
                    val fragment: Fragment = TicketListParentFragment()
                    val bundle = Bundle()
                    bundle.putString("scheme", url)
                    bundle.putBoolean("ticketTab", true)

                    fragment.setArguments(bundle)
                    val beginTransaction: FragmentTransaction =
                        parentFragmentManager.beginTransaction()
                    // id is this fragment's container id, so the ticket list replaces this
                    // fragment in the same container.
                    beginTransaction.replace(
                        id,
                        fragment,
                        null
                    )
                    beginTransaction.commit()
                } else {

                    val preferences = SoltaraSDK.appContext
                        .getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
                    val host = EnvConfig.withBasicAuth(preferences.getString("emtg_KEY_SDK_HOST", "").toString())
                    // The project code is read before logoutAction below clears it; reversing
                    // these steps would build the logout URL without it.
                    val project_code = preferences.getString("emtg_project_code", "")

                    val logoutUrl = host + util.getLocaleString(R.string.logout_url) + project_code
                    mWebView.loadUrl(logoutUrl)
                    logoutAction()
                }
            }
        }
    }


    private fun extractFourDigitStrings(text: String): List<String> {
        // findAll returns runs that do not overlap: "123456" yields only "1234", because the
        // remaining "56" is too short.
        val regex = "\\d{4}".toRegex()
        return regex.findAll(text)
            .map { it.value }
            .toList()
    }

    private fun parseOneTimeCode(message: String): String {
        val fourNumber = extractFourDigitStrings(message)
        // Returns the first run; for example, "Code 98765 or 1234" yields "9876".
        if(fourNumber.isEmpty() == false && (fourNumber[0].length == 4)){
            return fourNumber[0]
        } else {
            return ""
        }
    }

}
