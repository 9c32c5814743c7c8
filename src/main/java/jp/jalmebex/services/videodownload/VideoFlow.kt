/*
 * Produces updated copies of one DownloadVideo from a flow of meta and media pairs. Each collect
 * call wraps the downstream collector in a VideoFlowCollector bound to that video.
 */
package jp.jalmebex.services.videodownload

import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.model.meta.EpisodeDetailMeta
import jp.jalmebex.model.playback.Media

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VideoFlow(
    private val flow: Flow<Pair<EpisodeDetailMeta?, Media?>>,
    private val video: DownloadVideo
) : Flow<DownloadVideo> {


    override suspend fun collect(collector: FlowCollector<DownloadVideo>) {
        flow.collect(VideoFlowCollector(collector, video))
    }
}
