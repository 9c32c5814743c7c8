/*
 * Turns UI actions into paged search requests and one-off events. Actions sent to dispatchAction
 * pass through throttleFirst and are handled one at a time. A Search fetches the next page from
 * SearchUseCase and appends it to State, and a ClickItem is re-emitted as an ItemClick event.
 * State's nextPage decides whether a request is the first one, and the first page sets totalCount
 * and emits TrackSearchVod. Signals on resumeEvent wait for a positive totalCount before emitting
 * TrackSearchScreen.
 */
package jp.jalmebex.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.jalmebex.extensions.throttleFirst
import jp.jalmebex.java.MetaType
import jp.jalmebex.searchusecase.SearchUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import timber.log.Timber

class SearchResultMetaListViewModel @Inject constructor(
    private val useCase: SearchUseCase
) : ViewModel() {

    companion object {
        private const val DEFAULT_PAGE_COUNT = 1
        /**
         * Sent with every request alongside the page number.
         */
        private const val MAX_PAGE_LIMIT = 20
    }

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * No replay or buffer: events emitted while nobody collects are dropped, and emit suspends
     * until current subscribers take each event.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()
    /**
     * Rendezvous channel, so send suspends until the resume collector in init receives it.
     */
    val resumeEvent = Channel<Unit>()

    val dispatchAction = Channel<Action>()

    /**
     * onEach waits for searchDispatch to finish collecting its flow, so the next action is not
     * received until the previous search completes.
     */
    private val _action: Job = dispatchAction.receiveAsFlow()
        .throttleFirst()
        .onEach { action ->
            when (action) {
                is Action.Search -> searchDispatch(action.keyword, action.isSvod)
                is Action.ClickItem -> {
                    _event.emit(
                        Event.ItemClick(
                            action.metaId,
                            action.parentMetaId,
                            action.metaType,
                            action.isDownloadable,
                            action.positionX
                        )
                    )
                }
            }
        }.launchIn(viewModelScope)

    override fun onCleared() {
        super.onCleared()
        _action.cancel()
    }

    init {
        // On resume, wait until results are available before tracking the screen
        resumeEvent.receiveAsFlow().mapLatest {
            // A search with zero results leaves totalCount at 0, so this keeps waiting until a
            // later resume cancels it or the scope ends.
            val totalCount = state
                .filter { it.totalCount > 0 }
                .first()
                .totalCount
            _event.emit(Event.TrackSearchScreen(totalCount))
        }.launchIn(viewModelScope)
    }

    /**
     * The page and first-request flag are read once before fetching. For example, the first call
     * uses page 1, and its result moves nextPage to 2 so the next Search appends page 2.
     */
    private suspend fun searchDispatch(keyword: String, isSvod: Boolean) {
        val nextPage = state.value.nextPage
        val isFirst = state.value.isFirst
        useCase.fetchSearchResult(
            keyword,
            isSvod,
            nextPage,
            MAX_PAGE_LIMIT,
            isFirst
        )
            .catch {
                Timber.e(it)
                // Replacing the state with a fresh State clears the contents and resets nextPage
                // to 1, so the next Search starts over as a first request.
                _state.emit(State(isLoading = false, isError = true))
            }
            .collectLatest { result ->
                Timber.d("result=$result")
                // Null metas add nothing but still advance the page.
                val newContents = result.metas?.map { SearchContent.invoke(it) } ?: emptyList()
                val newState = state.value.copy(
                    isLoading = false,
                    isError = false,
                    contents = state.value.contents.toMutableList().apply {
                        addAll(newContents)
                    },
                    nextPage = nextPage + 1,
                    totalCount = if (isFirst) result.totalCount ?: 0 else state.value.totalCount,
                    willAppend = !isFirst
                )
                _state.emit(newState)
                // The count goes to one field by isSvod, e.g. isSvod=false with 12 results gives
                // svodCount 0, tvodCount 12.
                if (isFirst) {
                    val totalCount = result.totalCount ?: 0
                    _event.emit(
                        Event.TrackSearchVod(
                            svodCount = if (isSvod) totalCount else 0,
                            tvodCount = if (!isSvod) totalCount else 0
                        )
                    )
                }
            }
    }

    data class State(
        val isLoading: Boolean = true,
        val isError: Boolean = false,
        val contents: List<SearchContent> = emptyList(),
        val nextPage: Int = DEFAULT_PAGE_COUNT,
        val totalCount: Int = 0,
        val willAppend: Boolean = false
    ) {
        /**
         * True only before any page has loaded or after an error reset.
         */
        val isFirst: Boolean
            get() = nextPage == DEFAULT_PAGE_COUNT
    }

    sealed class Event {
        data class TrackSearchVod(val svodCount: Int, val tvodCount: Int) : Event()
        data class TrackSearchScreen(val totalCount: Int) : Event()
        data class ItemClick(
            val metaId: Int,
            val parentMetaId: Int?,
            val metaType: MetaType,
            val isDownloadable: Boolean,
            val positionX: Int
        ) : Event()
    }

    sealed class Action {
        data class Search(
            val keyword: String,
            val isSvod: Boolean
        ) : Action()

        data class ClickItem(
            val metaId: Int,
            val parentMetaId: Int?,
            val metaType: MetaType,
            val isDownloadable: Boolean,
            val positionX: Int
        ) : Action()
    }
}
