/*
 * Nullable fields read by filterStoreApiResponse and copied into EmtgStoreApiExceotion.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi

interface StoreApiResponse {
    val status: Boolean?
    val code: Int?
    val message: String?
}
