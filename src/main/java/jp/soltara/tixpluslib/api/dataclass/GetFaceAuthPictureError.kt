/*
 * Result of a failed face-picture fetch: status code, extra text and error body.
 */
package jp.soltara.tixpluslib.api.dataclass

data class GetFaceAuthPictureError(
        var status: Int,
        var extra: String?,
        var response: CommonErrorJson?
        ) : GetFaceAuthPictureResponse()
