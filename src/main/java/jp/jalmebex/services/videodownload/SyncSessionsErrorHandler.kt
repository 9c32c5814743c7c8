/*
 * When the session fetch fails, logs the error and falls back to checking local download sessions.
 * Nothing is emitted to the collector.
 */
package jp.jalmebex.services.videodownload

import jp.jalmebex.model.download.DownloadSessions
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SyncSessionsErrorHandler(
    private val service: VideoDownloadServiceImpl
) {

    suspend fun handle(collector: FlowCollector<in DownloadSessions>, e: Throwable) {
        Timber.e("syncDownloadSessions: セッション取得失敗 $e")
        service.checkLocalDownloadSessions()
    }
}
