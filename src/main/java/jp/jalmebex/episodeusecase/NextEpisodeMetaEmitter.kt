package jp.jalmebex.episodeusecase

import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.model.meta.NextEpisodeMeta
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

/**
 * Emits [NextEpisodeMeta] built from the downloaded [DownloadVideo] if there is one,
 * otherwise gets it from the repository.
 */
class NextEpisodeMetaEmitter(
    private val useCase: EpisodeUseCaseImpl,
    private val metaId: Int
) {
    suspend operator fun FlowCollector<List<NextEpisodeMeta>>.invoke(video: DownloadVideo?) {
        // catch binds to the repository flow on the right of the elvis, so only repository errors
        // reach GetNextEpisodeCatch.
        emitAll(
            video?.let {
                Timber.v("findNextPlayableVideo: $it")
                // One-item list built from the stored download; its fields are null when
                // episodeDetailMeta is missing.
                flowOf(
                    listOf(
                        NextEpisodeMeta(
                            it.metaId,
                            it.episodeDetailMeta?.name,
                            it.episodeDetailMeta?.thumbnail,
                            it.episodeDetailMeta?.shortName,
                            it.episodeDetailMeta?.titleMetaId,
                            it.episodeDetailMeta?.parentMetaId,
                            it.episodeDetailMeta?.isDownloadable
                        )
                    )
                )
            } ?: useCase.metaRepository.getNextEpisodeMeta(metaId)
                .catch { GetNextEpisodeCatch()(this, it) }
        )
    }
}
