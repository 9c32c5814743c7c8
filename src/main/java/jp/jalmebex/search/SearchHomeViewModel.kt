/*
 * Drives a search home screen: UI code sends Action and SearchAction values into two channels,
 * each read by a flow launched in viewModelScope. Results come back through the State and
 * PaletteState flows and a one-shot Event stream. General actions are handled one at a time in
 * arrival order, each calling SearchUseCase, updating state or emitting an event. Search actions
 * go through mapLatest, so a newer search cancels the one still running. Both channel readers
 * write the same State flow, and both are cancelled in onCleared.
 */
package jp.jalmebex.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.jalmebex.extensions.throttleFirst
import jp.jalmebex.java.MetaType
import jp.jalmebex.list.CommonListItem
import jp.jalmebex.model.attributes.Attribute
import jp.jalmebex.model.palettes.Palette
import jp.jalmebex.model.search.SearchHistory
import jp.jalmebex.searchusecase.SearchUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

class SearchHomeViewModel @Inject constructor(
    internal val useCase: SearchUseCase
) : ViewModel() {
    data class State(
        val histories: List<SearchHistory> = emptyList(),
        val filterContent: SearchFilterContent = SearchFilterContent(),
        val palette: Palette? = null,
        val keyword: String = "",
        val svodResults: List<SearchContent> = emptyList(),
        val tvodResults: List<SearchContent> = emptyList(),
        val persons: List<Attribute> = emptyList(),
    ) {
        /**
         * Stored when the instance is built, and copy builds a new instance, so it always matches
         * keyword: "" gives false, "a" gives true.
         */
        val isSearchResult = keyword.isNotEmpty()
        /**
         * True only for a keyword search that found nothing in any of the three lists; keyword
         * "abc" with all lists empty gives true, while keyword "" gives false even with empty
         * lists.
         */
        val isNoResult =
            isSearchResult
                    && svodResults.isEmpty()
                    && tvodResults.isEmpty()
                    && persons.isEmpty()
    }

    data class PaletteState(
        val title: String? = null,
        val items: List<CommonListItem> = emptyList(),
        val sortOrder: String = "desc",
        val willAppend: Boolean = false,
        val totalCount: Int = 0,
        val nextPage: Int = 1,
        val error: Throwable? = null,
        val paletteSortOrder: String? = null
    ) {
        /**
         * Computed on each read, so it follows nextPage: the default of 1 gives true, any later
         * page false.
         */
        val isFirst get() = nextPage == 1
    }

    sealed class Event {
        object InitComplete : Event()
        data class SearchStart(val filterValue: SearchFilterValue) : Event()
        data class ContentClick(val metaType: MetaType, val metaId: Int) : Event()
        data class ResultContentClick(
            val metaType: MetaType,
            val metaId: Int,
            val parentMetaId: Int?,
            val isDownloadable: Boolean,
            val positionX: Int
        ) : Event()

        data class PersonClick(val attributeId: Int) : Event()
        data class ShowAllClick(val type: ContentType, val keyword: String) : Event()
    }

    sealed class Action {
        object Init : Action()
        object StartSearch : Action()
        data class GetMetas(val paletteSortOrder: String, val limit: Int = MAX_PAGE_LIMIT) : Action()
        data class ChangeSearchFilterValue(val filterValue: SearchFilterValue) : Action()
        data class ClickContent(val content: SearchContent) : Action()
        data class ClickResultContent(
            val content: SearchContent,
            val isDownloadable: Boolean,
            val positionX: Int
        ) : Action()

        data class ClickPerson(val attributeId: Int) : Action()
        data class ClickShowAll(val type: ContentType) : Action()
        data class SaveHistory(val keyword: String) : Action()
        data class DeleteHistory(val keywords: List<String>) : Action()
    }

    sealed class SearchAction {
        data class Search(val keyword: String) : SearchAction()
        object ResetResult : SearchAction()
    }

    enum class ContentType {
        SVOD,
        TVOD,
        PERSON,
    }

    /**
     * Mutable flows are internal, not private, so code in the same module can write them; outside
     * callers see only the read-only views.
     */
    internal val _state = MutableStateFlow(State())
    val state = _state.asStateFlow()

    internal val _paletteState = MutableStateFlow(PaletteState())
    val paletteState = _paletteState.asStateFlow()

    /**
     * Created with no replay and no buffer, so emit suspends until every current subscriber takes
     * the event, and an event emitted with no subscriber is lost.
     */
    internal val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Default rendezvous capacity: a send suspends until the action flow below takes the element.
     */
    val dispatchAction = Channel<Action>()

    /**
     * onEach handles one action at a time, so each branch must finish before the next action is
     * taken; a use-case flow that never completes would hold up every later action.
     */
    private val _action = dispatchAction.receiveAsFlow().throttleFirst().onEach { action ->
        when (action) {
            // zip pairs the n-th attributes value with the n-th palette value and stops when
            // either flow ends; collectLatest cancels loading of an older pair once a newer one
            // arrives.
            Action.Init -> {
                useCase.getAttributes()
                    .zip(
                        useCase.getPalette()
                    ) { attributes, palette -> ActionAttributesPaletteZip()(attributes, palette) }
                    .catch { ActionErrorLogger()(this, it) }
                    .collectLatest { ActionInitLoader(this@SearchHomeViewModel)(it) }

            }
            is Action.GetMetas -> {
                // Prefers the palette's period; if the palette, its values or the period is null
                // it falls back to the palette sort order, so with no palette loaded this sends
                // "desc".
                val sortOrder = _state.value.palette?.values?.period ?: _paletteState.value.sortOrder

                // The page sent is one past nextPage, so with the default nextPage of 1 the
                // request asks for page 2, with a size of MAX_PAGE_LIMIT, 20.
                useCase.fetchGenres(
                    paletteSortOrder = sortOrder,
                    page = paletteState.value.nextPage + 1,
                    limit = MAX_PAGE_LIMIT,
                    withTotalCount = true
                ).catch { GenreFlowErrorLogger()(this, it) }.collectLatest { genres ->
                    collectGenre(genres)
                }

            }
            is Action.SaveHistory -> {
                // Only a logged-in user's keyword is saved; otherwise the action is dropped
                // without notice. collect() with no arguments just runs the flow for its effect.
                if (useCase.isLoggedIn()) {
                    useCase.saveHistory(action.keyword)
                        .catch { logSearchHistoryError(it) }
                        .collect()
                }
            }
            is Action.DeleteHistory -> {
                useCase.deleteSelectedHistories(action.keywords)
                    .catch { logActionError(it) }
                    .collect()
            }
            is Action.ChangeSearchFilterValue -> {
                // Changes only filterContent.value, so keyword, results, histories and palette
                // stay as they were.
                _state.emit(
                    state.value.copy(filterContent = state.value.filterContent.copy(value = action.filterValue))
                )
            }

            is Action.ClickContent -> {
                _event.emit(
                    Event.ContentClick(
                        metaType = action.content.metaType,
                        metaId = action.content.metaId
                    )
                )
            }
            is Action.ClickResultContent -> {
                _event.emit(
                    Event.ResultContentClick(
                        metaType = action.content.metaType,
                        metaId = action.content.metaId,
                        parentMetaId = action.content.parentMetaId,
                        isDownloadable = action.isDownloadable,
                        positionX = action.positionX
                    )
                )
            }
            is Action.ClickPerson -> {
                _event.emit(Event.PersonClick(attributeId = action.attributeId))
            }
            is Action.ClickShowAll -> {
                // The keyword comes from the current state, not the action, so it is the last one
                // applied to State.
                _event.emit(Event.ShowAllClick(type = action.type, keyword = state.value.keyword))
            }
            Action.StartSearch -> {
                // Only emits the current filter value; the search runs when a Search is sent to
                // dispatchSearchAction.
                _event.emit(Event.SearchStart(state.value.filterContent.value))
            }
        }
    }.launchIn(viewModelScope)


    val dispatchSearchAction = Channel<SearchAction>()

    /**
     * mapLatest cancels the block for an earlier action when a newer one arrives, so a new keyword
     * or a reset stops collection of the previous search's results.
     */
    private val _searchAction = dispatchSearchAction.receiveAsFlow().mapLatest { action ->
        when (action) {
            is SearchAction.Search -> {
                // combine first emits once all three flows have emitted, then again whenever any
                // emits, always with the latest value of each. Each query asks for page 1 with at
                // most MAX_PAGE_RESULTS, 3, items.
                combine(
                    useCase.fetchSearchResult(
                        keyword = action.keyword,
                        isSvod = true,
                        page = PAGE_DEFAULT,
                        limit = MAX_PAGE_RESULTS,
                        withTotalCount = false
                    ),
                    useCase.fetchSearchResult(
                        keyword = action.keyword,
                        isSvod = false,
                        page = PAGE_DEFAULT,
                        limit = MAX_PAGE_RESULTS,
                        withTotalCount = false
                    ),
                    useCase.fetchPersons(
                        keyword = action.keyword,
                        page = PAGE_DEFAULT,
                        limit = MAX_PAGE_RESULTS,
                        withTotalCount = false
                    )
                ) { svodResults, tvodResults, persons ->
                    combineSearchResults(svodResults, tvodResults, persons)
                }.catch { logSearchActionError(it) }.collectLatest { searchResults ->
                    applySearchResults(searchResults, action)
                }
            }

            // Clears keyword and the three result lists but keeps histories, filter and palette;
            // with an empty keyword both isSearchResult and isNoResult become false.
            SearchAction.ResetResult -> {
                _state.emit(
                    state.value.copy(
                        keyword = "",
                        svodResults = emptyList(),
                        tvodResults = emptyList(),
                        persons = emptyList()
                    )
                )
            }
        }
    }.launchIn(viewModelScope)

    init {
        viewModelScope.launch {
            // Histories are observed only once initialisation has completed
            InitCompleteFilterFlow(event).combine(
                useCase.getHistories()
            ) { event, histories -> HistoryEventTransform()(event, histories) }.collectLatest { histories ->
                HistoryStateUpdater(this@SearchHomeViewModel)(histories)
            }
        }
    }

    /**
     * Cancels the jobs returned by launchIn for both channel readers.
     */
    override fun onCleared() {
        super.onCleared()
        _action.cancel()
        _searchAction.cancel()
    }

    companion object {
        /**
         * MAX_PAGE_RESULTS caps each search list; MAX_PAGE_LIMIT is the genre page size and the
         * default limit of GetMetas.
         */
        private const val MAX_PAGE_RESULTS = 3
        private const val MAX_PAGE_LIMIT = 20
        private const val DEFAULT_PAGE_COUNT = 1
        private const val PAGE_DEFAULT = 1
    }
}
