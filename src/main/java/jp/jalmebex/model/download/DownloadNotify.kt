/*
 * Summarizes a download notification with total and failed counts and per-session errors; both
 * lookups return null when the error list is absent or nothing matches.
 */
package jp.jalmebex.model.download

import com.squareup.moshi.Json

data class DownloadNotify(
    @Json(name = "total_count") val totalCount: Int?,
    @Json(name = "failed_count") val failedCount: Int?,
    @Json(name = "errors") val errors: List<DownloadNotifyError>?
) {
    /**
     * Returns the first error whose session id equals the given id; entries with a null id never
     * match.
     */
    fun getError(downloadSessionId: Int): DownloadNotifyError? {
        return errors?.firstOrNull() {
            it.downloadSessionId == downloadSessionId
        }
    }

    fun getErrorFirst(): DownloadNotifyError? {
        return errors?.firstOrNull()
    }

}
