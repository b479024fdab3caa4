/*
 * Ticket details decoded by Moshi; every property is nullable, so a missing JSON key yields null.
 */
package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json as k_2

data class TicketInfo(
    /**
     * 注文番号
     */
    @k_2(name = "order_no") val orderNo: String?,
    /**
     * 当選チケット詳細画面の内容
     */
    @k_2(name = "win_ticket_detail_sp_content") val winTicketDetailSpContent: String?,
    @k_2(name = "has_face_auth") val hasFaceAuth: Int?,
    @k_2(name = "face_auth_threshold") val faceAuthThreshold: Double?,
    @k_2(name = "face_auth_valid_seconds") val faceAuthValidSeconds: Int?
) {
}
