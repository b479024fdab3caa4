package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json as JsonName

/**
 * APIcheckDataLockに渡す引数の型
 */
data class checkDataLockPostBody(
        /**
         * 共通パラメータ
         */
        override val user_id: Int,
        override val uuid: String?,
        override val relation_id: String?,
        override val DeviceToken: String?,
        override val app_aid: String?,
        override val app_uid: String?,
        override val lang_code: String?,
        override val sdk_version: String?,

        /**
         * 任意パラメータ
         */
        @JsonName(name = "sdk") val sdk: String?,
        @JsonName(name = "emtgid") val emtgid: String?,
        @JsonName(name = "ticket_menu") val ticketMenu: String?,
        @JsonName(name = "is_not_forced") val isNotForced: String?,
        @JsonName(name = "dt") val dt: String?,
        @JsonName(name = "user_tickets") val userTickets: Map<Int, Int>?
)

    : ApiCommonRequest(user_id, uuid, relation_id, DeviceToken, app_aid, app_uid, lang_code, sdk_version) {}
