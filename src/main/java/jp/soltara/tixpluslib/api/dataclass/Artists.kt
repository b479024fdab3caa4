/*
 * Moshi maps the snake_case JSON keys, such as mst_artist_id, onto these nullable artist fields.
 */
package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json as JsonName

data class Artists(
    @JsonName(name = "mst_artist_id") val artistId:String?,
    @JsonName(name="name_visible") val nameVisible:String?,
    @JsonName(name="thumbnail_url") val thumbnailUrl:String?,
)
