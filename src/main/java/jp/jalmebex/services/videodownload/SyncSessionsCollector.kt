/*
 * Collects download sessions from a flow, logs them, and passes their values to the service's
 * sync. Null values are skipped.
 */
package jp.jalmebex.services.videodownload

import jp.jalmebex.model.download.DownloadSessions
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SyncSessionsCollector(
    private val service: VideoDownloadServiceImpl
) : FlowCollector<DownloadSessions> {

    override suspend fun emit(value: DownloadSessions) {
        Timber.v("syncDownloadSessions: セッション取得成功 $value")
        value.values?.let {
            service.syncDownloadSessionsInternal(it)
        }
    }
}
