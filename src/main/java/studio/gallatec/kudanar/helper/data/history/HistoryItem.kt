/*
 * One history entry records when it was made, the artist id and its marker data, and carries a
 * selection flag for the UI.
 */
package studio.gallatec.kudanar.helper.data.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem

class HistoryItem : Serializable {

    @SerializedName("time_stamp")
    var timeStamp:Date? = null

    @SerializedName("artist_id")
    var artistId: Int = 0

    @SerializedName("markers_info")
    var markersInfo: MarkersInfoItem? = null

    /**
     * Gson honours these false Expose flags only when built with
     * excludeFieldsWithoutExposeAnnotation; Java serialization still stores the field.
     */
    @Expose(deserialize = false, serialize = false)
    var isSelect = false

}
