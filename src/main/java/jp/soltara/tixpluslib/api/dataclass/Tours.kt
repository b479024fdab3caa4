/*
 * Tour record decoded by Moshi, renaming keys such as name and image_url to tourTitle and tourImg;
 * every property is nullable.
 */
package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json as k_2

data class Tours(
    @k_2(name = "mst_tour_id") val tourId: Int?,
    @k_2(name = "mst_artist_id") val artistId: String?,
    @k_2(name = "name") val tourTitle: String?,
    @k_2(name = "name_visible") val tourTitleVisible: String?,
    @k_2(name = "image_url") val tourImg: String?,
    @k_2(name = "thumbnail_url") val listThumbnailUrl: String?,
    @k_2(name = "thumbnail_margin_color") val listThumbnailMarginColor: String?
) {
}
