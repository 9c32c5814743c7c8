/*
 * Adapts a flow of image bytes into a flow of episode meta. Each collect call routes every
 * upstream array through a new ThumbnailFlowCollector, so nothing runs until collection starts.
 */
package jp.jalmebex.services.videodownload

import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.model.meta.EpisodeDetailMeta

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ThumbnailFlow(private val flow: Flow<ByteArray?>, private val service: VideoDownloadServiceImpl, private val video: DownloadVideo) :
    Flow<EpisodeDetailMeta?> {

    override suspend fun collect(collector: FlowCollector<EpisodeDetailMeta?>) {
        flow.collect(ThumbnailFlowCollector(collector, service, video))
    }
}
