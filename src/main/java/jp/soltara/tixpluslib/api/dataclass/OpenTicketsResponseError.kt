package jp.soltara.tixpluslib.api.dataclass

/**
 * OpenTickets用Responseのアノテーションクラス
 */
data class OpenTicketsResponseError(
    var status: Int,
    var extra: ExtraJson?,
    var response: CommonErrorJson?,
) : OpenTicketsResponse()
