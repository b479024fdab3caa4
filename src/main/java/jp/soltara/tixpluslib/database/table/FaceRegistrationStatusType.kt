/*
 * Maps each registration state to a fixed Int code, 0 through 3.
 */
package jp.soltara.tixpluslib.database.table

enum class FaceRegistrationStatusType(val value: Int) {
    NONE(0),
    REGISTERED_WITH_PHOTO(1),
    REGISTERED_NO_PHOTO(2),
    NG(3);

    companion object {
        /**
         * Unknown codes, such as 9, fall back to NONE.
         */
        fun from(value: Int): FaceRegistrationStatusType {
            return entries.find { it.value == value } ?: NONE
        }
    }
}
