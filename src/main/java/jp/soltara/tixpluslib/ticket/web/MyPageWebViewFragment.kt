/*
 * Hosts the My Page WebView: onCreateView builds request headers from stored login values, then a
 * background coroutine runs the entry-time check and checkEntTimeResult, on the main thread, picks
 * between loading launchUrl live and loading a local menu page. The WebViewClient starts a watcher
 * thread on every page start and falls back to the local menu page if that thread dies with an
 * exception. When the finished page maps to the menu cache key, menuReplaceForAPI fills that
 * page's DOM from cached JSON. Every script runs through evaluateJavascript, whose callback scans
 * the returned text for login or ticket markers and rewrites stored session flags. The preferences
 * file "EmtgPreferences" is the state shared by all of these steps.
 */
package jp.soltara.tixpluslib.ticket.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import jp.soltara.tixpluslib.EnvConfig
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.TpSDKUserAgent
import jp.soltara.tixpluslib.api.service.CheckEntTimeApi
import jp.soltara.tixpluslib.helper.TimeoutTimerThread
import jp.soltara.tixpluslib.helper.SoltaraHelper
import jp.soltara.tixpluslib.helper.SoltaraMyPageAPIHelper
import jp.soltara.tixpluslib.ticket.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONArray
import org.json.JSONObject

class MyPageWebViewFragment : BaseFragment() {

    /**
     * Last URL reported to onLoadInterface, so several finishes of the same URL produce a single
     * pageLoaded call.
     */
    private var prevUrl: String? = null

    /**
     * A URL containing either of these query markers is handed to an external browser instead of
     * loading in the WebView.
     */
    private val PATTERN_EXTERNAL_LINK_FLAG = "_nb_=1"
    private val PATTERN_EXTERNAL_LINK_FLAG2 = "_normalbrowse_=1"

    /**
     * Used as the preference key for a cached URL in the last branch of checkEntTimeResult.
     */
    private var DefineKey: String? = null
    /**
     * Outcome of the entry-time check: "true", "false" or "error-false"; menuReplaceForAPI swaps
     * in bundled stylesheets when it is "error-false".
     */
    var receivedMessage: String? = null
    /**
     * Snapshot of the cached menu JSON, read in checkEntTimeResult to decide whether a local menu
     * load is possible.
     */
    private var menuCacheData: String? = null
    /**
     * Pipe-separated id read from preferences; checkEntTime sends the part before the first "|",
     * and makeLocalQR needs at least two parts.
     */
    var oemUserId: String? = null
    var loginSessionId: String? = null

    /**
     * Full-screen view supplied by the WebChromeClient, attached to the container that was passed
     * to onCreateView.
     */
    private var mCustomView: View? = null
    private var mContainerView: ViewGroup? = null

    lateinit var mWebView: TixWebView
    lateinit var mProgressBar: ProgressBar
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    /**
     * Extra request headers sent with every loadUrl; filled once in onCreateView.
     */
    private val headers: HashMap<String, String> = HashMap()
    var launchUrl: String = ""

