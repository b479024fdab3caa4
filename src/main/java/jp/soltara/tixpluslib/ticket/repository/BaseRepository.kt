/*
 * Base class for the SDK's repositories: it turns server error codes into ApiResult error objects,
 * reads session and device values from the "EmtgPreferences" shared preferences, checks
 * connectivity and wipes the SDK database. Codes 1001 and 1002 are full-reset logouts and 1003 is
 * an SMS-reset logout. A logout code yields an ApiLogoutError; any other code yields an
 * ApiCommonError that carries only a title and a message. The context is taken from SoltaraSDK
 * when the repository is built, while every preference getter reads storage again on each access,
 * so values saved later are seen without rebuilding the repository.
 */
package jp.soltara.tixpluslib.ticket.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import jp.soltara.tixpluslib.LocaleUtil
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.api.dataclass.ApiCommonError
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.CommonErrorJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Open so concrete repositories can inherit the error helpers and stored-value getters; the
 * companion codes are what isLogout and its two helpers compare against.
 */
open class BaseRepository {
    companion object {
        /**
         * エラーコード -1:リスト取得で該当するものが無かった場合やユーザーが見えるデータが無かった場合
         */
        const val ERROR_CODE_NO_DATA = -1

        /**
         * エラーコード 1001:存在しない認証情報のため、再ログインが必要
         */
        const val ERROR_CODE_NO_ACCOUNT = 1001

        /**
         * エラーコード 1002:uuidが不正のため、再ログインが必要
         */
        const val ERROR_CODE_INVALID_UUID = 1002

        /**
         * エラーコード 1003:電話番号が不正のため、電話番号認証が必要
         */
        const val ERROR_CODE_INVALID_SMS = 1003
    }

    /**
     * Read once per instance, so SoltaraSDK.appContext must be set before any repository is
     * constructed.
     */
    val context: Context = SoltaraSDK.appContext
    /**
     * Built once per instance from the same captured application context.
     */
    val localeUtil = LocaleUtil(context)

    /**
     * runBlocking makes the caller wait until every table is cleared, even though the clearing
     * itself runs on the IO dispatcher, so a call from the main thread blocks that thread for the
     * whole wipe.
     */
    fun clearAllDataBase(){
        //DB全件削除
        runBlocking {
            withContext(Dispatchers.IO) {
                SoltaraSDK.database.clearAllTables()
            }
        }
    }

    /**
     * ログアウト対象となるエラーコードか判断する
     * @param errorCode エラーコード
     * @return ログアウト対象のエラーコードか
     */
    fun isLogout(errorCode: Int?): Boolean {
        // For example, 1001 passes through the full-reset check, 1003 through the SMS check, and
        // null or 500 match neither and give false.
        return isAllResetLogout(errorCode) || isSmsResetLogout(errorCode)
    }

    /**
     * エラーコードから全リセットセットを判断する
     * @param errorCode エラーコード
     * @return 全リセットセットのエラーコードか
     */
    fun isAllResetLogout(errorCode: Int?): Boolean {
        return when (errorCode) {
            ERROR_CODE_NO_ACCOUNT, ERROR_CODE_INVALID_UUID -> true
            else -> false
        }
    }

    /**
     * エラーコードからSMSセットを判断する
     * @param errorCode エラーコード
     * @return SMSセットのエラーコードか
     */
    fun isSmsResetLogout(errorCode: Int?): Boolean {
        return when (errorCode) {
            ERROR_CODE_INVALID_SMS -> true
            else -> false
        }
    }

    /**
     * 端末言語コードの取得
     */
    val languageCode: String? get() {
        //保存済みの言語コードを取得 なければ空文字を返す
        val sharedPref = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        // A missing key gives an empty string rather than null, so callers see "" when no language
        // has been saved.
        return sharedPref.getString("emtg_key_lang_code", "")
    }

    /**
     * 現在端末がオンライン稼働の状態か
     * @param context Context
     * @return オンラインかどうか
     */
    fun isOnline(context: Context): Boolean {
        val cm: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Below Android 10 it uses the deprecated activeNetworkInfo flag; from Android 10 on it
        // inspects the active network's transports instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            //Android10未満用
            @Suppress("DEPRECATION")
            return cm.activeNetworkInfo?.isConnected ?: false
        } else {
            //Android10以上用
            val cn: Network? = cm.activeNetwork
            if (cn == null) {
                return false
            }
            // A network with no capabilities counts as offline.
            val cap = cm.getNetworkCapabilities(cn) ?: return false
            // Only Wi-Fi, cellular or Ethernet transports count; the code tests transport type
            // only, not whether the network actually reaches the internet.
            if (cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            }
            if (cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            }
            if (cap.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
            // An active network with none of the three transports is reported as offline.
            return false
        }
    }

