/*
 * Holds the favorite flag values, 1 to include favorite status and 0 not.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

// このクラスが実質 StoreProductDetailApi のリクエストパラメータを兼ねる。
internal class StoreProductDetailApiRequest {

    // お気に入りフラグ
    enum class FavoriteFlag(val value: String) {
        USE("1"),
        NOT_USE("0"),
    }
}
