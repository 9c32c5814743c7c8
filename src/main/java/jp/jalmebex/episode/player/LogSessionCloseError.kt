/*
 * Logs a session-close failure through Timber and emits nothing to the collector.
 */
package jp.jalmebex.episode.player

import jp.jalmebex.model.playback.Session
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<Session>.logSessionCloseError(e: Throwable) {
    Timber.e(e)
}
