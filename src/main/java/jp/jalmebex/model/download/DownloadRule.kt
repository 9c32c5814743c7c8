/*
 * Holds the playback window and remaining session count for a download, and derives the window in
 * milliseconds.
 */
package jp.jalmebex.model.download

import com.squareup.moshi.Json

/**
 * Null seconds yield 0, and 90 seconds yield 90000; the Long factor 1000L widens the product, so
 * large second counts do not overflow Int.
 */
data class DownloadRule(
    @Json(name = "playback_duration_seconds") val playbackDurationSeconds: Int?,
    @Json(name = "remaining_session_count_within_term") val remainingSessionCountWithinTerm: Int?
) {
    // 秒単位の再生可能時間をミリ秒に変換する
    val playbackDurationMillis: Long
        get() = (playbackDurationSeconds?:0) * 1000L
}
