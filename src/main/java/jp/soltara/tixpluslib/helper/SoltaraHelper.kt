/*
 * Drives an SDK's embedded ticket and my-page screens from a host app. openWebView is the centre:
 * it picks the language, builds a launch URL from a custom scheme, saves host, version, project
 * and language to the shared preferences file, starts the API client once, fetches project colours
 * in the background, flushes delayed stamp and face-auth logs, and swaps a fragment into the
 * parent view. The other methods read and write the same preferences keys, so that file is the
 * state shared between calls and instances. The companion keeps static listeners and LiveData,
 * plus helpers that split the stored OEM user id.
 */
package jp.soltara.tixpluslib.helper

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData

import java.time.LocalDate

import jp.soltara.tixpluslib.DateUtils
import jp.soltara.tixpluslib.EnvConfig
import jp.soltara.tixpluslib.LocaleUtil
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.DefaultProjectColor
import jp.soltara.tixpluslib.api.dataclass.LoginCheckError
import jp.soltara.tixpluslib.api.dataclass.LoginCheckResponse
import jp.soltara.tixpluslib.api.dataclass.ProjectColorResponseJsonList
import jp.soltara.tixpluslib.api.service.BaseApi
import jp.soltara.tixpluslib.api.service.LoginCheckApi
import jp.soltara.tixpluslib.api.service.ProjectColorApi
import jp.soltara.tixpluslib.ticket.Event
import jp.soltara.tixpluslib.ticket.repository.DelayStampsRepository
import jp.soltara.tixpluslib.ticket.repository.FaceAuthLogRepository
import jp.soltara.tixpluslib.ticket.repository.TicketCommonRepository
import jp.soltara.tixpluslib.ticket.web.MyPageWebViewFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SoltaraHelper {

    private var mPendingIntent: PendingIntent? = null
    var urlScheme: String? = null
    private var initTicketAPI = false
    private var initTicketDB = false
    /**
     * Set only after BaseApi has been initialised with a stored SDK host; it stays false while no
     * host has been saved.
     */
    private var isApiInitialized = false

    /**
     * A FragmentManager is needed whenever openWebView gets a non-null parentView, because the
     * fragment swap dereferences it with !!.
     */
    constructor(fm: FragmentManager?) {
        fragmentManager = fm
        val appContext = SoltaraSDK.appContext
        preferences = appContext.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        editor = preferences?.edit()
    }

    /**
     * Leaves fragmentManager null, so instances built this way can only call openWebView with a
     * null parentView.
     */
    constructor() {
        val appContext = SoltaraSDK.appContext
        preferences = appContext.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        editor = preferences?.edit()
    }

    /**
     * eチケット表示の準備のみ
     */
    fun start(
        parentView: ViewGroup?,
        urlScheme: String?,
        sdkHost: String,
        lang: String,
        appVersion: String,
        projectCode: String?,
        pendingIntent: PendingIntent? = null
    ) {
        openWebView(
            parentView,
            null,
            urlScheme,
            1.0f,
            Point(0, 0),
            sdkHost,
            lang,
            appVersion,
            projectCode,
            pendingIntent
        )
    }

    /**
     * eチケット表示またはTID生成を行う
     * TID表示を行う||TGuardTIDクラスを使用してください。
     */
    fun start(
        parentView: ViewGroup?,
        urlScheme: String?,
        sdkHost: String,
        lang: String,
        appVersion: String,
        projectCode: String?,
        tid: String = "",
        uuid: String = "",
        pendingIntent: PendingIntent? = null
    ) {
        // Stores the TID and UUID before the WebView opens, so code reading these keys during
        // launch sees the new values; an empty default overwrites any earlier value.
        editor?.let { mEditor ->
            mEditor.putString("emtg_tguard_id", tid)
            mEditor.putString("emtg_uuid", uuid)
            mEditor.apply()
        }

        openWebView(
            parentView,
            null,
            urlScheme,
            1.0f,
            Point(0, 0),
            sdkHost,
            lang,
            appVersion,
            projectCode,
            pendingIntent
        )
    }

    /**
     * Returns an empty string when no preferences are available or the key is missing.
     */
    fun userID(): String? {
        preferences?.let {
            return it.getString("emtg_key_user_id", "")
        }
        return ""
    }

    /**
     * Delegates to the companion's getTid, which reads the OEM user id from preferences rather
     * than from this instance.
     */
    private fun TID(): String {
        return getTid()
    }

    fun UUID(): String? {
        preferences?.let {
            return it.getString("emtg_login_session_id", "")
        }
        return ""
    }

    /**
     * Wipes the ticket database, then resets the login-related preference keys. Passing null to
     * putString removes a key, while the flags and cached-URL keys are written with explicit
     * default strings.
     */
    private fun clearAllData() {
        TicketCommonRepository().clearAllDataBase()
        // SharedPreferencesのデータクリア
        SoltaraSDK.appContext.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
            ?.edit()?.apply {
                putString("emtg_key_user_id", null)
                putString("emtg_key_lang_code", null)
                putString("emtg_login_session_id", null)
                putString("emtg_key_terminal", null)
                putString("emtg_oem_user_id", null)
                putString("smsFinish", "false")
                putString("showTicketList", "false")
                putString("OverrideUserAgent", null)
                putString(EMTG_TicketCachedUrlKey, "")
                putString(EMTG_MenuCachedUrlKey, "")
                putString("KEY_check_enttime", "true")
            }?.apply()
    }

    private fun clearSmsData() {
        // SharedPreferencesのデータクリア
        SoltaraSDK.appContext.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
            ?.edit()?.apply {
                putString("smsFinish", "false")
            }?.apply()
    }


    /**
     * Synchronized so that concurrent callers from the IO scope and the main thread initialise
     * BaseApi at most once per instance.
     */
    @Synchronized
    private fun initApiIfNeeded() {
        if (isApiInitialized) return

        // With no saved host nothing happens and the flag stays false, so a later call retries
        // once openWebView has stored one.
        preferences?.getString("emtg_KEY_SDK_HOST", null)?.let {
            BaseApi().initialize(SoltaraSDK.appContext, it, false)
            isApiInitialized = true
        }
    }

    fun openWebView(
        parentView: ViewGroup?,
        in_oemUserId: String?,
        urlScheme: String?,
        scale: Float,
        range: Point,
        sdkhost: String,
        langCode: String,
        app_version: String,
        projectCode: String?,
        pendingIntent: PendingIntent? = null
    ): Boolean {

        // When EnvConfig blocks this host nothing is saved or shown, and the caller gets false.
        if (EnvConfig.blockProdConnection(parentView, sdkhost)) return false

        val appContext = SoltaraSDK.appContext
        val resources: Resources = appContext.resources
        // Language choice: an empty code falls back to the Japanese resource, and a code not found
        // in lang_code_list falls back to English. For example, "xx" becomes the English code,
        // while a listed code passes through unchanged.
        var lang = langCode
        if (langCode.isEmpty()) {
            lang = resources.getString(R.string.lang_code_japanese)
        } else {
            val langCodeList =
                resources.getStringArray(R.array.lang_code_list)
            if (!langCodeList.contains(langCode)) {
                lang = resources.getString(R.string.lang_code_english)
            }
        }
        // myticket,menu, Initialize Value
        val generatedUrl: String?
        if (urlScheme != null && urlScheme.contains("mypage")) {
            // マイページの場合
            generatedUrl = generateMyPageUrlWithLangCode(urlScheme, lang)
            // マイページキャッシュ
            if (isOnline()) {
                // The my-page cache task is started only when a network is available, and it runs
                // on the helper's IO scope without waiting.
                scope.launch {
                    SoltaraMyPageAPIHelper(SoltaraSDK.appContext, launchUrl).myPageAPITask()
                }
            }
        } else {
            // チケットUrlスキームの場合(マイチケット、メニュー）
            generatedUrl = generateUrlWithLangCode(urlScheme, lang, app_version)
        }


        val pushIntent = Bundle()
        pushIntent.putString("url", launchUrl)
        pushIntent.putFloat("layoutScale", scale)
        pushIntent.putParcelable("layoutRange", range)
        pushIntent.putParcelable(
            LocaleUtil(appContext)
                .getLocaleString(R.string.COMPILATION_PENDING_INTENT),
            pendingIntent
        )
        // The host, project code and language are saved before initApiIfNeeded runs. apply()
        // updates the in-memory preferences at once, so the lookup of emtg_KEY_SDK_HOST there sees
        // the host just written.
        this@SoltaraHelper.mPendingIntent = pendingIntent
        editor?.let {
            val mEditor = it
            mEditor.putString("emtg_KEY_APP_VERSION", app_version)
            mEditor.putString("emtg_KEY_SDK_HOST", sdkhost)
            mEditor.putString("emtg_project_code", projectCode)
            mEditor.putString("emtg_key_lang_code", lang)
            mEditor.putString("emtg_key_terminal", "android")
            mEditor.apply()
        }


        // APIをまだ初期化していなければ初回用にセット
        initApiIfNeeded()
        // urlScheme is cleared first, so an empty generated URL leaves it null rather than keeping
        // the previous launch's value.
        if (this.urlScheme != null) {
            this.urlScheme = null
        }
        if (!generatedUrl.isNullOrEmpty()) {
            this.urlScheme = generatedUrl
        }

        // The project code is saved only if validateProjectCode accepts it. The stamp-log URL on
        // the next lines reads the code back from preferences.
        setValueProjectCode(projectCode)

        // Colour fetching runs in the background and does not hold up the fragment swap below.
        scope.launch {
            setProjectColor(projectCode)
        }
        stampTicketsDelay(sdkhost + "/api/stamp_ticket_delay_for_app/" + getValueProjectCode())

        // Sets launchUrl from the scheme. After this, launchUrl ends with "&sdk=new-sdk" or is the
        // local error page.
        directToUrlWithScheme(this.urlScheme, sdkhost)

        // oidcログインの場合
        if ("oidc" in launchUrl) {
            // sdkHost+ 'ログインしたURL'+ '＠＠＠＠'のようなUrlに変換する
            launchUrl = sdkhost + "/fanplus_oidc/receive?" + launchUrl.split("?")[1]
        }

        // PathによってFragment変えるように
        parentView?.let {
            // Fragment choice: a URL containing "?url=" gets the contents fragment, one containing
            // "mypage" gets the my-page fragment, and anything else gets the ticket fragment. The
            // "?url=" check runs first, so it wins when both match.
            var base: Fragment = ReplaceTicketBaseFragment()
            if (launchUrl.contains("?url=")) {
                base = ReplaceContentsBaseFragment()
            } else if (launchUrl.contains("mypage")) {
                base = ReplaceMypageBaseFragment()
            }
            val bundle = Bundle()
            bundle.putString("url", launchUrl)
            bundle.putParcelable(
                LocaleUtil(appContext)
                    .getLocaleString(R.string.COMPILATION_PENDING_INTENT),
                pendingIntent
            )
            base.arguments = bundle
            // The fragment is placed into the container whose id is parentView's id, replacing
            // whatever was there.
            fragmentManager!!.beginTransaction()
                .replace(it.id, base, null)
                .commit()
        }
        return true
    }

    /**
     * オンライン状態チェック
     * @return true:オンライン false:オフライン
     */
    private fun isOnline(): Boolean {
        val connectivityManager =
            SoltaraSDK.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Below API 29 the older NetworkInfo check is used. From API 29 on, only Wi-Fi, cellular
        // and Ethernet transports count as online; any other transport returns false.
        if (Build.VERSION.SDK_INT < 29) {
            return connectivityManager.activeNetworkInfo?.isConnected ?: false
        }
        // AndroidOS10以上（sdk 29）の場合は下記のメソッドを使う
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(network) ?: return false
        when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> return true
            else -> return false
        }
    }

    /**
     * Returns the TID from the stored OEM user id in every case but one: null is returned only
     * when the server reports a logout that isSmsResetLogout does not treat as an SMS-reset
     * logout. Having no user, being offline, or any exception all lead to the TID.
     */
    suspend fun loginCheck(): String? {
        //dbのデータを取得
        val ticketCommonRepository = TicketCommonRepository()
        val userId = ticketCommonRepository.userId
        if (userId == null || !isOnline()) return TID()
        // login_checkを叩く
        val loginCheckResponse = try {
            // The API client may not be set up yet if openWebView has not run in this instance, so
            // it is initialised here before the call.
            initApiIfNeeded()

            val api = LoginCheckApi()
            val res: LoginCheckResponse? =
                api.getLoginCheckResponse(
                    ApiCommonRequest(
                        userId,
                        ticketCommonRepository.uuid,
                        ticketCommonRepository.oemUserId,
                        ticketCommonRepository.deviceToken,
                        ticketCommonRepository.aid,
                        ticketCommonRepository.uid,
                        ticketCommonRepository.languageCode
                    )
                )
            res
        } catch (e: Exception) {
            return TID()
        }
        //弾くかどうか
        try {
            // Exceptions while classifying the error are swallowed, so a failure here ends with
            // the TID instead of null.
            if (loginCheckResponse is LoginCheckError) {
                //WEB上でログアウトした場合は処理する
                val responseError = ticketCommonRepository
                    .getErrorCodeResult(loginCheckResponse.response)

                if (responseError is ApiLogoutError) {
                    val smsResetLogoutCode = loginCheckResponse.response?.err_code
                    if (!ticketCommonRepository.isSmsResetLogout(smsResetLogoutCode)) {
                        return null
                    }
                }
            }
        } catch (e: Exception) {
            // 例外
        }
        return TID()
    }

    /**
     * Fetches project colours at most once per calendar day. The checked date is written only
     * after a response arrives, so a failed or empty fetch is retried on the next call.
     */
    private suspend fun setProjectColor(projectCode: String?) {
        val prefs = preferences ?: return
        // 日付チェック
        val checkedDate = prefs.getString("color_checked_date", "")
        if (!checkedDate.isNullOrEmpty() && DateUtils.stringToLocalDate(checkedDate) == LocalDate.now()) return

        // 色変更API
        var body: ProjectColorResponseJsonList? = null
        if (!projectCode.isNullOrEmpty()) {
            try {
                // The request runs on the IO dispatcher. It sends the last stored color_updated_at
                // so the server can compare it with its own data.
                withContext(Dispatchers.IO) {
                    val updatedAt = preferences?.getString("color_updated_at", "")
                    ProjectColorApi().getProjectColorResponse(projectCode, updatedAt!!)?.let {
                        body = it.response
                    }
                }
            } catch (e: Exception) {

            }
        }

        // A missing project code, a failed request or an empty response leaves every stored colour
        // unchanged.
        val color = body ?: return
        // Each colour missing from the response gets a DefaultProjectColor value, so every key
        // holds a string after a successful fetch.
        editor?.let {
            // 更新日時
            it.putString("color_updated_at", color.updatedAt.toString())
            // 全体背景色
            it.putString(
                "body_color",
                color.body ?: DefaultProjectColor.BODY.code
            )
            // メインボタン背景色
            it.putString(
                "main_button_background",
                color.mainButtonBackground ?: DefaultProjectColor.BACKGROUND.code
            )
            // メインボタン文字色
            it.putString(
                "main_button_text",
                color.mainButtonText ?: DefaultProjectColor.TEXT.code
            )
            // 受取ボタン背景色
            it.putString(
                "receive_button_background",
                color.receiveButtonBackground ?: DefaultProjectColor.BACKGROUND.code
            )
            // 受取ボタン文字色
            it.putString(
                "receive_button_text",
                color.receiveButtonText ?: DefaultProjectColor.TEXT.code
            )
            // タブ背景色
            it.putString(
                "tab_background",
                color.tabBackground ?: DefaultProjectColor.BODY.code
            )
            // タブ文字色
            it.putString(
                "tab_text",
                color.tabText ?: DefaultProjectColor.TEXT.code
            )
            // スタンプブラウザ背景色
            it.putString(
                "stamp_background",
                color.stampBackground ?: DefaultProjectColor.BACKGROUND.code
            )
            // スタンプブラウザ文字色
            it.putString(
                "stamp_header_text",
                color.stampHeaderText ?: DefaultProjectColor.TEXT.code
            )
            // 確認済みの日付
            val mDate = LocalDate.now()
            it.putString("color_checked_date", DateUtils.localDateToString(mDate))
            it.apply()
        }
    }

    // ログインセッションIDをセットする
    fun setValueLoginSessionId(value: String?): Boolean {
        // Saves and caches the id only when it is 1 to 128 characters long. A null, empty or
        // longer value is rejected and returns false.
        return if (validateLoginSessionId(value)) {
            val preferences = SoltaraSDK.appContext.getSharedPreferences(
                "EmtgPreferences",
                Context.MODE_PRIVATE
            )
            val editor =
                preferences?.edit()
            editor?.apply {
                putString("emtg_login_session_id", value)
            }?.apply()
            loginSessionId = value
            true
        } else {
            false
        }
    }

    // プロジェクトコードをセットする
    fun setValueProjectCode(value: String?) {
        // A null, empty or over-64-character code is dropped silently, leaving the stored and
        // cached values unchanged.
        if (validateProjectCode(value)) {
            val preferences = SoltaraSDK.appContext.getSharedPreferences(
                "EmtgPreferences",
                Context.MODE_PRIVATE
            )
            val editor =
                preferences?.edit()
            editor?.apply {
                putString("emtg_project_code", value)
            }?.apply()
            projectCode = value
        }
    }

    // プロジェクトコードの値を返す
    fun getValueProjectCode(): String? {
        val preferences = SoltaraSDK.appContext.getSharedPreferences(
            "EmtgPreferences",
            Context.MODE_PRIVATE
        )
        // Reads from preferences rather than the projectCode field, so it also returns values
        // saved by other instances. It returns "" when nothing is stored.
        return preferences?.getString("emtg_project_code", "")
    }

    // Request validate
    private fun validateLoginSessionId(value: String?): Boolean {
        // Valid means non-null and 1 to 128 characters long.
        var isValidate = true
        value?.let {
            if (it.isEmpty() || it.length > 128) isValidate = false
        } ?: run { isValidate = false }
        return isValidate
    }

    private fun validateOemUserId(value: String?): Boolean {
        // Valid means non-null and 1 to 64 characters long.
        var isValidate = true
        value?.let {
            if (it.isEmpty() || it.length > 64) isValidate = false
        } ?: run {
            isValidate = false
        }
        return isValidate
    }

    private fun validateProjectCode(value: String?): Boolean {
        // Same bounds as the OEM user id: non-null and 1 to 64 characters long.
        var isValidate = true
        value?.let {
            if (it.isEmpty() || it.length > 64) isValidate = false
        } ?: run {
            isValidate = false
        }
        return isValidate
    }

    // スキームからlaunchUrlを組み立てる（取得できない場合はエラーページ）
    fun directToUrlWithScheme(value: String?, sdkhost: String?) {
        // If the scheme cannot be turned into a host URL, the raw value is used as it is, and only
        // a null value leads to the error page.
        val url = getFullDomainFromSchemeUrl(value, sdkhost) ?: value
        if (url != null) {
            launchUrl = "$url&sdk=new-sdk"
        } else {
            launchUrl = SoltaraSDK.appContext.getString(R.string.local_error_page)
        }
    }

    // スキームのURLを保持バリデート
    private fun validateSchemeUrl(value: String?): String? {
        if (value.isNullOrEmpty()) return null
        val mValue: String = value
        Uri.parse(mValue)
            .let {
                it.scheme
                it.host
                val path = it.encodedPath
                val query = it.encodedQuery
                val segments = it.pathSegments
                if (segments.size <= 0 || segments[0] != "ticketsdk")
                    return null
                // replace removes every "/ticketsdk" in the path, not just the leading one.
                val filterPath = path!!.replace("/ticketsdk", "")
                if (filterPath.isEmpty()) return null
                // queryは存在する場合のみ保持する
                return if (filterPath.isNotEmpty() && (query != null && query.isNotEmpty()))
                    "$filterPath?$query"
                else
                    filterPath
            }
    }

    // ドメインとからませたurl取得
    fun getFullDomainFromSchemeUrl(value: String?, sdkhost: String?): String? {
        val url: String = validateSchemeUrl(value) ?: return null
        val mHost = if (sdkhost == null || (sdkhost.isEmpty())) "https://tickets.example" else sdkhost
        return if (url.isNotEmpty()) "$mHost$url" else null
    }

    fun finalize() {
    }

    /**
     * Looks in the child fragment manager of each top-level fragment for the "mypage" tag. It
     * returns null when none is found, and the result is cast to MyPageWebViewFragment.
     */
    fun getCordovaWebView(): WebView? {
        // The my-page fragment is added to the container's child fragment manager.
        val fragment = fragmentManager?.fragments?.firstNotNullOfOrNull {
            it.childFragmentManager.findFragmentByTag("mypage")
        } ?: return null
        return (fragment as MyPageWebViewFragment).mWebView
    }

    /**
     * 遅延しているスタンプログと生体認証ログを送信する
     */
    fun stampTicketsDelay(
        apiUrl: String
    ) {
        // The host and project code come from preferences, so stored logs can be sent before
        // openWebView runs in this instance, as long as an earlier launch saved them.
        val preferences = SoltaraSDK.appContext.getSharedPreferences(
            "EmtgPreferences", Context.MODE_PRIVATE
        )
        val sdkHost = preferences?.getString("emtg_KEY_SDK_HOST", null)
        val projectCode = preferences?.getString("emtg_project_code", "")

        initApiIfNeeded()

        if (sdkHost != null && projectCode != null) {
            // 1. スタンプログの送信
            DelayStampsRepository().sendStampLogs(sdkHost, projectCode)?.let {
                onLogout.postValue(Event(it))
            }

            // 2. 生体認証ログの送信
            FaceAuthLogRepository().sendFaceAuthLogs(sdkHost, projectCode)?.let {
                onLogout.postValue(Event(it))
            }

        }
    }

    // 遅延しているスタンプを送信する
    fun sync() {
        // Sends stamp and face-auth logs that are still pending, using the stored host and project
        // code.
        stampTicketsDelay("")
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    fun removePluginInterface() {
        pluginInterface = null
    }

    fun setOnLoadInterface(loadIf: SoltaraHelperInterface.OnLoadInterface?) {
        onLoadInterface = loadIf
    }

    fun setPluginInterface(pluginIf: SoltaraHelperInterface.PluginInterface?) {
        pluginInterface = pluginIf
    }


    /**
     * setting value
     */
    var loginSessionId: String? = null
    var projectCode: String? = null
    var launchUrl = ""
    val scope = CoroutineScope(Dispatchers.IO)
    private var preferences: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var fragmentManager: FragmentManager? = null

    companion object {

        const val EMTG_TicketCachedUrlKey = "EMTG_TicketCachedUrl"
        const val EMTG_MenuCachedUrlKey = "EMTG_MenuCachedUrl"

        const val TIX_TICKET_DOMAIN_RELEASE = "https://tickets.example"

        const val HEADER_LOGIN_SESSION_ID = "loginsessionid"
        const val HEADER_OEM_USER_ID = "oemuserid"
        const val HEADER_PROJECT_CODE = "projectcode"
        /**
         * Static, so one plugin listener is shared by every helper instance until
         * removePluginInterface clears it.
         */
        var pluginInterface: SoltaraHelperInterface.PluginInterface? = null

        /** ログアウトしていた状態から 返ってきた際 */
        val onLogout = MutableLiveData<Event<ApiResult>>()

        /** メンテナンス中の場合*/
        val onMaintenance = MutableLiveData<Event<ApiResult>>()

        var onLoadInterface: SoltaraHelperInterface.OnLoadInterface? = null


        // generate url
        private fun generateUrlWithLangCode(url: String?, langCode: String?, app_v: String?): String? {
            return "$url" + (if (Uri.parse(url).query != null)
                "&" else "?") + "lang_code=$langCode" + "&v=$app_v"
        }

        // generate myPage url
        private fun generateMyPageUrlWithLangCode(url: String, langCode: String): String {
            val query = Uri.parse(url).query
            return "$url" + (if (query != null)
                "&" else "?") + "app" + "&lang=$langCode"
        }

        /**
         * Holds the last cache key chosen by setDefineKey. It is shared by all instances and
         * starts empty.
         */
        private var defineKey: String = ""

        // 外部からこの変数を読み取る
        fun getDefineKey(): String {
            return defineKey
        }

        // URLに応じてキャッシュ用のキーを決める
        fun setDefineKey(url: String) {
            // The "myticket" check runs first, so a URL containing both "myticket" and "menu" gets
            // the ticket key.
            when {
                url.contains("myticket") -> defineKey = EMTG_TicketCachedUrlKey
                url.contains("menu") || url.contains("mypage") -> defineKey = EMTG_MenuCachedUrlKey
                else -> defineKey = "NoCachedKey"
            }
        }


        /**
         * tidを分割し、PMIDを返す
         *
         * @return PMID
         */
        fun getPmid(): String {
            var pmid = ""
            val oemUserId =
                SoltaraSDK.appContext.getSharedPreferences(
                    "EmtgPreferences",
                    Context.MODE_PRIVATE
                )
                    .getString("emtg_oem_user_id", "")
            // The stored id must have exactly three "|"-separated parts. "A|B|C" gives "A" as the
            // PMID, and any other shape gives "".
            val oemSplit = splitOemUserId(oemUserId)
            if (oemSplit != null) {
                pmid = oemSplit[0]
            }
            return pmid
        }

        /**
         * tidを分割し、TIDを返す
         *
         * @return TID
         */
        fun getTid(): String {
            var tid = ""
            val oemUserId =
                SoltaraSDK.appContext.getSharedPreferences(
                    "EmtgPreferences",
                    Context.MODE_PRIVATE
                )
                    .getString("emtg_oem_user_id", "")
            // For "A|B|C" the TID is "B". A missing id, or one with two or four parts, gives "".
            val oemSplit = splitOemUserId(oemUserId)
            if (oemSplit != null) {
                tid = oemSplit[1]
            }
            return tid
        }


        /**
         * oemUserIdをバリデーションし、分割して返す
         *
         * @param value oemUserId
         * @return 分割されたoemUserId
         */
        private fun splitOemUserId(value: String?): List<String>? {
            var split: List<String>? = null
            if (value != null) {
                // Empty parts are kept, so "||" splits into three empty strings and is accepted.
                split = value.split("|")
            }
            if (split == null || split.size != 3) {
                split = null
            }
            return split
        }
    }

}
