/*
 * Holds one user profile record read from JSON with Moshi, where the @Json names map snake_case
 * keys onto the properties.
 */
package jp.jalmebex.model.userme

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Every property is nullable, so a JSON null in any field is accepted. Serializable allows the
 * whole record to go through Java serialization.
 */
data class UserProfileValue(
    @Json(name = "avatar_type") val avatarType: String?,
    @Json(name = "default_avatar_url") val defaultAvatarUrl: String?,
    @Json(name = "fallback_avatar_url") val fallbackAvatarUrl: String?,
    @Json(name = "kids_flag") val kidsFlag: Boolean?,
    @Json(name = "parental_control") val parentalControl: String?,
    val passcode: String?,
    @Json(name = "app_canvas_id") val canvasId: String?,
    @Json(name = "ab_test_group") val abTestGroup: String?
) : Serializable
