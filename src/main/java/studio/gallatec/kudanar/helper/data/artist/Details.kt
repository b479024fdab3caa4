/*
 * Payload of a marker response: all artist entries plus the CMS update time and server time, both
 * kept as unparsed strings.
 */
package studio.gallatec.kudanar.helper.data.artist

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Details : Serializable {
    @SerializedName("artist_data")
    var artistDatas: List<ArtistDataItem>? = null

    @SerializedName("cms_last_update")
    var cmsLastUpdate: String? = null

    @SerializedName("server_datetime")
    var serverDatetime: String? = null
}
