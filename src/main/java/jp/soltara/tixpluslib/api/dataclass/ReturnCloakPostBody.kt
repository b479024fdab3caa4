package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json as k_2

/**
 * ReturnCloak APIへのPOSTのbody部
 */
data class ReturnCloakPostBody(
        override val user_id: Int,
        override val uuid: String?,
        override val relation_id: String?,
        override val DeviceToken: String?,
        override val app_aid: String?,
        override val app_uid: String?,
        override val lang_code: String?,
        override val sdk_version: String?,
        @k_2(name = "order_no") val orderNo: String
        ) : ApiCommonRequest(user_id, uuid, relation_id, DeviceToken, app_aid, app_uid, lang_code, sdk_version)
