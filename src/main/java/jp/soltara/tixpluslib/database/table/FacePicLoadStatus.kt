/*
 * Four constants with no attached values, unlike FaceRegistrationStatusType's Int codes.
 */
package jp.soltara.tixpluslib.database.table

enum class FacePicLoadStatus {
    NONE, MYSELF, FELLOW, DEFAULT
}
