/*
 * Stores face-auth log batches in a local table as JSON and later uploads the pending rows in
 * groups. insertFaceAuthLog serializes the item list with a lenient Moshi adapter, stamps it with
 * epoch seconds plus the project code and tguard id from preferences, and inserts it on the IO
 * dispatcher. sendFaceAuthLogs reads every row returned by getSelectFaceAuthLogAll and groups them
 * by project code, tguard id, tour id and cid. It decodes and merges each group's items into one
 * upload request, and afterwards passes the ids of groups answered with status 1 to
 * updateFaceAuthLogs. A logout-type error stops the loop and is returned, and uploadIfNeeded posts
 * that result to SoltaraSDK.onLogout.
 */
package jp.soltara.tixpluslib.ticket.repository

import android.content.Context

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.lang.reflect.ParameterizedType

import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.FaceAuthLogFileItem
import jp.soltara.tixpluslib.api.dataclass.UploadFaceAuthLogError
import jp.soltara.tixpluslib.api.dataclass.UploadFaceAuthLogSuccess
import jp.soltara.tixpluslib.api.service.UploadFaceAuthLogApi
import jp.soltara.tixpluslib.database.model.FaceAuthLogDao
import jp.soltara.tixpluslib.database.table.FaceAuthLog
import jp.soltara.tixpluslib.helper.SoltaraHelper
import jp.soltara.tixpluslib.ticket.Event

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * 顔認証ログの送信・DB保存を扱うリポジトリ
 */
class FaceAuthLogRepository : BaseRepository() {

