/*
 * Rebuilds the download video from each incoming pair, emitting one copy for each pair.
 */
package jp.jalmebex.services.videodownload

import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.model.meta.EpisodeDetailMeta
import jp.jalmebex.model.playback.Media

import kotlinx.coroutines.flow.FlowCollector

internal class VideoFlowCollector(
    private val collector: FlowCollector<DownloadVideo>,
    private val video: DownloadVideo
) : FlowCollector<Pair<EpisodeDetailMeta?, Media?>> {

    override suspend fun emit(value: Pair<EpisodeDetailMeta?, Media?>) {
        // Both fields are replaced exactly as given, so a null in the pair clears the video's
        // existing meta or media.
        collector.emit(video.copy(episodeDetailMeta = value.first, media = value.second))
    }
}
