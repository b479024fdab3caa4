/*
 * Supplies the values the module needs. initialize reads the URLs, header values and category ids,
 * and the rest match parameters of the API calls.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi

interface IECModuleApiModel {
    val baseUrl: String
    val storeBaseUrl: String
    val userAgent: String
    val version: String
    val basicAuth: String
    val appId: String
    val categoryIdForTopItem: String
    val categoryIdForAllItem: String
    val aid: String
    val uid: String
    val secureToken: String
    val siteId: String
    val artistId: String
    val shopId: String
    val serviceId: String
}
