package jp.quatedor.emtgecmodule.configuration

/**
 * 商品お気に入りのステータス
 */
enum class FavoriteStatus(val value: Int) {
    // 未登録
    NOT_REGISTERED(0),
    // 登録済み
    REGISTERED(1)
}