    /**
     * エラー出力用の空のメッセージリストを取得
     * @return エラーのリスト
     */
    val commonErrorEmptyMessageList: ApiCommonError get() {
        // エラー用メッセージリストを生成
        return ApiCommonError(
            null,
            null
        )
    }

    /**
     * ログインセッションID
     */
    val uuid: String? get() {
        val sharedPref = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        // Empty until a session ID has been stored, so an empty string, not null, means there is
        // no login session.
        return sharedPref.getString("emtg_login_session_id", "")
    }

    /**
     * ユーザーID
     */
    val userId: Int? get() {
        val sharedPref = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        // The ID is stored as text and parsed here.
        val userIDStr = sharedPref.getString("emtg_key_user_id", "")
        // A missing or empty value gives null; "42" gives 42, while any non-numeric text makes
        // toInt throw NumberFormatException.
        return if(userIDStr.isNullOrEmpty()){
            null
        }else {
            userIDStr.toInt()
        }
    }

    /**
     * 端末毎のAID
     */
    val aid: String? get() {
        val sharedPref = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        return sharedPref.getString("APP-AID", "")
    }

    /**
     * 端末アプリ毎の通知用トークン
     */
    val deviceToken: String? get() {
        val sharedPref = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        return sharedPref.getString("emtg_device_token", "")
    }

    /**
     * プロジェクトコード
     */
    val projectCode: String? get() {
        val sharedPref = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        return sharedPref.getString("emtg_project_code", "")
    }

    /**
     * OEMユーザーID
     */
    val oemUserId: String? get() {
        val sharedPref = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        return sharedPref.getString("emtg_oem_user_id", "")
    }

    /**
     * 端末毎のUID
     */
    val uid: String? get() {
        val sharedPref = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        return sharedPref.getString("APP-UID", "")
    }

    /**
     * 共通エラーで出力するエラーメッセージを取得(title,messageのみのもの)
     * @param errorJson エラーメッセージ情報
     * @return エラーメッセージ
     */
    fun getErrorCodeResult(errorJson: CommonErrorJson?): ApiResult {
        //エラーコードによって処理を変える
        val errCode = errorJson?.err_code
        // Each field is null when errorJson or its msg_text is null, so a null errorJson ends as
        // an ApiCommonError with a null title and message.
        val title = errorJson?.msg_text?.title
        val message = errorJson?.msg_text?.message
        val transferUrl = errorJson?.transfer_url

        // ログアウト対象のエラーかチェックする
        val logoutErrorResult = makeLogoutErrorMessageList(errCode, title, message, transferUrl)
        // Logout codes take precedence, and transfer_url is kept only in that case; a common error
        // drops it.
        if(logoutErrorResult != null)
            return logoutErrorResult

        // エラー用メッセージリストを生成
        return makeErrorMessageList(
                errorJson?.msg_text?.title,
                errorJson?.msg_text?.message
        )
    }

    /**
     * Overload for callers that already hold the separate fields; it follows the same logout-first
     * path and otherwise wraps only the title and message.
     */
    fun getErrorCodeResult(errorCode: Int?, title: String?, message: String?, transferUrl: String?): ApiResult {
        //エラーコードによって処理を変える

        // ログアウト対象のエラーかチェックする
        val logoutErrorResult = makeLogoutErrorMessageList(errorCode, title, message, transferUrl)
        if(logoutErrorResult != null)
            return logoutErrorResult

        // エラー用メッセージリストを生成
        return ApiCommonError(
                title,
                message
        )
    }
    /**
     * Builds a common error from a title and message with no code check.
     */
    fun makeErrorMessageList(title: String?, message: String?): ApiCommonError {
        // エラー用メッセージリストを生成
        return ApiCommonError(
                title,
                message
        )
    }
    /**
     * エラーコードによって処理を変える
     * @param errorCode エラーコード
     */
    private fun makeLogoutErrorMessageList(errorCode: Int?, title: String?, message: String?, transferUrl: String?): ApiLogoutError? {
        //エラーコードによって処理を変える
        return when (isLogout(errorCode)) {
            // A null transferUrl is replaced by an empty string, so a logout error always carries
            // a non-null URL.
            true -> {
                //ログアウトされたことを伝える
                // エラー用メッセージリストを生成
                ApiLogoutError(
                        errorCode ?: ERROR_CODE_NO_DATA,
                        title,
                        message,
                        transferUrl ?: ""
                )
            }
            else -> {
                //ログアウト対象のエラーではない
                null
            }
        }
    }


    /**
     * Logoutエラーメッセージリストを取得
     * @return エラーのリスト
     */
    fun getLogoutErrorEmptyMessageList(): ApiLogoutError {
        // エラー用メッセージリストを生成
        return ApiLogoutError(
            ERROR_CODE_NO_DATA,
            null,
            null,
            ""
        )
    }

}
