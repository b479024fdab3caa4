package jp.soltara.tixpluslib.database.table

//チケットタイプ
enum class TicketType(val value:Int){
    /**
     * Codes are explicit and not sequential; match on value, never ordinal.
     */
    STAMP(1) , //スタンプチケット（1）
    SMART(5) , //スマートチケット（5）
    QR(2) , //QRチケット（2）
}
