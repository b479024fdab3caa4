/*
 * One marker or markerless entry: its codes, name, size, end string, the rules in conditions and
 * the content to play. The marker image and the thumbnail both use the ThumbnailFileData type.
 */
package studio.gallatec.kudanar.helper.data.artist

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MarkersInfoItem : Serializable {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("conditions")
    var conditions: Conditions? = null

    @SerializedName("content_info")
    var contentInfo: ContentInfo? = null

    @SerializedName("end")
    var end: String? = null

    /**
     * Width and height stay 0 when the JSON omits them.
     */
    @SerializedName("height")
    var height = 0

    @SerializedName("id")
    var id = 0

    @SerializedName("kudan_code")
    var kudanCode: String? = null

    @SerializedName("marker_filedata")
    var markerFiledata: ThumbnailFileData? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("thumbnail_filedata")
    var thumbnailFiledata: ThumbnailFileData? = null

    @SerializedName("width")
    var width = 0
}
