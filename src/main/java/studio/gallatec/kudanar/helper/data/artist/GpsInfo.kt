/*
 * A circular area given by a latitude/longitude centre and a radius in meters.
 */
package studio.gallatec.kudanar.helper.data.artist

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GpsInfo : Serializable {
    @SerializedName("latitude")
    var latitude = 0.0

    @SerializedName("longitude")
    var longitude = 0.0

    @SerializedName("radius_meters")
    var radiusMeters = 0f
}
