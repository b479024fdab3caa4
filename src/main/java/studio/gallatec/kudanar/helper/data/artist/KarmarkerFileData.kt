/*
 * Download record for an artist's karmarker file: where to fetch it, its name, format and
 * extension, its size in bytes and a checksum string.
 */
package studio.gallatec.kudanar.helper.data.artist

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class KarmarkerFileData : Serializable {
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
