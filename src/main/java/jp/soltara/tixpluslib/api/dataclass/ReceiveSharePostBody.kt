package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json as k_2

/**
 * シェア受け取りリクエスト送信用データクラス<br><br>
 * <b>[必須]は必ず値を記述する事</b>
 * @param user_id [必須]ログインユーザーのID<br>送信値：例：5
 * @param uuid ユーザー端末のuuid, firebaseのユーザー識別子, player_id
 * @param relation_id firebaseのユーザー識別子, player_id
 * @param DeviceToken ユーザー端末識別コード
 * @param app_aid android id
 * @param app_uid ios id
 * @param lang_code 言語コード<br>送信値：例：ja：日本語/en：英語
 * @param sdk_version SDKのバージョン
 * @param ssId シェアID
 */
public data class ReceiveSharePostBody(

    override val user_id: Int,

    override val uuid: String?,

    override val relation_id: String?,

    override val DeviceToken: String?,

    override val app_aid: String?,

    override val app_uid: String?,

    override val lang_code: String?,

    override val sdk_version: String?,

    /** 受け取りたいシェアID */
    @k_2(name = "ss")
    val ssId: String

) : ApiCommonRequest(
    user_id,
    uuid,
    relation_id,
    DeviceToken,
    app_aid,
    app_uid,
    lang_code,
    sdk_version
)
