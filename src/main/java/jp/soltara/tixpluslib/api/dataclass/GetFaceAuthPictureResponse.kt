/*
 * Sealed parent, so callers can branch on success or error with an exhaustive when.
 */
package jp.soltara.tixpluslib.api.dataclass

sealed class GetFaceAuthPictureResponse
