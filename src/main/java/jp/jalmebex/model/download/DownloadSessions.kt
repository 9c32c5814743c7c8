/*
 * Moshi wrapper that binds the download_sessions array to a nullable list of DownloadSession.
 */
package jp.jalmebex.model.download

import com.squareup.moshi.Json

data class DownloadSessions(
    @Json(name = "download_sessions") val values: List<DownloadSession>?
)