    companion object {
        private const val TAG = "FaceAuthLog"

        /**
         * Returns at once when the stored host is null or empty or the project code is empty;
         * otherwise the upload runs in a new IO coroutine and this call does not wait for it.
         */
        fun uploadIfNeeded(context: Context) {
            val sp = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
            val host = sp.getString("emtg_KEY_SDK_HOST", null)
            // getString is typed as nullable even with a non-null default, so the elvis keeps
            // projectCode a plain String.
            val projectCode = sp.getString("emtg_project_code", "") ?: ""
            if (host.isNullOrEmpty() || projectCode.isEmpty()) return
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // A fresh repository is built per call; a non-null result from
                    // sendFaceAuthLogs can only be the logout error captured in its loop.
                    val logout = FaceAuthLogRepository().sendFaceAuthLogs(host, projectCode)
                    if (logout != null) SoltaraSDK.onLogout.postValue(Event(logout))
                } catch (e: Exception) {
                }
            }
        }
    }

    // 現在は何も出力しない
    private fun logD(message: String) {
    }

    // 現在は何も出力しない
    private fun logE(message: String, throwable: Throwable? = null) {
    }

    private val faceAuthLogDao: FaceAuthLogDao = SoltaraSDK.database.faceAuthLogDao()
    private val api = UploadFaceAuthLogApi()

    private val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
    /**
     * The list type must be built explicitly because List<FaceAuthLogFileItem> loses its element
     * type at runtime, and Moshi needs it to decode the items.
     */
    private val itemListType: ParameterizedType = Types.newParameterizedType(
        MutableList::class.java,
        FaceAuthLogFileItem::class.java
    )
    private val itemListAdapter: JsonAdapter<MutableList<FaceAuthLogFileItem>> =
        moshi.adapter<MutableList<FaceAuthLogFileItem>>(itemListType).lenient()

    // DB操作をIOスレッドで実行するヘルパー
    private fun <T> dbIO(block: () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    /**
     * 送信時に使用する project_code（ログ・URL・JSON ボディと同一）。
     */
    private fun getProjectCodeForLog(): String {
        val sp = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        return sp.getString("emtg_project_code", "") ?: ""
    }

    /**
     * 送信時に使用する tguard_id。
     * SharedPreferencesに保存されていない場合は、
     * OEM_USER_ID を代替として使用する。
     */
    private fun getTguardIdForLog(): String {
        val sp = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        // An empty stored value counts as absent, so the fallback from SoltaraHelper.getTid() is
        // used for both null and "".
        val fromPref = sp.getString("emtg_tguard_id", null)
        if (!fromPref.isNullOrEmpty()) {
            logD("tguard_id取得: SharedPreferencesから取得 tid=$fromPref")
            return fromPref
        }
        val oemUserId = SoltaraHelper.getTid()
        logD("tguard_id取得: OEM_USER_IDから取得 tid=$oemUserId")
        return oemUserId
    }

    // DBに顔認証ログを保存する
    fun insertFaceAuthLog(tourId: Int, cid: Int, faceAuthLogFile: MutableList<FaceAuthLogFileItem>) {
        val tguardId = getTguardIdForLog()
        val projectCode = getProjectCodeForLog()
        val json = itemListAdapter.toJson(faceAuthLogFile)
        // Milliseconds are cut down to whole seconds, e.g. 12_345 ms becomes 12.
        val now = System.currentTimeMillis() / 1000L
        logD(
            "DB保存: project_code=$projectCode tguard_id=$tguardId tour_id=$tourId cid=$cid " +
                "items=${faceAuthLogFile.size} created_at=$now face_auth_log_file_json=$json"
        )
        dbIO {
            faceAuthLogDao.insertFaceAuthLog(
                FaceAuthLog(
                    project_code = projectCode,
                    tguard_id = tguardId,
                    tour_id = tourId,
                    cid = cid,
                    face_auth_log_file_json = json,
                    created_at = now,
                    deleted_at = null
                )
            )
        }
        logD("DB保存完了: project_code=$projectCode tour_id=$tourId cid=$cid")
    }

    /*
     * 送信処理
     */
    fun sendFaceAuthLogs(host: String, projectCode: String): ApiResult? {
        // As a data class its equals and hashCode cover all four fields, so groupBy merges only
        // rows whose four values all match; two rows differing only in cid form two groups.
        data class SendGroupKey(
            val projectCode: String,
            val tguardId: String,
            val tourId: Int,
            val cid: Int
        )

        var err: ApiResult? = null
        logD("送信開始: host=$host project_code(url)=$projectCode")
        // Without a user id nothing is read and the rows stay pending; the same holds for the
        // offline check below.
        val uid = userId
        if (uid == null) {
            logD("送信中断: user_idがnull（ログイン前/保存なし）")
            return null
        }
        if (!isOnline(context)) {
            logD("送信中断: オフライン user_id=$uid")
            return null
        }

        // 未送信を全取得
        val logs = dbIO { faceAuthLogDao.getSelectFaceAuthLogAll() }
        if (logs.isEmpty()) {
            logD("送信対象なし: DBの未送信レコード0件")
            return null
        }
        logD("DB読取: 未送信件数=${logs.size} ids=${logs.map { it.id }}")

        // Ids gather across all groups and are written only after the loop, so groups that
        // succeeded before a logout break are still marked.
        val successIds = mutableListOf<Long>()

        // projectCode = DBカラム project_code、tourId = tour_id、cid = cid で送信ループを区切る。
        try {
            runBlocking {
                withContext(Dispatchers.IO) {
                    // groupBy keeps keys in the order they first appear in logs, so groups are
                    // sent in that order.
                    val grouped = logs.groupBy {
                        SendGroupKey(
                            projectCode = it.project_code,
                            tguardId = it.tguard_id,
                            tourId = it.tour_id,
                            cid = it.cid
                        )
                    }
                    logD("送信グループ数=${grouped.size} keys=${grouped.keys}")

                    loop@ for ((key, rows) in grouped) {
                        val pc = key.projectCode
                        val tg = key.tguardId
                        val tid = key.tourId
                        val cid = key.cid
                        // rowIds holds every row in the group, including rows whose JSON held no
                        // items, so a successful upload also marks those rows.
                        val rowIds = rows.map { it.id }
                        logD("送信準備(グループ): project_code=$pc tguard_id=$tg tour_id=$tid cid=$cid records=${rows.size} ids=$rowIds")

                        val aggregated = mutableListOf<FaceAuthLogFileItem>()
                        for (row in rows) {
                            val items = try {
                                // A null result or a parse failure both become an empty list, so a
                                // bad row adds nothing but does not abort the group.
                                itemListAdapter.fromJson(row.face_auth_log_file_json) ?: emptyList()
                            } catch (e: Exception) {
                                logE("JSON復元失敗: id=${row.id} json=${row.face_auth_log_file_json}", e)
                                emptyList()
                            }
                            if (items.isNotEmpty()) {
                                aggregated.addAll(items)
                            } else {
                                logD("送信スキップ(空JSON): id=${row.id} face_auth_log_fileが空")
                            }
                        }

                        // A group with no items sends no request, and its rows stay pending for a
                        // later call.
                        if (aggregated.isEmpty()) {
                            logD("送信スキップ(グループ): 送信するface_auth_log_fileが0件 project_code=${key.projectCode} tour_id=${key.tourId} cid=${key.cid}")
                            continue@loop
                        }

                        val faceAuthLogJson = itemListAdapter.toJson(aggregated)
                        logD(
                            "API送信(グループ): endpoint=/api/upload_face_auth_log/$pc user_id=$uid project_code(body)=$pc tguard_id=$tg tour_id=$tid cid=$cid " +
                                "face_auth_log_file(items=${aggregated.size})=$faceAuthLogJson"
                        )
                        val request = ApiCommonRequest(
                            uid,
                            uuid,
                            oemUserId,
                            deviceToken,
                            aid,
                            this@FaceAuthLogRepository.uid,
                            languageCode,
                        )
                        val response = api.getUploadFaceAuthLogResponse(
                            common = request,
                            host = host,
                            projectCode = pc,
                            tguardId = tg,
                            tourId = tid,
                            cid = cid,
                            faceAuthLogFile = aggregated
                        )

                        if (response is UploadFaceAuthLogSuccess) {
                            logD("API成功レス(グループ): status=${response.status} extra=${response.extra} response=${response.response}")
                            // Only status 1 marks the group as sent; any other status on a success
                            // response leaves its rows pending.
                            if (response.status == 1) {
                                successIds.addAll(rowIds)
                            }
                        } else if (response is UploadFaceAuthLogError) {
                            logD("APIエラーレス(グループ): status=${response.status} extra=${response.extra} err=${response.response}")
                            val errCode = response.response?.err_code
                            // Errors that isLogout rejects fall through, keeping the rows and
                            // going on to the next group.
                            if (isLogout(errCode)) {
                                logD("送信中断: ログアウト系エラー検知 err_code=$errCode")
                                // The converted result becomes the return value, and breaking here
                                // leaves the rest of the groups unsent.
                                err = getErrorCodeResult(response.response)
                                break@loop
                            }
                        } else {
                            // A response of neither type, including null, keeps the rows for
                            // retry.
                            logD("APIレスがnull/不明(グループ):（未送信のまま保持）")
                        }
                    }

                    // 成功分削除
                    if (successIds.isNotEmpty()) {
                        val nowu = System.currentTimeMillis() / 1000L
                        logD("DB削除: ids=$successIds deleted_at=$nowu")
                        // The ids and the same seconds timestamp are handed to updateFaceAuthLogs,
                        // which runs as a blocking call inside the IO block.
                        dbIO { faceAuthLogDao.updateFaceAuthLogs(successIds, nowu) }
                        logD("DB削除完了: ids=$successIds")
                    } else {
                        logD("DB削除なし: 成功したidなし")
                    }
                }
            }
        } catch (e: Exception) {
            // An exception thrown before the update leaves every row pending, and err keeps
            // whatever value it had.
            logE("送信処理で例外: project_code=$projectCode", e)
            e.stackTrace
        }
        logD("送信終了: result=${err?.toString() ?: "null"}")
        // Null means nothing to report, whether logs were sent, skipped or there were none; only a
        // logout error yields a result.
        return err
    }
}
