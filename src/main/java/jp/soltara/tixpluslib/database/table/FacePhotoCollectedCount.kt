/*
 * Record defaulting to id 1, count 0 and isPhotoARegistered false; REQUIRED_COUNT is 6.
 */
package jp.soltara.tixpluslib.database.table

data class FacePhotoCollectedCount(
    val id: Int = 1,
    val count: Int = 0,
    val isPhotoARegistered: Boolean = false
) {
    companion object {
        const val REQUIRED_COUNT = 6
    }
}
