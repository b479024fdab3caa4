/*
 * One artist's entry in the marker data, joining its karmarker file data with two lists,
 * markerless and marker, that share the MarkersInfoItem shape.
 */
package studio.gallatec.kudanar.helper.data.artist

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ArtistDataItem : Serializable {
    @SerializedName("artist_id")
    var artistId = 0

    @SerializedName("karmarker_filedata")
    var kARMarkerFileData: KarmarkerFileData? = null

    @SerializedName("markerless_info")
    var markerlessesInfo: List<MarkersInfoItem>? = null

    @SerializedName("markers_info")
    var markersInfo: List<MarkersInfoItem>? = null
}
