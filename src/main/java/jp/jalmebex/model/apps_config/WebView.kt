/*
 * Carries a group of named string values decoded from JSON by Moshi; it has no logic, so callers
 * read each property directly and must handle null for every one.
 */
package jp.jalmebex.model.apps_config

import com.squareup.moshi.Json

data class WebView(

    val account: String?,
    val assess: String?,
    @Json(name = "device_management") val deviceManagement: String?,
    @Json(name = "download_management")  val downloadManagement: String?,
    @Json(name = "email_preferences") val emailPreferences: String?,
    @Json(name = "forgot_password") val forgotPassword: String?,
    @Json(name = "forget_passcode") val forgetPasscode: String?,
    @Json(name = "help_center") val helpCenter: String?,
    val information: String?,
    val login: String?,
    @Json(name = "member_register") val memberRegister: String?,
    val news: String?,
    val privacy:  String?,
    val profile: String?,
    @Json(name = "purchase_confirm") val purchaseConfirm: String?,
    val rental: String?,
    val  term: String?,
    @Json(name = "viewing_history") val viewingHistory: String?,
    )
