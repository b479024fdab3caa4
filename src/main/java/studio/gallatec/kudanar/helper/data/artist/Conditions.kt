/*
 * Play, save, area and member rules attached to one marker, read from JSON by Gson. Start and end
 * times stay raw strings, so any parsing or comparison happens in the code that reads them.
 */
package studio.gallatec.kudanar.helper.data.artist

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import studio.gallatec.kudanar.helper.enums.MemberAuthType

class Conditions : Serializable {
    @SerializedName("area_file_play_end_time")
    var areaFilePlayEndTime: String? = null

    @SerializedName("area_file_play_start_time")
    var areaFilePlayStartTime: String? = null

    /**
     * Private setters block writes from other Kotlin code, while Gson still fills these fields by
     * reflection.
     */
    @SerializedName("area_guide")
    var areaGuide: String? = null
        private set

    @SerializedName("area_limited_flag")
    var areaLimitedFlag = false
        private set

    @SerializedName("area_play_saved_flag")
    var areaPlaySavedFlag = false

    @SerializedName("area_save_end_time")
    var areaSaveEndTime: String? = null

    @SerializedName("area_save_start_time")
    var areaSaveStartTime: String? = null
    @SerializedName("cid")
    var cid: List<Long>? = null
        private set

    @SerializedName("gps_info")
    var gpsInfo: List<GpsInfo>? = null
        private set

    @SerializedName("member_limited_flag")
    var memberLimitedFlag = false
        private set

    @SerializedName("member_status_id")
    var memberStatusID = 0
        private set

    /**
     * Stays NoneCheck when the JSON omits member_auth_type.
     */
    @SerializedName("member_auth_type")
    var memberAuthType: MemberAuthType = MemberAuthType.NoneCheck
}
