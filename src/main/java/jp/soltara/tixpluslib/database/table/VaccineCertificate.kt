/*
 * Holds a per-user certificate record with the vaccination time split into nullable string parts;
 * image_url_base, expired_at and local_updated_at are vars, so they can change after construction.
 */
package jp.soltara.tixpluslib.database.table

data class VaccineCertificate(
    val user_id:Int,
    val vp_status:Int?,
    var image_url_base:String?,
    var expired_at:Long,
    val vp_vaccinated_at_year:String?,
    val vp_vaccinated_at_month:String?,
    val vp_vaccinated_at_day:String?,
    val vp_vaccinated_at_hour:String?,
    val vp_vaccinated_at_minute:String?,
    var local_updated_at:Long
)
