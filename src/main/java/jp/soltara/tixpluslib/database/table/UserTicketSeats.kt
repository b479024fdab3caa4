package jp.soltara.tixpluslib.database.table

/**
 * Every location field is nullable, and up to four seats fit under one user_ticket_id.
 */
data class UserTicketSeats
    (
    val user_ticket_id: Int, //ユーザーのチケットID
    val gate: String?, //ゲート
    val floor: String?, //フロア
    val block: String?, //ブロック
    val row: String?, //列
    val seat1: String?, //座席1
    val seat2: String?, //座席2
    val seat3: String?, //座席3
    val seat4: String?, //座席4
)
