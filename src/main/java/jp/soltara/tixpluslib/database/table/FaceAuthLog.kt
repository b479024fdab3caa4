/*
 * Immutable log record; id defaults to 0 and only deleted_at is nullable.
 */
package jp.soltara.tixpluslib.database.table

data class FaceAuthLog(
    val id: Long = 0,
    val project_code: String,
    val tguard_id: String,
    val tour_id: Int,
    val cid: Int,
    val face_auth_log_file_json: String,
    val created_at: Long,
    val deleted_at: Long?
)
