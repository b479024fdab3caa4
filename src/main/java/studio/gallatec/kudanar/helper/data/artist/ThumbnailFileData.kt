/*
 * File record used for both a marker's image and its thumbnail; it has the same fields as
 * KarmarkerFileData and, unlike ContentFileData, no unit_size.
 */
package studio.gallatec.kudanar.helper.data.artist

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ThumbnailFileData : Serializable {
    @SerializedName("checksum")
    var checksum: String? = null

    @SerializedName("download_url")
    var downloadUrl: String? = null

    @SerializedName("extension")
    var extension: String? = null

    @SerializedName("file_bytes")
    var fileBytes: Long = 0

    @SerializedName("file_name")
    var fileName: String? = null

    @SerializedName("format")
    var format: String? = null

    @SerializedName("id")
    var id = 0
}
