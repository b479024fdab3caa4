/*
 * Checks whether tickets are in a state that allows issuing, under a three-second call timeout.
 * checkDataLockBaseApi builds a client from BaseApi's shared builder, which already holds the
 * header and logging interceptors. It pairs that client with a Moshi that registers error and
 * success subtypes under status 0 and 1. getDataLockResponse turns its boolean and
 * epoch-millisecond arguments into strings and posts the body.
 */
package jp.soltara.tixpluslib.api.service

import com.squareup.moshi.Moshi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import jp.soltara.tixpluslib.api.ApiClient
import jp.soltara.tixpluslib.api.CustomPolymorphicJsonAdapterFactory
import jp.soltara.tixpluslib.api.dataclass.ApiCommonRequest
import jp.soltara.tixpluslib.api.dataclass.CheckDataLockError
import jp.soltara.tixpluslib.api.dataclass.CheckDataLockResponse
import jp.soltara.tixpluslib.api.dataclass.CheckDataLockSuccess
import jp.soltara.tixpluslib.api.dataclass.checkDataLockPostBody

/*
 * データロック
 */
class CheckDataLockApi : BaseApi() {

    override var CONNECTION_TIMEOUT_SEC = 3

    /**
     * データロックのAPIで共通して使用するインスタンスを生成
     */
    private fun checkDataLockBaseApi(): ApiClient {
        // 通信タイムアウトを設定
        val client = builder.callTimeout(CONNECTION_TIMEOUT_SEC.toLong(),TimeUnit.SECONDS).build()
        val checkDataBuilder = Moshi.Builder()
        return createApiClient(
            checkDataBuilder.add(
                CustomPolymorphicJsonAdapterFactory.of(CheckDataLockResponse::class.java, "status")
                    .withSubtype(CheckDataLockError::class.java, 0)
                    .withSubtype(CheckDataLockSuccess::class.java, 1)
            ).build(),
            client
        )
    }

    /**
     * チケットが発券可能な状態にあるかを確認する。
     *
     * @param common 共通パラメータ
     * @param emtgid EMTG ID
     * @param ticketMenu チケットメニューID
     * @param isNotForced 強制しない場合はtrue
     * @param dt datetime
     * @param userTickets ユーザーチケット
     *
     * @return [CheckDataLockResponse?]
     */
    suspend fun getDataLockResponse(
        common: ApiCommonRequest,
        emtgid: String,
        ticketMenu: String,
        isNotForced: Boolean,
        dt: Long,
        userTickets: Map<Int, Int>
    ): CheckDataLockResponse? {
        // A new formatter on each call avoids sharing SimpleDateFormat, which is not thread-safe;
        // it formats in the device's default time zone, so dt = 0 gives 19700101000000 under UTC
        // and 19700101090000 under Asia/Tokyo.
        val timeFormatter = SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN)

        // isNotForced true becomes "1" and false becomes "0"; userTickets is passed through
        // unchanged, and sdk is always the fixed "new-sdk" label.
        val body = checkDataLockPostBody(
            user_id = common.user_id,
            uuid = common.uuid,
            relation_id = common.relation_id,
            DeviceToken = common.DeviceToken,
            app_aid = common.app_aid,
            app_uid = common.app_uid,
            lang_code = common.lang_code,
            sdk_version = common.sdk_version,
            sdk = "new-sdk",
            emtgid = emtgid,
            ticketMenu = ticketMenu,
            isNotForced = isNotForced.let { if (it) "1" else "0" },
            dt = timeFormatter.format(Date(dt)),
            userTickets = userTickets
        )

        return checkDataLockBaseApi().checkDataLock(
            projectCode = projectCode,
            body = body
        ).body()
    }
}
