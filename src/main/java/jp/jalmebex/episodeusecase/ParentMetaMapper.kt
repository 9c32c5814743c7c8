package jp.jalmebex.episodeusecase

import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.model.meta.ParentMeta
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [DownloadVideo] to its [ParentMeta].
 */
class ParentMetaMapper(private val source: Flow<DownloadVideo?>) :
    Flow<ParentMeta?> {
    /**
     * [collect] Emits the [ParentMeta] of the [DownloadVideo], or null if there is no video
     */
    override suspend fun collect(collector: FlowCollector<ParentMeta?>) {
        // A null video, or one without parentMeta, emits null instead of being skipped, keeping
        // one value per source value.
        source.collect { video ->
            collector.emit(video?.parentMeta)
        }
    }
}
