package jp.soltara.tixpluslib.database.table

//スタンプ情報
data class Stamps
    (
    val mst_stamp_id: Int,
    val stamp_passcode: String?, //スタンプパスコード
    val stamp_cancel_passcode: String?, //スタンプ取消パスコード
    val stamp_image_url: String? //スタンプ画像のURL
)
