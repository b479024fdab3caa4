package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json as JsonName

/**
 * TIXユーザー情報
 */
data class Users(

    @JsonName(name = "user_id") val user_id: Int?,

    /**
     * 基本情報
     */
    @JsonName(name = "image_url") val imageUrl: String?,

    /**
     * Plusmember情報
     */
    @JsonName(name = "plusmember_id") val plusmemberId: String?,

    /**
     * TGuard情報
     */
    @JsonName(name = "tguard_id") val tguardId: String?,

    /**
     * 共通情報
     */
    @JsonName(name = "mail_address") val mailAddress: String?,
    @JsonName(name = "phone_number") val phoneNumber: String?,
    @JsonName(name = "familyname") val familyName: String?,
    @JsonName(name = "firstname") val firstname: String?,
    @JsonName(name = "nickname") val nickname: String?,
    @JsonName(name = "familyname_kana") val familyNameKana: String?,
    @JsonName(name = "firstname_kana") val firstnameKana: String?
)
