/*
 * Serializable, Gson-mapped record of one markerless item: the artist, its marker data, and two
 * flags for area-save mode and saved-area playback.
 */
package studio.gallatec.kudanar.helper.data.markerless

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem

class MarkerlessItem : Serializable {

    /**
     * Gson creates this class through its no-argument constructor, so a key missing from the JSON
     * keeps its default here: 0, null or false.
     */
    @SerializedName("artist_id")
    var artistId: Int = 0

    @SerializedName("markers_info")
    var markerlessInfoItem: MarkersInfoItem? = null

//  エリア保存モードかどうか
    @SerializedName("is_area_save")
    var isAreaSave: Boolean = false

//  エリア保存時再生モードが有効かどうか
    @SerializedName("is_area_file_play")
    var isEnableAreaFilePlay: Boolean = false

}
