package jp.soltara.tixpluslib.api.dataclass

/**
 * OpenTickets用Responseのアノテーションクラス
 */
@Suppress("PrivatePropertyName")
data class OpenTicketsResponseSuccess(
    var status: Int,
    var extra: ExtraJson?,
    var response: List<String>?
) : OpenTicketsResponse()
