/*
 * Dialog text record; id defaults to 1 and all strings to null.
 */
package jp.soltara.tixpluslib.database.table

data class FacePhotoGetDialog(
    val id: Int = 1,
    val message: String? = null,
    val buttonQuit: String? = null,
    val buttonGo: String? = null
)
