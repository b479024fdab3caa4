/*
 * Gson-mapped response for the top banner call: it carries the status, code and message fields
 * shared through StoreApiResponse, plus the banner list read from "top_banners".
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities

import com.google.gson.annotations.SerializedName
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.StoreApiResponse

data class StoreTopBannerApiResponse(
    @SerializedName("status")
    override val status: Boolean?,
    @SerializedName("code")
    override val code: Int?,
    @SerializedName("message")
    override val message: String?,
    @SerializedName("top_banners")
    val topBanners: List<TopBanner>?
) : StoreApiResponse {
    /**
     * One banner entry: a top_banner string, a url, and an integer width and height, each left
     * null when its key is missing from the JSON.
     */
    data class TopBanner(
        @SerializedName("top_banner")
        val topBanner: String?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("width")
        val width: Int?,
        @SerializedName("height")
        val height: Int?
    )
}
