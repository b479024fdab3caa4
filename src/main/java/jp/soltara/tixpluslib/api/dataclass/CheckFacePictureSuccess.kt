/*
 * Wraps a status, extra text and an optional success body as one CheckFacePictureResponse case.
 */
package jp.soltara.tixpluslib.api.dataclass

data class CheckFacePictureSuccess(
    var status: Int,
    var extra: String?,
    var response: CheckFacePicSuccessJsonList?
):CheckFacePictureResponse()
