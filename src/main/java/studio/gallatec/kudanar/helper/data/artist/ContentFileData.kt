/*
 * One downloadable content file with its checksum, byte size and location; unlike the marker and
 * thumbnail file records, it also carries a unit_size.
 */
package studio.gallatec.kudanar.helper.data.artist

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ContentFileData : Serializable {
    @SerializedName("checksum")
    var checksum: String? = null

    @SerializedName("download_url")
    var downloadUrl: String? = null

    @SerializedName("extension")
    var extension: String? = null

    /**
     * Long, so sizes beyond the Int range still fit.
     */
    @SerializedName("file_bytes")
    var fileBytes: Long = 0

    @SerializedName("file_name")
    var fileName: String? = null

    @SerializedName("format")
    var format: String? = null

    @SerializedName("id")
    var id = 0

    @SerializedName("unit_size")
    var unitSize: UnitSize? = null
}
