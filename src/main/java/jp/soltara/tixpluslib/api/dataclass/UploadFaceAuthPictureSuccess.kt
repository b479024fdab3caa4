/*
 * Success variant of the sealed response, with mutable status, extra and response fields.
 */
package jp.soltara.tixpluslib.api.dataclass

data class UploadFaceAuthPictureSuccess (
    var status:Int,
    var extra:String?,
    var response:List<Any>?
):UploadFaceAuthPictureResponse()
