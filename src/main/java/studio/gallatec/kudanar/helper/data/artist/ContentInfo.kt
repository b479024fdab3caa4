/*
 * Describes the content a marker plays: its code, name, type string, alpha and save flags, and the
 * list of files to download for it.
 */
package studio.gallatec.kudanar.helper.data.artist

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ContentInfo : Serializable {
    @SerializedName("alpha_movie_flag")
    var alphaMovieFlag = false

    @SerializedName("content_code")
    var contentCode: String? = null

    /**
     * Null when the JSON has no content_filedata value.
     */
    @SerializedName("content_filedata")
    var contentFileDatas: List<ContentFileData>? = null

    @SerializedName("content_name")
    var contentName: String? = null

    @SerializedName("save_flag")
    var saveFlag = false

    @SerializedName("type")
    var type: String? = null
}
