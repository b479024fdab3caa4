/*
 * Holds a response's config, info and user ticket ID list, each of which may be null; Moshi maps
 * the JSON key user_ticket_ids onto userTicketIds.
 */
package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json as k_2

public data class ResponseJsonList (

    /**
     * 設定
     */
    var config: ConfigJsonList?,

    /**
     * 情報
     */
    var info: InfoJsonList?,

    /**
     * ユーザーチケットID
     */
    @k_2(name = "user_ticket_ids")
    val userTicketIds: List<Int>?

)
