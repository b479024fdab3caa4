/*
 * Result of a successful face-picture fetch: status code, extra text and parsed body.
 */
package jp.soltara.tixpluslib.api.dataclass

data class GetFaceAuthPictureSuccess(
        var status: Int,
        var extra: String?,
        var response: GetFaceAuthPictureResponseBody?
) : GetFaceAuthPictureResponse()
