/*
 * Empty sealed root, so every subclass must sit in this package and module.
 */
package jp.soltara.tixpluslib.api.dataclass

sealed class UploadFaceAuthPictureResponse{
}