    /**
     * Background scope for network work; it is not tied to the view lifecycle and is cancelled
     * only in onDestroy.
     */
    val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Returns a 14-digit local timestamp in year, month, day, 24-hour hour, minute, second order
     * with no separators; makeLocalQR embeds it in the QR payload.
     */
    fun getNowDate(): String {
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN)
        val date = Date(System.currentTimeMillis())
        return dateFormat.format(date)
    }

    /**
     * Quotes and escapes a value as a JSON string literal so it can be spliced into a script, e.g.
     * a"b becomes "a\"b" including the outer quotes.
     */
    private fun jsString(value: String): String = JSONObject.quote(value)

    /**
     * Escapes HTML special characters; a null value becomes the text "null" because toString is
     * called on it.
     */
    private fun htmlText(value: String?): String = TextUtils.htmlEncode(value.toString())

    /**
     * Turns standard Base64 into a URL-friendly form, e.g. "ab+/==" becomes "ab-_..".
     */
    private fun toUrlsafe(encodedStr: String): String {
        var e : String = encodedStr.replace("+","-");
        e = e.replace("/","_");
        e = e.replace("=",".");
        return e;
    }

    /**
     * Returns an empty string when oemUserId is null or empty, or when encryption throws.
     * Otherwise it builds "|second|timestamp|first" from the id parts, encrypts it with
     * AES/CBC/PKCS5Padding using the key and IV from string resources, then Base64-encodes and
     * URL-converts the result.
     */
    private fun makeLocalQR(): String {
        var qrData: String = ""
        var encrypted: String = ""
        val key: String = getString(R.string.mypage_k)
        val iv: String = getString(R.string.mypage_iv)
        val iv_sp: IvParameterSpec = IvParameterSpec(iv.toByteArray())
        if (oemUserId.isNullOrEmpty()) {
            return encrypted
        }
        else {
            val idParts = oemUserId!!.split("|")
            // Drops trailing empty parts: "A|B|" splits to [A, B, ""], indexOfLast is 1, so
            // take(2) gives [A, B] and the payload becomes "|B|<timestamp>|A". An id with fewer
            // than two parts makes the indexing below throw out of this method.
            val trimmedIdParts = idParts.take(idParts.indexOfLast { it.isNotEmpty() } + 1).toTypedArray()
            qrData = "|" + trimmedIdParts[1] + "|" + getNowDate() + "|" + trimmedIdParts[0]
            try {
                val key_sp: SecretKeySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
                val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.ENCRYPT_MODE, key_sp, iv_sp)
                // Base64.DEFAULT wraps its output every 76 characters, so the newlines are
                // stripped before the value is returned.
                val encrypted64: String = Base64.encodeToString(
                    cipher.doFinal(qrData.toByteArray(Charsets.UTF_8)), Base64.DEFAULT
                )
                encrypted = toUrlsafe(encrypted64)
            } catch (e: Exception) { }
            return encrypted.replace("\n","")
        }
    }

    /**
     * Fills the currently loaded local menu page from the cached JSON by running scripts that
     * address element ids in that page and use jQuery plus a qrcode plugin. It does nothing when
     * there is no cache. A missing JSON key throws, the catch swallows it, and the remaining
     * scripts are skipped while the earlier ones have already run.
     */
    private fun menuReplaceForAPI() {
        var menuS = get_menuAPI()
        menuS?.let {
            try {
                val mainObject: JSONObject = JSONObject(menuS)

                var contentStr = mainObject.getString("metaContent")
                evaluateJavascript("document.getElementById('metaContent').content=" + jsString(contentStr) + ";")

                var logo_urlStr = mainObject.getString("logo-url")
                // An empty logo URL removes the logo element instead of pointing it at nothing.
                if (logo_urlStr == "") {
                    evaluateJavascript("$('.logo-url').remove();")
                } else {
                    evaluateJavascript("document.getElementById('logo-src').src=" + jsString(logo_urlStr) + ";")
                }

                var serviceStr = mainObject.getString("mypage-sp-service")
                var serviceText: String
                // After a failed check ("error-false") the page uses bundled stylesheet paths
                // instead of the server-provided ones.
                serviceText = when (receivedMessage) {
                    "error-false" -> {
                        "./assets/css/aopmypage/mypage-sp-service.css"
                    }
                    else -> {
                        serviceStr
                    }
                }
                evaluateJavascript("document.getElementById('mypage-sp-service').href=" + jsString(serviceText) + ";")

                var spcmnsStr = mainObject.getString("mypage-sp-cmn")
                var spcmnText: String
                spcmnText = when (receivedMessage) {
                    "error-false" -> {
                        "./assets/css/aopmypage/fanclub-sp-cmn.css"
                    }
                    else -> {
                        spcmnsStr
                    }
                }
                evaluateJavascript("document.getElementById('mypage-sp-cmn').href=" + jsString(spcmnText) + ";")

                var titleStr = mainObject.getString("titleContent")
                evaluateJavascript("document.getElementById('mypage-sp-service').innerHTML=" + jsString(titleStr) + ";")

                val userObject:JSONObject = mainObject.get("user_info") as JSONObject
                var userStatusTxt = userObject.getString("status")
                var userNameTxt = userObject.getString("user_name")
                var userEmTGTxt = userObject.getString("emtgid")
                // An empty QR string leaves out both the hasQR class and the QR and payment
                // markup.
                var qrcodeStr = makeLocalQR()
                var paymentURL = userObject.getString("emtgpay_url")

                // Each value is HTML-escaped first, and the whole markup is then quoted again by
                // jsString for the script.
                var eComBlock = "<div class=\"area--user-status status--" + htmlText(userStatusTxt) + (if (qrcodeStr == "") "\">" else " hasQR\">") + "<p class=\"name\">" + htmlText(userNameTxt) + "<span>" + htmlText(userEmTGTxt) + "</span></p>"
                if (qrcodeStr != "") {
                    eComBlock += "<p class=\"ph--qr\" id=\"qrcode\"></p><p class=\"btn--pay\"><a class=\"btn--chevron btn--sub\" href=\"" + htmlText(paymentURL) + "\" >Plus-PAY</a></p>";
                }
                evaluateJavascript("document.getElementById('user_info').innerHTML=" + jsString(eComBlock) + ";")
                if (qrcodeStr != "") {
                    // Must run after the user_info markup is injected, because the plugin targets
                    // the #qrcode element created there.
                    evaluateJavascript("$('#qrcode').qrcode({width:168,height:168,text:" + jsString(qrcodeStr) + "});")
                }

                // Each panel entry may carry alarm, trade or ar label and url pairs. Item types
                // never seen are removed, and an empty array removes the whole panel. For example,
                // a single entry with only trade-label removes alarm-li and ar-li but keeps the
                // panel.
                val userPanelObject: JSONArray = mainObject.getJSONArray("area--panel")
                val userPanelObjectLength: Int = userPanelObject.length()
                var userPanelFlg = false
                var userPanelAlarmFlg = false
                var userPanelTradeFlg = false
                var userPanelArFlg = false
                for (i in 0 until userPanelObjectLength) {
                    userPanelFlg = true
                    val userPanelSubObject: JSONObject = userPanelObject.getJSONObject(i)
                    if (userPanelSubObject.has("alarm-label")) {
                        evaluateJavascript("document.getElementById('alarm-label').innerHTML=" + jsString(userPanelSubObject.getString("alarm-label")) + ";")
                        // A label without its matching url key throws here and aborts the rest of
                        // the menu injection.
                        evaluateJavascript("document.getElementById('alarm-url').href=" + jsString(userPanelSubObject.getString("alarm-url")) + ";")
                        userPanelAlarmFlg = true
                    }
                    if (userPanelSubObject.has("trade-label")) {
                        evaluateJavascript("document.getElementById('trade-label').innerHTML=" + jsString(userPanelSubObject.getString("trade-label")) + ";")
                        evaluateJavascript("document.getElementById('trade-url').href=" + jsString(userPanelSubObject.getString("trade-url")) + ";")
                        userPanelTradeFlg = true
                    }
                    if (userPanelSubObject.has("ar-label")) {
                        evaluateJavascript("document.getElementById('ar-label').innerHTML=" + jsString(userPanelSubObject.getString("ar-label")) + ";")
                        evaluateJavascript("document.getElementById('ar-url').href=" + jsString(userPanelSubObject.getString("ar-url")) + ";")
                        userPanelArFlg = true
                    }
                }
                if (userPanelAlarmFlg == false) {
                    evaluateJavascript("$('.alarm-li').remove();")
                }
                if (userPanelTradeFlg == false) {
                    evaluateJavascript("$('.trade-li').remove();")
                }
                if (userPanelArFlg == false) {
                    evaluateJavascript("$('.ar-li').remove();")
                }
                if(userPanelFlg == false) {
                    evaluateJavascript("$('.area--panel').remove();")
                }

                // For the card block, the last fcLogo and pathd values win, and label and data are
                // emitted as a dt/dd pair only when both are present.
                val blockObject: JSONArray = mainObject.getJSONArray("blockCard-Key")
                val blockObjectLength: Int = blockObject.length()
                var blockCardKeyFlg = false
                var svgStrID: String = ""
                var svgStrD: String = ""
                var blockCardKeyLabelStr :String?
                var blockCardKeyDataStr :String?
                var blockCardKeyStr : String = ""
                for (i in 0 until blockObjectLength) {
                    blockCardKeyFlg = true
                    val blockSubObject: JSONObject = blockObject.getJSONObject(i)
                    if (blockSubObject.has("fcLogo")) {
                        svgStrID = blockSubObject.getString("fcLogo");
                    }
                    if (blockSubObject.has("pathd")) {
                        svgStrD = blockSubObject.getString("pathd");
                    }
                    blockCardKeyLabelStr = if (blockSubObject.has("label")) blockSubObject.getString("label") else null
                    blockCardKeyDataStr = if (blockSubObject.has("data")) blockSubObject.getString("data") else null
                    if (blockCardKeyLabelStr != null && blockCardKeyDataStr != null) {
                        blockCardKeyStr += "<dt>"+ htmlText(blockCardKeyLabelStr) + "</dt><dd>" + htmlText(blockCardKeyDataStr) + "</dd>"
                    }
                }
                if (blockCardKeyFlg == true) {
                    evaluateJavascript("document.getElementById('labelData').innerHTML=" + jsString(blockCardKeyStr) + ";")
                    // A logo value starting with "http" is treated as an image URL. Any other
                    // value is used as an SVG viewBox together with pathd, and blockCardKeyStr is
                    // replaced by the symbol markup.
                    if (svgStrID.startsWith("http")) {
                        evaluateJavascript("$('.svg-fcLogo').remove();")
                        evaluateJavascript("$('.fcLogoData').remove();")
                        evaluateJavascript("$('.fcLogoData').remove();")
                        evaluateJavascript("document.getElementById('img-fcLogo').src=" + jsString(svgStrID) + ";")
                    } else {
                        evaluateJavascript("$('.img-fcLogo').remove();")
                        blockCardKeyStr = "<symbol id=\"fcLogo\" viewBox=\"" + htmlText(svgStrID) + "\"><path d=\"" + htmlText(svgStrD) + "\"/></symbol>"
                    }
                    // blockCardKeyStr now holds the dt/dd list in the image case or the SVG symbol
                    // in the other case. The same value also seeds the menu list below.
                    evaluateJavascript("document.getElementById('fcLogoData').innerHTML=" + jsString(blockCardKeyStr) + ";")
                } else {
                    evaluateJavascript("$('.blockCard-Key').remove();")
                }

                val contentObject: JSONArray = mainObject.getJSONArray("object_list")
                val contentObjectLength: Int = contentObject.length()
                var contentLabelListFlg = false
                var contentObjectListStr: String?
                var contentLabelStr :String?
                var contentKeyStr :String?
                var contentUrlStr :String?
                // the menu list continues from the card block markup built above
                var contentListStr : String = blockCardKeyStr
                // An entry with object_list_name starts a new section and closes the previous list
                // if one was opened. For example, [A-header, item x with url /u, B-header] yields
                // <p>A</p><ul><li><a href="/u">x</a></li></ul><p>B</p><ul>, and the closing tag is
                // added after the loop.
                for (i in 0 until contentObjectLength) {
                    val subObject: JSONObject = contentObject.getJSONObject(i)
                    if (subObject.has("object_list_name")) {
                        contentObjectListStr = subObject.getString("object_list_name")
                    } else {
                        contentObjectListStr = null
                    }
                    contentLabelStr = if (subObject.has("label")) subObject.getString("label") else null
                    contentKeyStr = if (subObject.has("data")) subObject.getString("data") else null
                    contentUrlStr = if (subObject.has("url")) subObject.getString("url") else null
                    if (contentObjectListStr != null) {
                        if (i > 0 && contentLabelListFlg == true) {
                            contentListStr += "</ul>"
                        }
                        contentListStr += "<p class=\"tit--menu\">" + htmlText(contentObjectListStr) + "</p>"
                        contentListStr += "<ul class=\"list--menu\">"
                        contentLabelListFlg = true
                        continue
                    }
                    // An empty url renders a plain item that shows data as a status badge; any
                    // other url renders a link.
                    if (contentUrlStr == "") {
                        contentListStr += "<li><span>"+ htmlText(contentLabelStr) + "<i class=\"menu__status\">" + htmlText(contentKeyStr) + "</i></span></li>"
                    } else {
                        // A non-empty data value is joined to the label, e.g. label "Points" and
                        // data "120" give the link text "Points:120".
                        if (contentKeyStr != "") {
                            contentLabelStr += ":" + contentKeyStr
                        }
                        contentListStr += "<li><a href=\"" + htmlText(contentUrlStr) + "\">" + htmlText(contentLabelStr) + "</a></li>"
                    }
                }
                // Closes the last open section; it is appended even when no section header
                // appeared.
                contentListStr += "</ul>";
                evaluateJavascript("document.getElementById('object_list').innerHTML=" + jsString(contentListStr) + ";")
            } catch (e: Exception) {
            }
        }
    }

    internal fun menu_localLoad() {
        // Loads the bundled menu page, whose URL comes from a locale string resource, with the
        // same headers as live loads.
        mWebView.loadUrl(util.getLocaleString(R.string.local_menu_page), headers)
    }

    @SuppressLint("SuspiciousIndentation")
    private fun set_menuAPI(inData:String?) {
        if (inData.isNullOrEmpty() != true) {
            val prefs = requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putString("emtg_key_menu_cache", inData)
            editor.apply()
        }
    }

    /**
     * Returns null when nothing is cached, including after the logout handling in
     * evaluateJavascript clears the key.
     */
    fun get_menuAPI(): String? {
        val prefs = requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        return prefs.getString("emtg_key_menu_cache", null)
    }

    /**
     * Fire-and-forget refresh of the menu data on the background scope; the caller does not wait
     * for it to finish.
     */
    fun get_set_Server_New_menuAPI() {
        scope.launch {
            val soltaraMyPageAPI = SoltaraMyPageAPIHelper(context, launchUrl)
            soltaraMyPageAPI.myPageAPITask()
        }
    }

    /**
     * The flag is kept as a string ("true" or "false") and read elsewhere through the same
     * preferences file.
     */
    private fun set_smsFinish(flg:String?) {
        val prefs = requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("smsFinish", flg)
        editor.apply()
    }

    /**
     * Waits 800 ms on a background thread before running the check. The result is handed to
     * checkEntTimeResult on the main thread; any exception, including cancellation, means no
     * result is delivered.
     */
    private suspend fun checkEntTimeTask() {
        try {
            Thread.sleep(800)
            val receivedMessage:String = checkEntTime()
            withContext(Dispatchers.Main) {
                checkEntTimeResult(receivedMessage)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Starts as "error-false" and calls the API only when a project code is stored, mapping its
     * boolean result to "true" or "false". For an id like "A|B" it sends "A"; an id without "|"
     * makes substring throw, and the catch turns that into "error-false".
     */
    suspend fun checkEntTime(): String {
        var receivedMessageIn = "error-false"
        try {
            val currentTimeMillis = System.currentTimeMillis()
            var oemUserIdN = ""
            if (oemUserId.isNullOrEmpty() != true) {
                val position = oemUserId?.indexOf("|") ?: -1
                oemUserIdN = oemUserId?.substring(0,position) ?: ""
            }
            val prefs = requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
            val projectCode = prefs.getString("emtg_project_code", "") ?: ""
            val userID = prefs.getString("emtg_key_user_id", "") ?: ""

            // Sets the define key from launchUrl before getDefineKey is read for the API call
            // below.
            SoltaraHelper.setDefineKey(launchUrl)

            if (projectCode.isNullOrEmpty() != true) {
                receivedMessageIn = withContext(Dispatchers.Default) {
                    val checkEntTime = CheckEntTimeApi()
                    if (checkEntTime.getCheckEntTimeResponse(
                            projectCode,
                            currentTimeMillis,
                            oemUserIdN,
                            userID,
                            SoltaraHelper.getDefineKey(),
                            false,
                            null
                        ))  "true" else "false"
                }
            }
        } catch (e: Exception) {
            receivedMessageIn = "error-false"
        }
        return receivedMessageIn
    }

    /**
     * Runs on the main thread. Being offline overrides any result to "error-false", and the stored
     * KEY_check_enttime value later decides in onPageFinished whether the menu is injected.
     */
    fun checkEntTimeResult(result: String) {
        receivedMessage = result
        if(!isOnline()) {
            receivedMessage = "error-false"
        }
        val prefs = requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("KEY_check_enttime", receivedMessage)
        editor.apply()

        SoltaraHelper.setDefineKey(launchUrl)
        // On a passed check, the live page loads with normal caching, and the menu cache is
        // refreshed in the background if a user id is known.
        if (receivedMessage == "true") {
            if (oemUserId != null) {
                get_set_Server_New_menuAPI()
            }
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            mWebView.loadUrl(launchUrl, headers)
        } else if (receivedMessage == "false") {
            menuCacheData = get_menuAPI()
            if (menuCacheData != null) {
                menu_localLoad()
                get_set_Server_New_menuAPI()
            } else {
                scope.launch {
                    val soltaraMyPageAPI = SoltaraMyPageAPIHelper(context, launchUrl)
                    soltaraMyPageAPI.myPageAPITask()
                    withContext(Dispatchers.Main) {
                        menu_localLoad()
                    }
                }
            }
        } else if (receivedMessage == "error-false") {
            menuCacheData = get_menuAPI()
            if (menuCacheData != null) {
                menu_localLoad()
            }
        } else {
            // For any other value, a URL cached under DefineKey is used when present, falling back
            // to launchUrl.
            val cacheDataLoad: String? = prefs.getString(DefineKey, "")
            var loadURL = launchUrl
            if (!cacheDataLoad.isNullOrEmpty()) {
                loadURL = cacheDataLoad
            }
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            mWebView.loadUrl(loadURL, headers)
        }
    }

    /**
     * Sets the SDK user agent on the WebView and also as the process-wide http.agent property,
     * which Java HTTP connections use as their default user agent.
     */
    private fun init() {
        mWebView.settings.userAgentString =
            TpSDKUserAgent.shared(requireContext())
        System.setProperty(
            "http.agent", TpSDKUserAgent.shared(
                requireContext()
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the WebView has no history, the callback disables itself briefly and re-dispatches
        // the back press so the next handler runs, then re-enables itself for later presses.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (mWebView.canGoBack()) {
                    mWebView.goBack()
                } else {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        }
        // Registered with the fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("HardwareIds")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept so full-screen video views from the chrome client can be added over the page.
        mContainerView = container
        // Remote WebView debugging is switched on only for debuggable builds.
        WebView.setWebContentsDebuggingEnabled(
            (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        val v = inflater.inflate(R.layout.fragment_tix_webview, container, false)
        mWebView = v.findViewById(R.id.tix_web_view)
        mProgressBar = v.findViewById(R.id.tix_webview_progress)
        mSwipeRefreshLayout = v.findViewById(R.id.swiper_for_webview)

        // Pull-to-refresh is switched off; onPageFinished still resets its refreshing state.
        mSwipeRefreshLayout.isEnabled = false

        mWebView.getSettings().setJavaScriptEnabled(true)

        mWebView.isSwipeEnabled = true

        // Shows web full-screen content over the container with sensor-driven rotation, and
        // removes it and resets orientation when the page leaves full screen.
        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onHideCustomView() {
                super.onHideCustomView()
                mContainerView?.removeView(mCustomView)
                mCustomView = null
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                super.onShowCustomView(view, callback)
                mCustomView = view
                mContainerView?.addView(mCustomView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }
        }

        // A missing "url" argument yields the text "null", because toString is called on the
        // nullable result.
        launchUrl = arguments?.getString("url").toString()

        val prefs = requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        loginSessionId = prefs.getString("emtg_login_session_id", null)
        oemUserId = prefs.getString("emtg_oem_user_id", null)
        // Headers are added only for non-empty stored values, so logged-out users send no session
        // headers.
        if (loginSessionId != null && loginSessionId!!.length > 0) {
            headers["loginsessionid"] = loginSessionId!!
        }
        if (oemUserId != null && oemUserId!!.length > 0) {
            headers["oemuserid"] = oemUserId!!
        }
        val projectCode = prefs.getString("emtg_project_code", null)
        if (projectCode != null && projectCode.length > 0) {
            headers["projectcode"] = projectCode
        }

        // The device's ANDROID_ID is added as a header on every request.
        val UserDeviceID = Settings.Secure.getString(context?.contentResolver,
            Settings.Secure.ANDROID_ID)

        headers["uuiduniq"] = UserDeviceID;

        updateLayout(v)

        setWebViewClient(mWebView)

        init()

        // Presets the offline state; checkEntTimeResult checks connectivity again when the result
        // arrives.
        if(!isOnline()) {
            receivedMessage = "error-false"
        }

        // Stays visible until onPageFinished hides it; with no page load it never hides.
        mProgressBar.visibility = View.VISIBLE
        runCheckEntTimeTask()

        return v
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops pending coroutines at their next suspension point, such as
        // the switch to the main thread in checkEntTimeTask.
        scope.coroutineContext.cancel()
    }

    fun finalize() {}

    /**
     * Every injected script goes through this callback, which receives the script result as JSON
     * text. Text with the login-form marker "lgn-input" and none of the other markers is treated
     * as logged out: session fields and cached URLs are cleared and the check flag is reset to
     * "true". Text containing "myticket-block" and none of the others sets smsFinish to "true".
     */
    private fun evaluateJavascript(javascript: String?) {
        evaluateJavascriptCallBack(javascript, object : ValueCallback<String?> {
            override fun onReceiveValue(s: String?) {
                val prefs = requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
                s?.let {
                    val editor = prefs.edit()
                    if (!s.contains("smsFinish") && !s.contains("ticket") && !s.contains("menu--main") && !s.contains("/app_info/") && s.contains("lgn-input")) {
                        oemUserId = null
                        loginSessionId = null
                        set_smsFinish("false")
                        editor.putString("emtg_login_session_id",null)
                        editor.putString("emtg_oem_user_id",null)
                        editor.putString("emtg_key_menu_cache",null)
                        editor.putString("EMTG_TicketCachedUrl","")
                        editor.putString("EMTG_MenuCachedUrl","")
                        editor.putString("KEY_check_enttime","true")
                    } else if (!s.contains("smsFinish") && s.contains("myticket-block") && !s.contains("menu--main") && !s.contains("/app_info/") && !s.contains("lgn-input")) {
                        set_smsFinish("true")
                    }
                    editor.apply()
                }
            }
        })
    }

    /**
     * Null scripts are skipped; WebView.evaluateJavascript has to be called on the UI thread.
     */
    fun evaluateJavascriptCallBack(js : String?, callback: ValueCallback<String?>){
        js?.let {
            mWebView.evaluateJavascript(js, callback)
        }
    }

    fun startBrowserIfNeed(url: String?): Boolean {
        url?.let {
            if( it.contains(PATTERN_EXTERNAL_LINK_FLAG) || it.contains(PATTERN_EXTERNAL_LINK_FLAG2)) {
                startBrowser(it, false)
                return true
            }
            return false
        }
        return false
    }

    /**
     * Opens the URL with an ACTION_VIEW intent only when it is non-empty and confirming is false.
     */
    fun startBrowser(url: String, confirming: Boolean) {
        if (!TextUtils.isEmpty(url)) {
            if (!confirming) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                requireActivity().startActivity(intent)
                return
            }
        }
    }

    fun setWebViewClient(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {
            // One watcher thread per client instance, replaced on every page start.
            lateinit var timeoutThread: Thread

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                // Interrupts the previous watcher so an earlier page load cannot trigger the
                // fallback.
                if (::timeoutThread.isInitialized) {
                    timeoutThread.interrupt()
                }
                val timeoutMilliseconds = resources.getInteger(R.integer.mypage_timeout_millis)
                timeoutThread = Thread(TimeoutTimerThread(timeoutMilliseconds))
                // An uncaught exception from the watcher counts as a timeout: on the UI thread,
                // loading stops and the local menu page loads.
                timeoutThread.uncaughtExceptionHandler =
                    Thread.UncaughtExceptionHandler { t, e ->
                        view?.post {
                            view.stopLoading()
                            menu_localLoad()
                        }
                    }
                timeoutThread.start()
            }

            fun handleOverrideUrlLoading(view: WebView?, url: String): Boolean {
                if (startBrowserIfNeed(url)) {
                    return true
                }
                return false
            }

            // Shows the progress bar for every navigation; returning true stops the WebView from
            // loading external-link URLs itself.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.let { requests ->
                    mProgressBar.visibility = View.VISIBLE
                    return handleOverrideUrlLoading(view, requests.url.toString())
                }
                return false
            }

            override fun onReceivedHttpAuthRequest(
                view: WebView?,
                handler: HttpAuthHandler?,
                host: String?,
                realm: String?
            ) {
                // EnvConfig is initialized with the view's context before credentials are read;
                // without credentials the auth request is cancelled.
                view?.context?.let {
                    EnvConfig.init(it)
                }

                val auth = EnvConfig.myPageBasicAuth()
                if (auth != null) {
                    handler?.proceed(auth.first, auth.second)
                } else {
                    handler?.cancel()
                }
            }

            // Stops the watcher, hides the spinners and reports the page once per distinct URL. It
            // then derives the define key from the URL, and on the menu cache page, when a user id
            // is known and the stored check is not "true", it passes the page HTML through the
            // evaluateJavascript marker scan before injecting the menu.
            override fun onPageFinished(view: WebView?, url: String?) {
                timeoutThread.interrupt()
                mSwipeRefreshLayout.isRefreshing = false
                if (prevUrl != url) {
                    SoltaraHelper.onLoadInterface?.pageLoaded()
                    prevUrl = url
                }
                mProgressBar.visibility = View.INVISIBLE
                url?.let {
                    SoltaraHelper.setDefineKey(it)
                }
                if (SoltaraHelper.getDefineKey() == "EMTG_MenuCachedUrl") {
                    val prefs = requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
                    val receivedMessage = prefs.getString("KEY_check_enttime", null)
                    if ((oemUserId != null) && (receivedMessage != "true")) {
                        evaluateJavascript("document.documentElement.outerHTML")
                        menuReplaceForAPI()
                    }
                }
                super.onPageFinished(view, url)
            }
        }
    }

    /**
     * Starts the delayed entry-time check on the background scope; onCreateView calls it once per
     * view creation.
     */
    private fun runCheckEntTimeTask() {
        scope.launch {
            checkEntTimeTask()
        }
    }

    companion object {
        const val TAG = "mypage"
    }
}
