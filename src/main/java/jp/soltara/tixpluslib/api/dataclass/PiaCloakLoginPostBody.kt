package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json as JsonName

/**
 * クラウド版PIA ログインPOSTリクエストのボディ
 */

data class PiaCloakLoginPostBody(override val user_id: Int, override val uuid:String?, override val relation_id: String?, override val DeviceToken: String?, override val app_aid: String?, override val app_uid: String?, override val lang_code: String?, override val sdk_version: String?,
                                 @JsonName(name = "code") val code: String?, @JsonName(name = "nonce") val nonce: String?,
                                 @JsonName(name = "redirect_uri") val redirect_uri: String?, @JsonName(name = "alias") val alias: String?): ApiCommonRequest(user_id, uuid, relation_id, DeviceToken, app_aid, app_uid, lang_code, sdk_version)
