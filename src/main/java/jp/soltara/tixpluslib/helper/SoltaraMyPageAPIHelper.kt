/*
 * Rebuilds the launch URL so that its query ends with a single api=1, fetches it with a GET, and
 * stores the JSON body in shared preferences as the menu cache. myPageAPITask is the entry point:
 * it waits, calls myPageAPI on the current thread, then passes the result to myPageAPIResult on
 * the main dispatcher. Any failure in myPageAPI yields null, and a null or empty result leaves the
 * stored cache unchanged.
 */
package jp.soltara.tixpluslib.helper

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import jp.soltara.tixpluslib.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

/**
 * マイページAPI呼び出しヘルパー
 */
class SoltaraMyPageAPIHelper (private val context: Context?, private val launchUrl: String) {

    // プリファレンス
    private val preferences: SharedPreferences?

    init {
        preferences = context?.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
    }

    /**
     * アプリ起動 URL の api を api=1 に置き換えた URL で FETCH を行う
     * @return APIの実行結果(JSON)をStringで返す。(失敗時はnull)
     */
    private fun myPageAPI(): String? {

        // api を 付与した URL を生成する
        var urlStr = launchUrl
        val uri = Uri.parse(launchUrl)
        val builder =
            uri.buildUpon()
                .clearQuery()
                .fragment(null)

        //仕様上 http / https のみ対応する(それ以外は null返却)
        val scheme = uri.scheme?.lowercase(Locale.ROOT)
        // The scheme is lowercased first, so "HTTPS" also passes; a missing scheme gives null and
        // returns here.
        if (scheme != "http" && scheme != "https")
            return null

        //ホストが取得できない場合は null
        val host = uri.host
        if (host == null || host.isEmpty()) {
            return null
        }
        // Every value of a repeated key is re-added, and any existing api values are skipped, so
        // the request carries exactly one api parameter.
        for (key in uri.queryParameterNames) {
            when (key) {
                "api" -> continue
                else -> for (value in uri.getQueryParameters(key)) {
                    builder.appendQueryParameter(key, value)
                }
            }
        }
        builder.appendQueryParameter("api", "1")
        urlStr = builder.build().toString()

        // Http 通信準備
        var result: String? = null
        var con: HttpURLConnection? = null

        // タイムアウトを取得 (context が無い場合 15 秒)
        var timeout = 15000
        context?.let {
            timeout = it.resources.getInteger(R.integer.mypage_timeout_millis)
        }

        // タイムアウトタイマーを稼働（指定秒で接続ができなければ Exception)
        val timer = Thread(TimeoutTimerThread(timeout))
        timer.uncaughtExceptionHandler =
            Thread.UncaughtExceptionHandler { _: Thread?, e: Throwable? ->
                con?.disconnect()
                throw e!!
            }
        try {
            con = URL(urlStr).openConnection() as HttpURLConnection
            con.requestMethod = "GET"
            con.connectTimeout = timeout
            con.readTimeout = timeout
            con.setRequestProperty("Content-Type", "application/json ; charset=utf-8")
            // The timer starts only after the connection is configured, just before connect.
            timer.start()
            con.connect()
            // Any status other than 200 leaves result null.
            if (HttpURLConnection.HTTP_OK == con.responseCode) {
                val inputStream = con.inputStream
                var readStr: String? = null
                val inBuffer = StringBuffer()
                val bufferedReader =
                    BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                // readLine drops line terminators, so a multi-line body is joined without
                // newlines; JSON parsing is not affected.
                while (bufferedReader.readLine().also { readStr = it } != null) {
                    inBuffer.append(readStr)
                }
                try {
                    timer.interrupt()
                    inputStream.close()
                    result = inBuffer.toString()
                    // ステータスが 99（異常）の場合は null
                    if ("99" == JSONObject(result).getString("json-status")) {
                        result = null
                    }
                } catch (e: Exception) {
                    // timer.interrupt() stream.close() 等でエラーの場合は null
                    result = null
                }
            }
        } catch (e: Exception) {
            result = null
        } finally {
            // Runs on every path, including failures.
            if (con != null) {
                con.disconnect()
            }
        }
        return result
    }

    /**
     * マイページAPIの実行結果を、Prefを更新して保存する
     * @param strData 保存するAPIデータ
     */
    private fun myPageAPIResult(strData: String?) {
        // A null or empty string skips the write, so the previous cache stays.
        if (strData != null && strData.isNotEmpty()) {
            val editor = preferences?.edit()
            editor?.putString("emtg_key_menu_cache", strData)
            editor?.apply()
        }
    }


    /**
     * マイページAPIの呼出し
     */
    suspend fun myPageAPITask() {
        try {
            // Blocks the calling thread for 800 ms before the request.
            Thread.sleep(800L)
            val data = myPageAPI()
            withContext(Dispatchers.Main) {
                myPageAPIResult(data)
            }
        } catch (e: Exception) {
            //nop 結果はPrefに保存してるので透過的に無視
        }
    }


}
