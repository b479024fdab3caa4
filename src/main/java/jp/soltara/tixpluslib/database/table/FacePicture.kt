/*
 * Record where id, image_url_base and local_updated_at stay reassignable after construction.
 */
package jp.soltara.tixpluslib.database.table

data class FacePicture(
    var id: Int,
    val user_id: Int,
    val fpid: Int?,
    var image_url_base: String?,
    var local_updated_at: Long
)
