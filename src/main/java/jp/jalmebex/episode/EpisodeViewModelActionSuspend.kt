/*
 * Builds the episode screen from one combined load result and the action that asked for it, then
 * publishes the outcome through several flows. It looks up downloads for the shown episode and for
 * every listed episode, and fetches a resume point for each listed episode. It then filters the
 * series and recommendation lists and decides whether offline playback needs confirmation. The
 * main state is emitted first, then the episode, series and recommend states, and the completion
 * event comes last.
 */
package jp.jalmebex.episode

import jp.jalmebex.android.EpisodeGroup
import jp.jalmebex.android.EpisodeItem
import jp.jalmebex.android.EpisodeState
import jp.jalmebex.android.RecommendsState
import jp.jalmebex.android.SeriesItem
import jp.jalmebex.android.SeriesState
import jp.jalmebex.android.Tab
import jp.jalmebex.episode.EpisodeViewModel.Action
import jp.jalmebex.episode.EpisodeViewModel.CombineData
import jp.jalmebex.episode.EpisodeViewModel.Event
import jp.jalmebex.episode.EpisodeViewModel.State
import jp.jalmebex.episode.player.PackedEpisodeMeta
import jp.jalmebex.java.DateFormat
import jp.jalmebex.java.Thumbnail
import jp.jalmebex.java.toDate
import jp.jalmebex.java.toString
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun EpisodeViewModel.handleCombineData(
    data: CombineData,
    action: Action
) {
    val episode = data.episodeDetailMeta
    // Takes the first emission of the download flow and then the first video in that list, so this
    // is null when the current episode has no download.
    val downloadVideo = episodeUseCase
      .getDownloadVideos(listOf(episode.metaId))
      .first()
      .firstOrNull()
    val isFavorite = data.isFavorite
    val evaluation = data.score
    // Gathers the meta ids of all groups so their downloads come from one query rather than one
    // per episode.
    val downloadMetaIds = data.episodesData.episodeMap.values.flatMap { children ->
      children.metas.map { meta ->
        meta.id
      }
    }
    val downloadVideos = episodeUseCase.getDownloadVideos(downloadMetaIds).first()
    val nextEpisodeMetas = data.nextEpisodeMetaList
    val mediaList = data.mediaList
    val episodeMap = data.episodesData.episodeMap.mapValues {
      val name = it.value.name
      val totalCount = it.value.totalCount
      // Each resume point is awaited in turn, so a group of n episodes makes n suspending calls
      // one after another.
      val episodes = it.value.metas.map { meta ->
        val resumePoint = episodeUseCase.getResumePoint(
          data.viewingUserId,
          data.viewingUserToken,
          meta.id
        ).firstOrNull()
        // An episode with no matching download video gets null here.
        val downloadVideo = downloadVideos.firstOrNull { video ->
          video.metaId == meta.id
        }
        EpisodeItem(
          meta,
          resumePoint,
          downloadVideo,
          deviceService.isDownloadSupported()
        )
      }
      val hasFetchedAll = it.value.hasFetchedAll
      EpisodeGroup(
        name, totalCount, episodes, hasFetchedAll
      )
    }
    // Drops the current episode and its parent from the series list; a null seriesData gives an
    // empty list.
    val series = data.seriesData?.metas?.map {
      SeriesItem(it)
    }?.filter {
      it.id != episode.metaId
    }?.filter {
      it.id != episode.parentMetaId?.toInt()
    } ?: emptyList()
    // Recommendation objects without a meta are skipped.
    val recommend = data.recommendsData.objects.mapNotNull {
      it.meta?.let { meta ->
        SeriesItem(meta)
      }
    }
    // Offline confirmation only for a downloaded video not yet started offline while disconnected
    val playConfirm = when {
      downloadVideo == null || downloadVideo.offlinePlayStartTime != null -> PlayConfirm.NonePlayConfirm
      // The connectivity flow is read only when a download exists that has no offline start time.
      !episodeUseCase.isConnected().first() -> PlayConfirm.OfflinePlayConfirm(downloadVideo.term)
      else -> PlayConfirm.NonePlayConfirm
    }
    // The cast requires the caller to pass Action.GetMeta, otherwise it throws; after it,
    // action.playStartType compiles without a second cast.
    val completeMeta = Event.CompleteMetaData(
      ratingKey = episode.ratingKey,
      packedEpisodeMeta = PackedEpisodeMeta(episode),
      isAddedPlaybackSessionId = (action as Action.GetMeta).isAddedPlaybackSessionId,
      playConfirm = playConfirm,
      playStartType = action.playStartType
    )
    // Stays null when there is no entitlement or no end date.
    val entitlementEndAt = data.entitlement?.endAt?.toDate(DateFormat.YYYYMMDDHHMMSS)
      ?.toString(DateFormat.ENTITLEMENT_END_AT)
    _state.emit(
      State(
        metaId = episode.metaId,
        isLoading = false,
        isError = false,
        thumbnail = Thumbnail(episode.thumbnail),
        content = EpisodeContent(
          data.seasonTitle.orEmpty(),
          episode,
          deviceService.isDownloadSupported(),
          downloadVideo,
          isFavorite,
          evaluation,
          data.seriesId,
          entitlementEndAt
        ),
        multiViewMedias = mediaList.mapIndexed { index, it ->
          MultiViewMedia(it, index == 0)
        },
        detail = EpisodeDetail(episode, resourceResolver, ::clickLinkText),
        nextEpisode = nextEpisodeMetas.getOrNull(0)?.let { NextEpisode(it) },
        enableBackgroundPlay = episodeUseCase.isBackgroundPlay(),
        tabs = ArrayList<Tab>().apply {
          // Every group's episodes are flattened only to test emptiness, so the Episode tab shows
          // when any group holds at least one episode.
          val episodes = ArrayList<EpisodeItem>().apply {
            episodeMap.values.forEach { children ->
              addAll(children.episodes)
            }
          }
          if (episodes.isNotEmpty()) {
            add(Tab.Episode())
          }
          if (series.isNotEmpty()) {
            add(Tab.Series())
          }
          if (recommend.isNotEmpty()) {
            add(Tab.Recommend())
          }
        },
        isTvod = data.episodeDetailMeta.isTvod ?: false,
        completeMetaData = completeMeta
      )
    )
    _episodesState.emit(
      EpisodeState(
        sortOrder = data.defaultSort,
        episodeMap = episodeMap
      )
    )
    _seriesState.emit(
      SeriesState(
        series = series,
        hasFetchedAll = data.seriesData?.hasFetchedAll
          ?: true
      )
    )
    _recommendsState.emit(
      RecommendsState(
        refId = data.recommendPaletteId.toString(),
        recommends = recommend,
        hasFetchedAll = data.recommendsData.hasFetchedAll
      )
    )
    // Emitted after all four states above.
    _event.emit(completeMeta)
  }
