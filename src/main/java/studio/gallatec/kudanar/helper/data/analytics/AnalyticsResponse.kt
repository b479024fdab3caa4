/*
 * Gson body of a tracking reply; status stays -1 when the key is absent.
 */
package studio.gallatec.kudanar.helper.data.analytics

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AnalyticsResponse : Serializable {
    @SerializedName("status")
    var status: Int = -1
}
