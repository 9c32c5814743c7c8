package jp.jalmebex.episode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.jalmebex.android.DownloadVideo
import jp.jalmebex.android.EpisodeState
import jp.jalmebex.episodeusecase.EpisodeUseCase
import jp.jalmebex.java.DownloadState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Keeps download progress for the content and for its episodes in two separate flows. Each flow is
 * rebuilt from state.value and emitted whole.
 */
class EpisodeViewModel(
    private val episodeUseCase: EpisodeUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    private val _episodesState = MutableStateFlow(EpisodeState())
    val episodesState: StateFlow<EpisodeState> = _episodesState.asStateFlow()

    fun refreshAllDownloadState() {
        viewModelScope.launch {
            // Content state
            val content =
                state.value.content?.metaId?.let { metaId ->
                episodeUseCase.getDownloadVideos(listOf(metaId))
                    .first()
                    .firstOrNull()
            }

            // If the content has no matching download it falls back to Idle, so a removed download
            // clears its old progress.
            val updatedContent = state.value.content?.copy(
                downloadState = content?.toDownloadState() ?: DownloadState.Idle
            )

            val allIds = episodesState.value.episodeMap.values
                .flatMap { episode -> episode.episodes.map { it.id } }

            // One batched lookup covers every episode id. first() takes the current snapshot and
            // does not follow later changes. An empty map queries with an empty list.
            val downloads = episodeUseCase.getDownloadVideos(allIds).first()

            // Episodes state
            val updatedEpisodeMap = episodesState.value.episodeMap.mapValues { (_, episode) ->
                episode.copy(
                    episodes = episode.episodes.map { item ->
                        val download = downloads.find { it.metaId == item.id }
                        // Episodes use the same Idle fallback as the content, so every episode is
                        // overwritten, not only those with downloads.
                        item.copy(downloadState = download?.toDownloadState() ?: DownloadState.Idle)
                    }
                )
            }

            // The two flows are emitted one after the other, so a collector can briefly see the
            // new content state beside the old episode state.
            _state.emit(state.value.copy(content = updatedContent))
            _episodesState.emit(episodesState.value.copy(episodeMap = updatedEpisodeMap))
        }
    }

    /**
     * Only the first profile-filtered result is taken, and it is applied as a partial update.
     */
    fun updateDownloadState(downloadVideos: List<DownloadVideo>) {
        viewModelScope.launch {
            val filteredVideos = episodeUseCase.filterByProfile(downloadVideos).first()
            updateDownloadStateInternal(filteredVideos)
        }
    }

    private suspend fun resetDownloadState(metaIds: List<Int>) {
        val updatedContent = state.value.content?.let { content ->
            if (content.metaId in metaIds) {
                content.copy(downloadState = DownloadState.Idle)
            } else {
                content
            }
        }

        val updatedEpisodeMap = episodesState.value.episodeMap.mapValues { (_, episode) ->
            episode.copy(
                episodes = episode.episodes.map { item ->
                    if (item.id in metaIds) {
                        item.copy(downloadState = DownloadState.Idle)
                    } else {
                        item
                    }
                }
            )
        }

        _state.emit(state.value.copy(content = updatedContent))
        _episodesState.emit(episodesState.value.copy(episodeMap = updatedEpisodeMap))
    }

    /**
     * Entries with no matching video keep their current state, unlike in refreshAllDownloadState.
     * A list holding one video changes only that one item.
     */
    private suspend fun updateDownloadStateInternal(downloadVideos: List<DownloadVideo>) {
        val updatedContent = state.value.content?.let { content ->
            val download = downloadVideos.find { it.metaId == content.metaId }
            if (download != null) {
                content.copy(downloadState = download.toDownloadState())
            } else {
                content
            }
        }

        val updatedEpisodeMap = episodesState.value.episodeMap.mapValues { (_, episode) ->
            episode.copy(
                episodes = episode.episodes.map { item ->
                    val download = downloadVideos.find { it.metaId == item.id }
                    if (download != null) {
                        item.copy(downloadState = download.toDownloadState())
                    } else {
                        item
                    }
                }
            )
        }

        _state.emit(state.value.copy(content = updatedContent))
        _episodesState.emit(episodesState.value.copy(episodeMap = updatedEpisodeMap))
    }

}
