package jp.jalmebex.episode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.jalmebex.android.EpisodeState
import jp.jalmebex.android.RecommendsState
import jp.jalmebex.android.SeriesState
import jp.jalmebex.android.Tab
import jp.jalmebex.episodeusecase.EpisodeUseCase
import jp.jalmebex.java.enums.GenreType
import jp.jalmebex.model.meta.HierarchyType
import jp.jalmebex.tokenusecase.TokenUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class EpisodeViewModel(
        private val episodeUseCase: EpisodeUseCase,
        private val tokenUseCase: TokenUseCase
) : ViewModel() {

    val dispatchAction: Channel<Action>
    private val _state: MutableStateFlow<State>
    val state: StateFlow<State>

    private val _episodesState: MutableStateFlow<EpisodeState>
    val episodesState: StateFlow<EpisodeState>
    private var currentTab: Tab? = null
    private var tabPosition = 0
    private val seriesState: StateFlow<SeriesState>
    private val recommendsState: StateFlow<RecommendsState>

    fun changedMultiView(mediaId: Int) {
        viewModelScope.launch {
            // Exactly one media ends up selected, the one whose mediaId matches. If no id matches,
            // every media is deselected.
            _state.emit(state.value.copy(multiViewMedias = state.value.multiViewMedias.map { it.copy(isSelected = it.mediaId == mediaId) }))
        }
    }

    internal fun clickLinkText(id: Int, type: GenreType) {
        viewModelScope.launch {
            // send can suspend, so it runs in a coroutine instead of blocking the caller.
            dispatchAction.send(Action.RequestLinkTextSelected(id, type))
        }
    }

    fun updateTab(tab: Tab?, position: Int) {
        currentTab = tab
        tabPosition = position
    }

    fun getNotViewingRightsErrorSentence(): String? {
        return episodeUseCase.getNotViewingRightsErrorSentence(state.value.isTvod)
    }

    fun isReadPhoneStateGranted(): Boolean {
        return episodeUseCase.isReadPhoneStateGranted()
    }

    fun updateReadPhoneStatePermissionShown() {
        episodeUseCase.updateReadPhoneStatePermissionShown()
    }

    suspend fun fetchNextEpisodes(hierarchyType: HierarchyType?) {
        // Only request more when the group exists and has not been fully fetched yet
        if (episodesState.value.episodeMap[hierarchyType?.key]?.hasFetchedAll == false) {
            // Paging continues in the list's current sort order.
            dispatchAction.send(Action.GetEpisodes(episodesState.value.sortOrder))
        }
    }

    suspend fun fetchNextSeries() {
        if (!seriesState.value.hasFetchedAll) {
            // Without a seriesId no request is sent, even when more series remain.
            state.value.content?.seriesId?.let { seriesId ->
                dispatchAction.send(Action.GetSeries(seriesId))
            }
        }
    }

    fun updateEpisodeExpand(key: String) {
        // An unknown key is ignored and nothing is emitted.
        val episodeGroup = episodesState.value.episodeMap[key] ?: return
        val updatedGroup = episodeGroup.copy(isClosed = !episodeGroup.isClosed)
        // The edit goes into a fresh copy, so the map held by the current state is left unchanged.
        val episodeMap = episodesState.value.episodeMap.toMutableMap()
        episodeMap[key] = updatedGroup
        viewModelScope.launch {
            _episodesState.emit(episodesState.value.copy(episodeMap = episodeMap))
        }
    }

    suspend fun fetchNextRecommends() {
        if (!recommendsState.value.hasFetchedAll) {
            dispatchAction.send(Action.GetRecommends)
        }
    }

    fun sendAnalyticsLogEvent(metaId: Int, referrerX: Int, referrerY: Int, paletteId: String) {
        viewModelScope.launch {
            // collectLatest sends the log once for each token the processor emits. A newer token
            // cancels a send still running for the older one. Collection lasts until the flow
            // completes or viewModelScope is cancelled.
            tokenUseCase.tokenProcessor { token, _ -> token }
                .collectLatest { token ->
                    episodeUseCase.sendAnalyticsLogEvent(token, metaId, referrerX, referrerY, paletteId)
                }
        }
    }
}
