package jp.soltara.tixpluslib.database.table

//ツアー情報
data class Tours
    (
    val mst_tour_id: Int,
    val mst_artist_id: String, //アーティストID
    val name: String?, //タイトル
    val name_visible: String?, //タイトル表示有無
    val image_url: String, //画像URL
    val list_thumbnail_url: String, //一覧サムネイルURL
    val list_thumbnail_margin_color: String? //一覧サムネイル余白色
)
