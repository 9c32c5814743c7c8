package jp.jalmebex.episodeusecase

import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.model.meta.EpisodeDetailMeta
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [DownloadVideo] to its [EpisodeDetailMeta].
 */
class EpisodeDetailMetaMapper(private val source: Flow<DownloadVideo?>) :
    Flow<EpisodeDetailMeta?> {
    /**
     * [collect] Emits the [EpisodeDetailMeta] of the [DownloadVideo], or null if there is no video
     */
    override suspend fun collect(collector: FlowCollector<EpisodeDetailMeta?>) {
        // Emits exactly one value per source value, null included, so downstream sees every
        // upstream change.
        source.collect { video ->
            collector.emit(video?.episodeDetailMeta)
        }
    }
}
