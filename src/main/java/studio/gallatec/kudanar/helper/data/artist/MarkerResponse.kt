/*
 * Top-level Gson reply carrying a status, an optional error code and message, and the details
 * payload, which is null when absent.
 */
package studio.gallatec.kudanar.helper.data.artist

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MarkerResponse : Serializable {
    @SerializedName("details")
    var details: Details? = null

    @SerializedName("error_code")
    var errorCode: String? = null

    @SerializedName("error_message")
    var errorMessage: String? = null

    @SerializedName("status")
    var status = 0
}
