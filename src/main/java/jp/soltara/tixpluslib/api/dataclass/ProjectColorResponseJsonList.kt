package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json

/**
 * プロジェクトカラーのレスポンス
 */
data class ProjectColorResponseJsonList(
    @Json(name = "project_code")
    var projectCode: String?,

    @Json(name = "updated_at_milli")
    var updatedAt: Long?,

    @Json(name = "body")
    var body: String?,

    @Json(name = "button1_color")
    var mainButtonText: String?,

    @Json(name = "button1_background")
    var mainButtonBackground: String?,

    @Json(name = "button2_color")
    var receiveButtonText: String?,

    @Json(name = "button2_background")
    var receiveButtonBackground: String?,

    @Json(name = "tab_color")
    var tabText: String?,

    @Json(name = "tab_background")
    var tabBackground: String?,

    @Json(name = "stamp_header_color")
    var stampHeaderText: String?,

    @Json(name = "stamp_background")
    var stampBackground: String?
)
