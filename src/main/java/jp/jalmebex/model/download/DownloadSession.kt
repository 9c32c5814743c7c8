/*
 * Moshi-mapped download session record: each nullable property is bound to a snake_case JSON key,
 * and expireAt stays a raw string.
 */
package jp.jalmebex.model.download

import com.squareup.moshi.Json

data class DownloadSession(
    @Json(name = "download_session_id") var downloadSessionId: Int?,
    @Json(name = "ref_id") var refId: String?,
    @Json(name = "meta_id") var metaId: Int?,
    @Json(name = "user_id") var userId: Int?,
    @Json(name = "user_device_id") var userDeviceId: Int?,
    @Json(name = "expire_at") var expireAt: String?,
    @Json(name = "status") var status: String?
)
