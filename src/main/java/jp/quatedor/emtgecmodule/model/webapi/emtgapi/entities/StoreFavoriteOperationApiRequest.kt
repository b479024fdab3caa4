/*
 * Maps the favorite operation modes to the string codes each request sends.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

// このクラスが実質 StoreFavoriteOperationApi のリクエストパラメータを兼ねる。
internal class StoreFavoriteOperationApiRequest {

    enum class UpdateMode(val value: String) {
        ADD("1"),
        DELETE("2")
    }
}
