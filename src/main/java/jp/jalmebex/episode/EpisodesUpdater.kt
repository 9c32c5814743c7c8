/*
 * Turns one loaded episode triple into the episode list state and emits it. It first fetches
 * download records for every meta, then looks up each meta's resume point. From these it builds an
 * EpisodeItem per meta inside an EpisodeGroup per map key. Finally it emits a copy of
 * episodesState carrying the new map and sort order.
 */
package jp.jalmebex.episode

import jp.jalmebex.android.EpisodeGroup
import jp.jalmebex.android.EpisodeItem
import jp.jalmebex.episodeusecase.SavedEpisode
import jp.jalmebex.model.auth.UserToken
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class EpisodesUpdater(val viewModel: EpisodeViewModel, val action: EpisodeViewModel.Action) : suspend (Triple<SavedEpisode, Int?, UserToken?>) -> Unit {
    override suspend fun invoke(p1: Triple<SavedEpisode, Int?, UserToken?>) {
        val savedEpisode = p1.first

        // ダウンロード状況取得
        val metaIds = savedEpisode.episodeMap.values.flatMap { meta -> meta.metas.map { it.id } }
        // One query covers all meta ids. first() suspends until the download flow emits and throws
        // if it completes empty.
        val downloadVideos = viewModel.episodeUseCase.getDownloadVideos(metaIds).first()

        val episodesState = viewModel.episodesState.value
        // 話一覧作成
        val episodeMap = savedEpisode.episodeMap.mapValues { entry ->
            EpisodeGroup(entry.value.name, entry.value.totalCount, entry.value.metas.map { meta ->
                val resumePoint = viewModel.episodeUseCase.getResumePoint(p1.second, p1.third, meta.id).firstOrNull()
                viewModel.episodesState.value.episodeMap
                val downloadVideo = downloadVideos.firstOrNull { it.metaId == meta.id }
                EpisodeItem(meta, resumePoint, downloadVideo, viewModel.deviceService.isDownloadSupported())
            }, entry.value.hasFetchedAll, episodesState.episodeMap[entry.key]?.isClosed ?: false)
        }
        viewModel._episodesState.emit(
            viewModel.episodesState.value.copy(
                sortOrder = (action as EpisodeViewModel.Action.GetEpisodes).sortOrder,
                episodeMap = episodeMap
            )
        )
    }
}
