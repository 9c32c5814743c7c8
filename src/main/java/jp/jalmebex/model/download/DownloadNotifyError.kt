/*
 * Describes one notification error: a code, message text and the owning download session, all
 * nullable.
 */
package jp.jalmebex.model.download

import com.squareup.moshi.Json

data class DownloadNotifyError(
    @Json(name = "code") val code: Int?,
    @Json(name = "messages") val messages: String?,
    @Json(name = "download_session_id") val downloadSessionId: Int?
)
