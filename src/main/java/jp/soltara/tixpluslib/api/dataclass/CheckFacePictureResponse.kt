/*
 * Sealed root, so a when over its subclasses can be exhaustive.
 */
package jp.soltara.tixpluslib.api.dataclass

sealed class CheckFacePictureResponse {
}
