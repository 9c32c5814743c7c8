/*
 * Keeps the state for a paged list of palette objects, fed by actions that callers send into a
 * channel. A single coroutine in viewModelScope takes each action in turn and collects its
 * use-case flow before it reads the next one, so a slow fetch delays later actions.
 * GetHeaderAndVisibility fills PaletteValueState from the first palette's settings, GetObjects
 * appends pages to State, and GetMeta emits a navigation event. Items are mapped with whatever
 * PaletteValueState holds when their page arrives, so the header action should finish before
 * objects are fetched.
 */
package jp.jalmebex.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.jalmebex.android.NetworkException
import jp.jalmebex.listusecase.ListUseCase
import jp.jalmebex.model.home.HomeMeta
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import timber.log.Timber

class PaletteObjectListViewModel @Inject constructor(
    private val useCase: ListUseCase
) : ViewModel() {

    /**
     * Paging state: nextPage is the page the next GetObjects requests, and totalCount is taken
     * only from the first page's response.
     */
    data class State(
        val items: List<CommonListItem> = emptyList(),
        val hasCalledApi: Boolean = false,
        val willAppend: Boolean = false,
        val totalCount: Int = 0,
        val nextPage: Int = PAGE_DEFAULT,
        val error: Throwable? = null,
        val isRefreshing: Boolean = false,
    ) {
        /**
         * True before the first page succeeds and again after a refresh or a NetworkException
         * resets nextPage to 1.
         */
        val isFirst: Boolean
            get() = nextPage == PAGE_DEFAULT
    }

    /**
     * Display settings derived from the first palette; each GetHeaderAndVisibility result replaces
     * them as a whole.
     */
    data class PaletteValueState(
        val title: String? = "",
        val isBadgeVisible: Boolean = false,
        val artType: String? = "",
        //レイアウトに必要
        val listType: String = "table",
        val spanCount: Int = 1
    )

    companion object {
        private const val PAGE_DEFAULT = 1
        /**
         * Default page size for GetObjects when the caller gives no limit.
         */
        private const val MAX_PAGE_LIMIT = 20
    }

    private val _state = MutableStateFlow(value = State())
    val state = _state.asStateFlow()

    private val _paletteValueState = MutableStateFlow(value = PaletteValueState())
    val paletteValueState = _paletteValueState.asStateFlow()

    sealed class Event {
        data class NavigateMeta(val homeMeta: HomeMeta) : Event()
    }

    /**
     * No replay and no buffer, so emit waits for the current collectors and an event emitted with
     * no collector is lost.
     */
    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    sealed class Action {
        data class GetObjects(
            val paletteIdKey: String,
            val titleTypeSetting: String,
            val textAreaSetting: String,
            val tipsSetting: String,
            val limit: Int = MAX_PAGE_LIMIT,
            val isRefresh: Boolean = false
        ) : Action()

        data class GetMeta(val metaId: Int) : Action()

        data class GetHeaderAndVisibility(
            val paletteIdKey: String
        ) : Action()
    }

    /**
     * A rendezvous channel with default capacity, so send suspends until the action loop receives
     * the action.
     */
    val dispatchAction = Channel<Action>()

    /**
     * The Job returned by launchIn, kept so onCleared can cancel the loop.
     */
    private val _action = dispatchAction.receiveAsFlow()
        .onEach { action ->
            when (action) {
                is Action.GetObjects -> {
                    // A refresh replaces the whole state with defaults, dropping loaded items and
                    // any error, so the fetch below asks for page 1 with its total count.
                    if (action.isRefresh) {
                        _state.emit(
                            State(
                                nextPage = PAGE_DEFAULT,
                                isRefreshing = true
                            )
                        )
                    }
                    // Page and total-count flag are read from the state at call time; for example,
                    // after two pages nextPage is 3 and isFirst is false, so no total count is
                    // requested.
                    useCase.fetchPaletteContents(
                        idKey = action.paletteIdKey,
                        page = _state.value.nextPage,
                        limit = action.limit,
                        withTotalCount = _state.value.isFirst,
                    )
                        .catch { e ->
                            if (e is NetworkException) {
                                // A NetworkException resets everything: items are cleared,
                                // nextPage goes back to 1 and isRefreshing to false.
                                _state.emit(State(hasCalledApi = true, error = e))
                            } else {
                                // Any other error keeps the loaded items and paging, so a later
                                // GetObjects retries the same page.
                                _state.emit(
                                    _state.value.copy(hasCalledApi = true, error = e, isRefreshing = false)
                                )
                            }
                        }.collectLatest {
                            Timber.d(it.toString())
                            // The snapshot and the copied item list are taken before the emit, so
                            // the new page is appended after the items already held.
                            val currentState = _state.value
                            val list = _state.value.items.toMutableList()

                            list.addAll(
                                it.objects.orEmpty()
                                    .map { item ->
                                        if (_paletteValueState.value.listType == "box") {
                                            CommonListItem.invoke(
                                                paletteObject = item,
                                                isBadgeVisible = _paletteValueState.value.isBadgeVisible,
                                                artType = _paletteValueState.value.artType ?: ""
                                            )
                                        } else {
                                            CommonListItem.invoke(
                                                paletteObject = item,
                                                isBadgeVisible = _paletteValueState.value.isBadgeVisible,
                                                artType = _paletteValueState.value.artType ?: ""
                                            ).let { listItem ->
                                                // Layouts other than "box" clear the fifth property of the item
                                                listItem.copy(
                                                    listItem.component1(),
                                                    listItem.component2(),
                                                    listItem.component3(),
                                                    listItem.component4(),
                                                    null
                                                )
                                            }
                                        }
                                    }
                            )
                            // A null total on the first page becomes 0; later pages keep the
                            // stored total.
                            val totalCount =
                                if (_state.value.isFirst) (it.totalCount ?: 0) else _state.value.totalCount
                            // One page per response, so a successful page 1 sets nextPage to 2 and
                            // isFirst to false.
                            val nextPage = _state.value.nextPage + 1

                            // willAppend is read before this emit, so it is false for page 1 and
                            // true for every later page; an earlier non-network error stays in the
                            // copied state.
                            _state.emit(
                                currentState.copy(
                                    hasCalledApi = true,
                                    willAppend = !_state.value.isFirst,
                                    items = list,
                                    totalCount = totalCount,
                                    nextPage = nextPage,
                                    isRefreshing = false
                                )
                            )
                        }
                }
                is Action.GetMeta -> {
                    // Each meta value from the flow becomes one NavigateMeta event; failures are
                    // only logged.
                    useCase.fetchMeta(action.metaId).catch { Timber.e(it) }.collect {
                        _event.emit(Event.NavigateMeta(it))
                    }
                }
                is Action.GetHeaderAndVisibility -> {
                    useCase.fetchPalettesInfos(idKey = action.paletteIdKey)
                        .catch { Timber.e(it) }
                        .collectLatest {
                            // Only the first palette is used; a null or empty list leaves
                            // PaletteValueState unchanged.
                            it.palettes?.getOrNull(0)?.let { value ->
                                val artTypeSetting =
                                    if (value.values?.artTypeOnList == "same_with_canvas") {
                                        value.values?.artType
                                    } else {
                                        value.values?.artTypeOnList
                                    }
                                // A missing layout becomes an empty string, which matches neither
                                // "grid" nor "box".
                                val listType = value.values?.mbListLayout ?: ""

                                // The title falls back to the palette name when the header is null
                                // or blank.
                                val titleType = if (value.header.isNullOrBlank()) {
                                    value.name
                                } else {
                                    value.header
                                }

                                val isBadgeVisible = value.values?.badgeOnList ?: false
                                // A poster art type outside a grid becomes "slider"; with "grid"
                                // it stays "poster".
                                val updatedArtTypeValue =
                                    if (artTypeSetting == "poster" && listType != "grid") {
                                        "slider"
                                    } else {
                                        artTypeSetting
                                    }

                                // Span count: grid with poster gives 3, grid with anything else
                                // gives 2, and every other layout gives 1.
                                val updatedListTypeValue =
                                    if (listType == "grid") {
                                        if (artTypeSetting == "poster") {
                                            3
                                        } else {
                                            2
                                        }
                                    } else {
                                        1
                                    }
                                // Items already in State keep the settings they were mapped with;
                                // only pages that arrive later use these values.
                                _paletteValueState.emit(
                                    PaletteValueState(
                                        title = titleType,
                                        isBadgeVisible = isBadgeVisible,
                                        artType = updatedArtTypeValue,
                                        listType = listType,
                                        spanCount = updatedListTypeValue
                                    )
                                )
                            }
                        }
                }
            }
        }
        .launchIn(viewModelScope)

    override fun onCleared() {
        super.onCleared()
        // Stops the action loop so no further actions are handled.
        _action.cancel()
    }
}
