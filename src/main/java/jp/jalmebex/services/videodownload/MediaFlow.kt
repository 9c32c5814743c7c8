/*
 * Wraps a flow of image bytes so each emitted array passes through a MediaFlowCollector, which
 * turns it into the video's Media before it reaches the downstream collector.
 */
package jp.jalmebex.services.videodownload

import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.model.playback.Media

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MediaFlow(private val flow: Flow<ByteArray?>, private val service: VideoDownloadServiceImpl, private val video: DownloadVideo) :
    Flow<Media?> {

    override suspend fun collect(collector: FlowCollector<Media?>) {
        flow.collect(MediaFlowCollector(collector, service, video))
    }
}
