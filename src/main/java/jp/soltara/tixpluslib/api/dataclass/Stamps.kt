/*
 * Holds one stamp decoded by Moshi, binding each snake_case JSON key to a nullable property, so a
 * missing key yields null.
 */
package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json as k_2

data class Stamps(
    @k_2(name = "mst_stamp_id") val mstStampId: Int?,
    @k_2(name = "stamp_passcode") val stampPasscode: String?,
    @k_2(name = "stamp_cancel_passcode") val stampCancelPasscode: String?,
    @k_2(name = "stamp_image_url") val stampImageUrl: String?,
    @k_2(name = "coordinate") val coordinateList: List<StampCoordinate>?
) {
}
