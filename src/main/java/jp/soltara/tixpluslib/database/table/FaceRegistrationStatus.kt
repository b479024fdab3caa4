/*
 * Keeps status as a raw Int; statusType rebuilds the enum on every read.
 */
package jp.soltara.tixpluslib.database.table

data class FaceRegistrationStatus(
    val id: Int = 1,
    val status: Int = FaceRegistrationStatusType.NONE.value
) {
    val statusType: FaceRegistrationStatusType
        get() = FaceRegistrationStatusType.from(status)
}
