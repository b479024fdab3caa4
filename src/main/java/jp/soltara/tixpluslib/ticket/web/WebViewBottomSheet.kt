/*
 * Shows a web page in a bottom sheet and lets that page talk to the app through a JavaScript
 * bridge. The URL comes from the fragment arguments and is loaded as a GET, a POST or raw HTML;
 * the WebView client keeps pageUrl current, hides the progress bar and intercepts navigation for
 * logout and external links. Pages call postJsMessage with a JSON message; it runs on a bridge
 * thread, checks that the current page's host is an app host, reads or writes the shared
 * preferences, and replies through a javascript: URL posted to the main thread. Outcomes reach the
 * host screen as fragment results under FRAGMENT_RESULT_KEY, and a listener can only be registered
 * after show has succeeded.
 */
package jp.soltara.tixpluslib.ticket.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import jp.soltara.tixpluslib.JsCallback
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SendToJs
import jp.soltara.tixpluslib.ticket.BaseBottomSheet
import kotlinx.serialization.json.Json

/**
 * Bottom sheet that shows a web page in a WebView.
 */
open class WebViewBottomSheet(private val bottomSheetState: Int = BottomSheetBehavior.STATE_EXPANDED): BaseBottomSheet() {

    /**
     * Assigned in initWebView during onViewCreated; any method that touches it before the view
     * exists throws UninitializedPropertyAccessException.
     */
    private lateinit var mWebView: TixWebView
    private lateinit var mHeaderTitle: TextView
    /**
     * Stays null until a subclass calls initReloadButton, so setReloadButton does nothing before
     * then.
     */
    private var reloadButton: ImageButton? = null
    /**
     * Set only by show when reserveCreate passes; setResultListener checks it.
     */
    private var isShowing = false
    /**
     * Tolerates keys the target class lacks; the bridge methods in this class decode and encode
     * with the default Json instead.
     */
    val jsonFormat = Json {
        ignoreUnknownKeys = true
    }
    lateinit var mProgressBar: ProgressBar
    /**
     * Written by the startPiaAuth action; when the URL has no nonce parameter, toString of null
     * stores the text "null".
     */
    var mNonceString = ""
    /**
     * Bridge calls arrive off the main thread, so every view or WebView access they need is posted
     * through this handler.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    // The page on screen, set on the UI thread as each page starts: the bridge runs on its own
    // thread, where the WebView can't be asked for its URL.
    @Volatile
    protected var pageUrl: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_web_view_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initWebView assigns mWebView, which the back callback and every later
        // bridge reply rely on.
        val behavior = bottomSheetBehavior
        initHeaderItems(view)
        initBottomSheet(view, behavior)
        initWebView(view)
        initBackPressedCallback()
    }

    private fun initBackPressedCallback() {
        // Set callback to handle hardware back key.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (mWebView.canGoBack()) {
                    mWebView.goBack()
                }
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    override fun initBottomSheet(view: View, behavior: BottomSheetBehavior<FrameLayout>?) {
        val webViewHeight = util.getWindowHeight()
        if (behavior != null) {
            behavior.state = bottomSheetState
            behavior.halfExpandedRatio = 0.8f
            // The offset is the same fraction of the window height, e.g. a 2000 px window gives an
            // expandedOffset of 1600 px from the top.
            behavior.expandedOffset = (webViewHeight.toFloat() * behavior.halfExpandedRatio).toInt()
        }
        // Set height of web view in terms of screen size.
        val args = arguments
        if (args != null) {
            val webViewRootLayout = view.findViewById<ViewGroup>(R.id.web_view_root)
            // A missing deviceSizeFlag reads as 0 and picks the first navigation bar height.
            val navigationBarHeightResId = if (args.getInt("deviceSizeFlag", 0) == 0)
                R.dimen.ticket_navigation_bar_height_0
            else R.dimen.ticket_navigation_bar_height_1

            val layoutParams = webViewRootLayout.layoutParams
            // Root height is the window height minus the navigation bar dimension, e.g. 2000 px
            // minus a 150 px dimension gives 1850 px.
            layoutParams.height = webViewHeight - resources.getDimension(navigationBarHeightResId).toInt()
            webViewRootLayout.layoutParams = layoutParams
        }
    }

    private fun initWebView(view: View) {
        // Enable web page debug in debuggable builds only
        WebView.setWebContentsDebuggingEnabled(
            (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        mWebView = view.findViewById(R.id.web_view)
        // Passing true also drops disk-cached files, so every opening fetches the pages again.
        mWebView.clearCache(true)
        mWebView.webViewClient = createWebViewClient()
        mProgressBar = view.findViewById(R.id.progressBar)

        // JavaScript and both bridge objects are set up before any load, so the first page can
        // already reach them.
        javaScriptEnabled()

        // WebView default setting
        mWebView.settings.textZoom = 100

        val args = arguments
        if (args != null) {
            val url = args.getString(ARG_URL)
            val postData = args.getString(ARG_POST_DATA)
            val isHtml = args.getBoolean(PARAM_HTML_STRING_FLAG, false)

            // When the HTML flag is set, the url argument holds the markup itself rather than an
            // address.
            if (url != null) {
                if (isHtml) {
                    // pageUrl is not set here; isAppPage also ignores the url argument in this
                    // mode, so only the SDK host can qualify.
                    mWebView.loadDataWithBaseURL(null, url, "text/html", "UTF8", null)
                } else if (postData != null) {
                    // Set before loading so a bridge call arriving ahead of onPageStarted still
                    // sees the intended host.
                    pageUrl = url
                    mWebView.postUrl(url, postData.toByteArray(Charsets.UTF_8))
                } else {
                    pageUrl = url
                    // The progress bar is shown only for plain GET loads; handlePageFinished hides
                    // it again.
                    mProgressBar.visibility = View.VISIBLE
                    mWebView.loadUrl(url)
                }
            }
        }
    }

    open fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                pageUrl = url
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                this@WebViewBottomSheet.handlePageFinished(view, url)
            }

            /**
             * Returning true cancels the navigation; a null request returns false and the WebView
             * loads as usual.
             */
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return request?.let {
                    this@WebViewBottomSheet.handleOverrideUrlLoading(it.url.toString())
                } ?: false
            }
        }
    }

    fun getDefaultArguments(url: String, title: String): Bundle {
        return bundleOf(ARG_URL to url, ARG_HEADER_TITLE to title)
    }

    /* ***************** Javascript interface ******************** */

    // Receive posting message from web.
    @SuppressLint("JavascriptInterface")
    private fun initializeJavascriptInterface() {
        // The same object is exposed under two names, so postJsMessage can be reached through
        // either of them.
        mWebView.addJavascriptInterface(this, "androidCallbackHandler")
        mWebView.addJavascriptInterface(this, "EmtgHelperPlugin")
    }

    /**
     * Subclasses return true to leave the title empty until setHeaderTitle fills it.
     */
    open fun isVariableHeaderTitle(): Boolean {
        return false
    }

    private fun initHeaderItems(view: View) {
        // Header shows only the close button.
        val navBar = view.findViewById<ConstraintLayout>(R.id.navigation_main_layout)
        navBar.setBackgroundColor(util.getColorByResources(R.color.transparent_white_tix))

        val closeButton = view.findViewById<ImageButton>(R.id.close_button)
        closeButton.visibility = View.VISIBLE
        util.expandTouchArea(closeButton, 16)
        closeButton.setOnClickListener {
            onCloseButtonClick()
        }

        mHeaderTitle = view.findViewById(R.id.header_title)
        if (!isVariableHeaderTitle()) {
            mHeaderTitle.text = getDefaultHeaderTitle()
        }
    }

    fun webViewReload() {
        mWebView.reload()
    }

    open fun onCloseButtonClick() {
        // Cancel carries no extras, only the status.
        setResult(Activity.RESULT_CANCELED, null)
        dismiss()
    }

    private fun webViewLogoutAction() {
        // The logout flag travels with RESULT_OK; setResult posts the result, so it is delivered
        // after dismiss has already run.
        val resultBundle = bundleOf(RESULT_ARG_LOGOUT to true)
        setResult(Activity.RESULT_OK, resultBundle)
        dismiss()
    }

    /* ******************************** Support API ******************** */

    private fun getPreferences(): SharedPreferences {
        // Every getter and setter below reads and writes this one private preference file.
        return requireActivity().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
    }

    private fun setLoginSessionId(loginSessionId: String) {
        val editor = getPreferences().edit()
        editor.putString("emtg_login_session_id", loginSessionId)
        editor.apply()
    }

    private fun setOemUserId(oemUserId: String) {
        val editor = getPreferences().edit()
        editor.putString("emtg_oem_user_id", oemUserId)
        editor.apply()
    }

    @SuppressLint("CommitPrefEdits")
    fun setAppKeys(appKeys: List<String>): Boolean {
        val editor = getPreferences().edit()
        if (appKeys.isEmpty()) return false
        editor.putString("emtg_key_user_id", appKeys[0])
        editor.putString("emtg_project_code", appKeys[1])
        editor.putString("emtg_key_lang_code", appKeys[2])
        editor.putString("emtg_login_session_id", appKeys[3])
        editor.putString("emtg_key_terminal", appKeys[4])
        editor.apply()

        return true
    }

    private fun getAppKeys(): SendToJs {
        // Only the user id defaults to null and decides failure; the other keys default to empty,
        // so a stored user "u1" alone yields "u1,,,". The login session id is never returned.
        val userId = getPreferences().getString("emtg_key_user_id", null)
        val projectCode = getPreferences().getString("emtg_project_code", "")
        val langCode = getPreferences().getString("emtg_key_lang_code", "")
        val terminal = getPreferences().getString("emtg_key_terminal", "")

        return if (userId.isNullOrEmpty()) {
            SendToJs(false, "Get App Keys failed")
        } else {
            SendToJs(true, "$userId,$projectCode,$langCode,$terminal")
        }
    }

    private fun getAppAid(): SendToJs {
        // A missing key falls back to "-" and is reported as a success.
        val aid = getPreferences().getString("APP-AID", "-")
        return if (aid == null) {
            SendToJs(false, "App Aid is null")
        } else {
            SendToJs(true, aid)
        }
    }

    private fun getAppUid(): SendToJs {
        val uid = getPreferences().getString("APP-UID", "-")
        return if (uid == null) {
            SendToJs(false, "App Uid is null")
        } else {
            SendToJs(true, uid)
        }
    }

    /**
     * Whether the page on screen is one of the app's: on the SDK host, or on the host of the page
     * this sheet opened (the trade host, a privilege page).
     */
    private fun isAppPage(): Boolean {
        // No page yet, or a URL without a host, means the page is not trusted.
        val host = Uri.parse(pageUrl ?: return false).host ?: return false
        // Missing arguments give "null", which parses with no host and so never matches.
        val opened = arguments?.takeUnless { it.getBoolean(PARAM_HTML_STRING_FLAG, false) }?.getString(ARG_URL)
        // An unset SDK host defaults to an empty string, whose parsed host is null and matches
        // nothing.
        return host == Uri.parse(getPreferences().getString("emtg_KEY_SDK_HOST", "").toString()).host ||
                host == Uri.parse(opened.toString()).host
    }

    private fun getDeviceToken(): SendToJs {
        val deviceToken = getPreferences().getString("emtg_device_token", "")
        return if (deviceToken.isNullOrEmpty()) {
            SendToJs(false, "Device token is null")
        } else {
            SendToJs(true, deviceToken)
        }
    }

    private fun getLanguageCode(): SendToJs {
        val langCode = getPreferences().getString("emtg_key_lang_code", null)
        return if (langCode.isNullOrEmpty()) {
            SendToJs(false, "Language code is null")
        } else {
            SendToJs(true, langCode)
        }
    }

    /**
     * Opens the url in the system browser unless [confirming] is set.
     *
     * @param url URL of destination to connect to.
     * @param confirming If true, the browser is not opened.
     */
    private fun startBrowser(url: String, confirming: Boolean) {
        // Empty URLs are dropped before an Intent is built.
        if (url.isEmpty()) {
            return
        }

        if (!confirming) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    private fun getDefaultHeaderTitle(): String {
        val args = arguments
        if (args != null) {
            return args.getString(ARG_HEADER_TITLE) ?: ""
        }
        return ""
    }

    fun setHeaderTitle(title: String?) {
        // A page that sends its own URL as the title, or no title, gets the default title from the
        // arguments instead.
        val temp = if (mWebView.url == title) null else title
        mHeaderTitle.text = temp ?: getDefaultHeaderTitle()
    }

    fun setReloadButton(enable: Boolean) {
        reloadButton?.let { it.isEnabled = enable }
    }

    open fun handleOverrideUrlLoading(url: String): Boolean {
        // Matches anywhere in the URL, including the query; the logout check runs first, so it
        // wins over the external-link flags.
        return if (url.contains("tixsdkschme://evictWeb/")) {
            // Log out from the app if tixsdkschme://evictWeb/ is included.
            webViewLogoutAction()
            true
        } else if (url.contains(PATTERN_EXTERNAL_LINK_FLAG) || url.contains(PATTERN_EXTERNAL_LINK_FLAG2)) {
            startBrowser(url, false)
            true
        } else if (url.contains("privilege") || url.contains("memocolle")) {
            false
        } else {
            false
        }
    }

    open fun handlePageFinished(view: WebView?, url: String?) {
        mProgressBar.visibility = View.INVISIBLE
    }

    /**
     * Receiver method decode callable body and call a specified inner function.
     *
     * @param json  Serialized callable body.
     **/
    @JavascriptInterface
    open fun postJsMessage(json: String) {
        // Only the app's own pages get an answer; a page of another site gets none.
        if (!isAppPage()) return
        // The message carries a callbackId and a callable with an action name and a list of string
        // params.
        val callback = Json.decodeFromString(JsCallback.serializer(), json)
        val jsonResult = when (callback.callable.action) {
            "setLoginSessionId" -> {
                setLoginSessionId(callback.callable.params[0])
                SendToJs(true, "")
            }
            "setOemUserId" -> {
                setOemUserId(callback.callable.params[0])
                SendToJs(true, "")
            }
            "setAppKeys" -> {
                val result = setAppKeys(callback.callable.params)
                SendToJs(result, "")
            }
            "getAppKeys" ->{
                getAppKeys()
            }
            "getAppAid" -> {
                getAppAid()
            }
            "getAppUid" -> {
                getAppUid()
            }
            "getDeviceToken" -> {
                getDeviceToken()
            }
            "getLanguageCode" -> {
                getLanguageCode()
            }
            "startPiaAuth" -> {
                // params[0] is the authentication URL; the reply to the page is the stored
                // language code result.
                val langCode = getLanguageCode()
                val data = Uri.parse(callback.callable.params[0])
                mNonceString = data.getQueryParameter("nonce").toString()
                // Open the authentication page in custom tabs.
                val customTabs = CustomTabsIntent.Builder().build()
                customTabs.launchUrl(requireContext(), data)
                langCode
            }
            // Compared against a localized string resource; the branches are tried in order, so
            // the fixed action names are checked first.
            util.getLocaleString(R.string.callback_action_set_page_title) -> {
                // Posted because the header view may only be changed on the main thread.
                mHandler.post {
                    setHeaderTitle(callback.callable.params[0])
                }
                SendToJs(true, "")
            }
            else -> {
                SendToJs(false, "")
            }
        }
        // Every action reached past the host check, including unknown ones, gets exactly one reply
        // under its callbackId.
        repostJson(callback.callbackId, jsonResult)
    }

    /**
     * Handle the result of JS interface.
     *
     * @param callbackId callback id to be echoed back to the page.
     * @param sendToJs the result to serialize and send back.
     */
    fun repostJson(callbackId: Int, sendToJs: SendToJs) {
        // Escape for the single-quoted JavaScript string literal.
        val decoded =
            Json.encodeToString(SendToJs.serializer(), sendToJs)
                .replace("\\", "\\\\")
                .replace("'", "\\'")
        // The page must define receiveResultFromCallbackHandlerPostMessage; the call runs on the
        // main thread because WebView methods require it.
        mHandler.post {
            mWebView.loadUrl("javascript:receiveResultFromCallbackHandlerPostMessage('${callbackId}','${decoded}');")
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun javaScriptEnabled() {
        mWebView.settings.javaScriptEnabled = true
        initializeJavascriptInterface()
    }

    /**
     * Pressing reload disables the button; re-enabling it is left to callers of setReloadButton.
     */
    fun initReloadButton(view: View) {
        reloadButton = view.findViewById(R.id.reload_button)
        reloadButton?.let { it.visibility = View.VISIBLE }
        reloadButton?.setOnClickListener {
            setReloadButton(false)
            mWebView.clearCache(true)
            mWebView.reload()
        }
    }

    fun loadUrl(url: String) {
        mWebView.loadUrl(url)
    }

    /**
     * Posts the fragment result with [result] and the extras in [option].
     *
     * @param result  Result status.
     * @param option  Extra result data; may be null.
     */
    fun setResult(result: Int, option: Bundle?) {
        // The status sits under "result"; an extra with the same key in option overwrites it.
        val resultBundle = bundleOf(RESULT_ARG_STATUS to result)
        if(option != null) {
           resultBundle.putAll(option)
        }
        // Posting lets this be called from the bridge thread, and the result is delivered after
        // the current work finishes.
        mHandler.post { setFragmentResult(FRAGMENT_RESULT_KEY, resultBundle) }
    }

    /**
     * A listener passed before show has succeeded is silently ignored.
     */
    fun setResultListener(listener: (resultKey: String, result: Bundle) -> Unit) {
        if (isShowing) {
            setFragmentResultListener(FRAGMENT_RESULT_KEY, listener)
        }
    }

    override fun show(manager: FragmentManager) {
        // When reserveCreate refuses, nothing is shown and isShowing keeps its value.
        if (reserveCreate()) {
            isShowing = true
            show(manager, TAG)
        }
    }

    companion object {
        const val TAG = "ModalBottomSheet"
        const val FRAGMENT_RESULT_KEY = "webViewModal"
        /**
         * Query flags that send a link to the system browser instead of the WebView.
         */
        const val PATTERN_EXTERNAL_LINK_FLAG = "_nb_=1"
        const val PATTERN_EXTERNAL_LINK_FLAG2 = "_normalbrowse_=1"
        const val RESULT_ARG_STATUS = "result"
        const val RESULT_ARG_LOGOUT = "web_view_logout"
        const val ARG_URL = "url"
        const val ARG_HEADER_TITLE = "headerTitle"
        const val PARAM_HTML_STRING_FLAG = "isHTMLString"
        const val ARG_POST_DATA = "postData"
    }
}
