/*
 * Holds one immutable user record in which only user_id and tguard_id are non-null; every other
 * field may be null.
 */
package jp.soltara.tixpluslib.database.table

data class Users(
    val user_id:Int,
    val image_url:String?,
    val plusmember_id:String?,
    val tguard_id:String,
    val mail_address:String?,
    val phone_Int:String?,
    val familyname:String?,
    val firstname:String?,
    val nickname:String?,
    val familyname_kana:String?,
    val firstname_kana:String?
)
