/*
 * Carries the body of a cancel-trade request. The eight shared fields are overridden and passed
 * unchanged to the ApiCommonRequest constructor. The trade fields get snake_case JSON names
 * through Moshi's Json annotation, imported under an alias.
 */
package jp.soltara.tixpluslib.api.dataclass

import com.squareup.moshi.Json as k_2

/**
 * Of the trade-specific fields, only orderNo is non-null; each other one may be null.
 */
data class CancelTradePostBody(
    override val user_id: Int,
    override val uuid: String?,
    override val relation_id: String?,
    override val DeviceToken: String?,
    override val app_aid: String?,
    override val app_uid: String?,
    override val lang_code: String?,
    override val sdk_version: String?,
    @k_2(name = "artist_id") val artistId: String?,
    @k_2(name = "tour_id") val tourId: Int?,
    @k_2(name = "owner_tguard_id") val ownerTguardId: String?,
    @k_2(name = "cid") val cid: Int?,
    @k_2(name = "precede_id") val precedeId: String?,
    @k_2(name = "order_no") val orderNo: String
) : ApiCommonRequest(
    user_id = user_id,
    uuid = uuid,
    relation_id = relation_id,
    DeviceToken = DeviceToken,
    app_aid = app_aid,
    app_uid = app_uid,
    lang_code = lang_code,
    sdk_version = sdk_version
)
