/*
 * Moshi maps snake_case account settings JSON into these nullable properties: contract version,
 * avatar type and URLs, card and payment details, parental control and passcode.
 */
package jp.jalmebex.model.auth

import com.squareup.moshi.Json

data class Values(
    @Json(name = "agreed_contract_version")
    val agreedContractVersion: Int?,
    @Json(name = "avatar_type")
    val avatarType: String?,
    @Json(name = "card_number")
    val cardNumber: String?,
    @Json(name = "card_type")
    val cardType: String?,
    @Json(name = "default_avatar_url")
    val defaultAvatarUrl: String?,
    @Json(name = "fallback_avatar_url")
    val fallbackAvatarUrl: String?,
    @Json(name = "parental_control")
    val parentalControl: String?,
    val passcode: String?,
    @Json(name = "payment_detail_id")
    val paymentDetailId: String?
)
