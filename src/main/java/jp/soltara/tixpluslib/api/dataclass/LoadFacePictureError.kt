/*
 * Error case of LoadFacePictureResponse, holding the status, extra text and a parsed
 * CommonErrorJson.
 */
package jp.soltara.tixpluslib.api.dataclass

data class LoadFacePictureError(
    var status: Int,
    var extra: String?,
    var response: CommonErrorJson?
) : LoadFacePictureResponse()
