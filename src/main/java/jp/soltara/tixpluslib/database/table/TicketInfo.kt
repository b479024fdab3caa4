package jp.soltara.tixpluslib.database.table

import java.math.BigDecimal

//チケット情報
data class TicketInfo
    (
    val order_no: String,
    val win_ticket_detail_sp_content: String?,// スマチケ当落運用詳細
    val has_face_auth: Int?, //顔認証を使用するか
    val face_auth_threshold: BigDecimal?, // 顔認証スコアの判定閾値
    val face_auth_valid_seconds: Int? //認証結果の有効期限（秒）
)
