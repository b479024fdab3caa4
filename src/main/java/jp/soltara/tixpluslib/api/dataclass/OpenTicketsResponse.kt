package jp.soltara.tixpluslib.api.dataclass

/**
 * OpenTickets用Responseのアノテーションクラス
 */
sealed class OpenTicketsResponse
