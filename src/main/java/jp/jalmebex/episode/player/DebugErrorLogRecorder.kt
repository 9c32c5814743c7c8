/*
 * Sends a playback debug report to Crashlytics, but only during offline playback.
 */
package jp.jalmebex.episode.player

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import jp.melrovio.streaksplayer.enums.LifecycleEvent
import timber.log.Timber

/**
 * [brId]と再生ログを Crashlytics に送信する
 */
internal suspend fun VideoPlayerViewModel.recordDebugErrorLog(brId: Int?, event: LifecycleEvent) {
    // オンライン再生は出力しない
    if (!isOfflinePlay) return

    // Shows null for failedResources when there is no playback controller.
    val message = "[BR-3460] event=$event, failedResources=${strPlayBackController?.failedSources}"
    Timber.d(message)

    // A null brId becomes the user ID string "null".
    Firebase.crashlytics.setUserId(brId.toString())
    // Recorded as a non-fatal report, so nothing is thrown.
    Firebase.crashlytics.recordException(Exception(message))
}
