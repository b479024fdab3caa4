/*
 * Wraps a status, extra text and an optional error body as one CheckFacePictureResponse case.
 */
package jp.soltara.tixpluslib.api.dataclass

data class CheckFacePictureError(
    var status: Int,
    var extra: String?,
    var response: CheckFacePicErrorJsonList?
):CheckFacePictureResponse()
