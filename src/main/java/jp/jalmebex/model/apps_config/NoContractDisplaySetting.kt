/*
 * Maps three JSON sentence keys, for Google login, SVOD playback and TVOD playback, onto nullable
 * strings.
 */
package jp.jalmebex.model.apps_config

import com.squareup.moshi.Json

data class NoContractDisplaySetting(
    @Json(name = "no_contract_google_login_sentence")
    val noContractGoogleLogin: String?,
    @Json(name = "no_contract_svod_playback_sentence")
    val noContractSvodPlayback: String?,
    @Json(name = "no_contract_tvod_playback_sentence")
    val noContractTvodPlayback: String?
)
