/*
 * Success case of LoadFacePictureResponse, holding the status, extra text and a nullable
 * LoadFacePicJsonList body.
 */
package jp.soltara.tixpluslib.api.dataclass

data class LoadFacePictureSuccess(
    var status: Int,
    var extra: String?,
    var response: LoadFacePicJsonList?
) : LoadFacePictureResponse()
