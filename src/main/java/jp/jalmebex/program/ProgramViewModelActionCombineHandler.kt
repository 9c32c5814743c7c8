/*
 * Turns one combined program-detail result into four UI states: program info, episodes, series and
 * recommendations. Downloaded videos are looked up once for every episode id, then each episode
 * item is built from its meta, its own resume-point lookup, the matching download and device
 * download support. For a Series meta, the next episode and favorite action are null and the tab
 * list is empty. The four states are emitted one after another in that order.
 */
package jp.jalmebex.program

import jp.jalmebex.android.EpisodeGroup
import jp.jalmebex.android.EpisodeItem
import jp.jalmebex.android.EpisodeState
import jp.jalmebex.android.RecommendsState
import jp.jalmebex.android.SeriesItem
import jp.jalmebex.android.SeriesState
import jp.jalmebex.android.Tab
import jp.jalmebex.java.MetaType

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

import timber.log.Timber

/**
 * ProgramViewModel 番組詳細情報反映
 */
internal class ProgramViewModelActionCombineHandler(private val viewModel: ProgramViewModel) {

    suspend operator fun invoke(result: ProgramViewModel.CombineResult) {
        Timber.d("isFavorite : ${result.isFavorite}")
        Timber.d("episode children : ${result.episodesData}")
        Timber.d("recommends : ${result.recommendsData}")
        // 全エピソードのダウンロード済み動画取得
        val episodeIds = result.episodesData.episodeMap.values.flatMap { it.metas }.map { it.id }
        // first() suspends until the flow emits and throws if it completes without a value, so the
        // whole handler depends on this lookup succeeding.
        val downloadVideos = viewModel.programUseCase.getDownloadVideos(episodeIds).first()

        val episodeMap = result.episodesData.episodeMap.mapValues {
            // Each episode runs its own sequential resume-point query; firstOrNull yields null
            // when that flow is empty.
            val items = it.value.metas.map { meta ->
                EpisodeItem.invoke(
                    meta,
                    viewModel.programUseCase.getResumePoint(
                        userId = result.viewingUserId,
                        userToken = result.viewingUserToken,
                        metaId = meta.id
                    ).firstOrNull(),
                    downloadVideos.firstOrNull { video -> video.metaId == meta.id },
                    viewModel.deviceService.isDownloadSupported()
                )
            }
            // Group name, total count and fetched-all flag are copied unchanged; only the metas
            // are replaced by built items.
            EpisodeGroup(
                name = it.value.name,
                totalCount = it.value.totalCount,
                episodes = items,
                hasFetchedAll = it.value.hasFetchedAll,
            )
        }

        val series = result.seriesData.metas
            .map { SeriesItem.invoke(it) }
            .filter { it.id != result.meta.metaId }
        // Recommendation entries without a meta are skipped rather than failing.
        val recommends = result.recommendsData.objects.mapNotNull { metaDetail ->
            metaDetail.meta?.let { SeriesItem.invoke(it) }
        }

        val isSeries = MetaType.get(result.meta.schemaId) == MetaType.Series

        // Next episode comes from the first viewing bookmark, else the episode whose id matches
        // leadEpisodeId, else the first episode across groups in map order. For example, with no
        // bookmark and a lead id not among the fetched episodes, the first episode of the first
        // group is used.
        val firstEpisode = if (isSeries) {
            null
        } else {
            episodeMap.flatMap { it.value.episodes }.let { episodes ->
                result.viewingBookMarks?.viewingBookmarks?.firstOrNull()?.let {
                    EpisodeItem.invoke(it)
                } ?: episodes.find {
                    it.id == result.meta.leadEpisodeId
                } ?: episodes.firstOrNull()
            }
        }

        val content = ProgramContent.invoke(result.meta)
        val favorite =
            if (isSeries) null else ProgramAction.invoke(result.isFavorite, result.meta)
        // An empty communication area counts as absent, giving null instead of an empty section.
        val communication = result.meta.communicationArea?.takeIf { it.isNotEmpty() }?.let(::ProgramCommunication)
        val detail = ProgramDetail.invoke(
            result.meta,
            viewModel.resourceResolver,
            viewModel::clickLinkText,
            viewModel::clickUrlText,
        )
        // Tabs keep the fixed order Episode, Series, Recommend, each added only when it has
        // content. For example, episodes present, series empty after filtering and two
        // recommendations give Episode then Recommend.
        val tabs = if (isSeries) emptyList() else {
            mutableListOf<Tab>().also {
                if (episodeMap.flatMap { it.value.episodes }.isNotEmpty()) {
                    it.add(Tab.Episode())
                }
                if (series.isNotEmpty()) {
                    it.add(Tab.Series())
                }
                if (recommends.isNotEmpty()) {
                    it.add(Tab.Recommend())
                }
            }
        }
        // 番組情報
        viewModel._state.emit(
            ProgramViewModel.State(
                content = content,
                nextEpisode = firstEpisode,
                action = favorite,
                communication = communication,
                detail = detail,
                tabs = tabs
            )
        )

        // エピソード
        viewModel._episodesState.emit(
            EpisodeState(
                sortOrder = result.meta.defaultSort,
                episodeMap = episodeMap
            )
        )

        // シリーズ
        viewModel._seriesState.emit(
            SeriesState(
                series = series,
                hasFetchedAll = result.seriesData.hasFetchedAll
            )
        )

        // おすすめ
        viewModel._recommendsState.emit(
            RecommendsState(
                refId = result.meta.recommendPaletteId?.toString().orEmpty(),
                recommends = recommends,
                paletteName = result.recommendsData.paletteName,
                hasFetchedAll = result.recommendsData.hasFetchedAll
            )
        )
    }
}
