/*
 * Holds the viewing-history screen's paged list as one immutable state, exposed read-only, and
 * changes it only through actions sent into a channel. A single collector, started with the view
 * model and bound to its scope, handles each action in turn. A fetch may first reset paging, then
 * calls the history fetch with a user id and token and appends or replaces the list. A delete
 * drops the given ids once the server confirms.
 */
package jp.jalmebex.mylist.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.jalmebex.mylistusecase.MyListUseCase
import jp.jalmebex.tokenusecase.TokenUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import timber.log.Timber

class HistoryViewModel @Inject constructor(
    private val useCase: MyListUseCase,
    private val tokenUseCase: TokenUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * It is created with no capacity, so a send suspends until the collector takes the action.
     * Because onEach finishes each action before receiving the next, a second action waits while a
     * fetch or delete runs.
     */
    val dispatchAction: Channel<Action> = Channel()
    private val _action: Job = dispatchAction.receiveAsFlow().onEach { action ->
        when (action) {
            is Action.GetHistories -> {
                // A reset replaces the whole state with defaults plus the sort and refresh flag.
                // The fetch below then reads page 1, no key and isFirst true, and the old list is
                // dropped.
                if (action.resetPage) {
                    _state.emit(
                        State(
                            sortOrder = action.sortOrder,
                            isRefreshing = action.isRefresh,
                        )
                    )
                }
                // Paging arguments are read from the state at call time, after any reset above. On
                // failure a fresh default State is emitted, so the list, page and key are cleared
                // too.
                tokenUseCase.tokenProcessor { userId, token ->
                    useCase.fetchViewingHistories(
                        userId,
                        token,
                        _state.value.nextPage,
                        action.limit,
                        action.sortOrder,
                        _state.value.isFirst,
                        _state.value.lastEvaluatedKey,
                    )
                }.catch {
                    // Any error ends this fetch and stores the error in the state.
                    _state.emit(
                        State(
                            error = it,
                            hasCalledApi = true,
                            isRefreshing = false,
                            invalidData = false
                        )
                    )
                }.collectLatest { resp ->
                    // content nullã®ğŸ‘¹å¯¾ç­–, ã“ã“ã§ã¯nullã«ã—ãªã„ã¨,hasFetchedAllãŒæ­£ã—ãå–å¾—ã§ããªã„å¯èƒ½æ€§ã‚ã‚Š
                    Timber.d(resp.toString())
                    // A missing list becomes empty. hasFetchedAll is true when totalCount equals
                    // this page's size. It is also true when the response has no key and either
                    // the previous state had one or the page holds other than 20 items. For
                    // example, totalCount 35 with 20 items and a key gives false; a next page of
                    // 15 items with no key gives true.
                    val contents = resp.viewingHistories?.mapNotNull { c ->
                        HistoryContent(c)
                    } ?: listOf()

                    /**
                     * ã™ã¹ã¦ã‚’ãƒ•ã‚§ãƒƒãƒã—ãŸã‹ã©ã†ã‹å–å¾—ã™ã‚‹
                     * 1. ãƒ¬ã‚¹ãƒãƒ³ã‚¹ã®totalCountãŒCMç„¡ã—ãƒ¬ãƒ³ã‚¸ã®ã‚³ãƒ³ãƒ†ãƒ³ãƒ„ã®ç·æ•°ã¨åŒã˜å ´åˆ
                     * 2. ãƒ¬ã‚¹ãƒãƒ³ã‚¹ã«LastEvaluatedKeyãŒãªã„å ´åˆã€ã‹ã¤, state.lastEvaluatedKeyã«æŒ¯ã£ã¦ã‚ã‚‹å ´åˆ
                     * â—ï¸ ã‚¢ãƒ‹ãƒ¡ã®å ´åˆã¯totalCount == resp.totalCount == contentsã®ã‚µã‚¤ã‚ºã«ãªã‚‰ãªã„
                     */
                    val hasFetchedAll = resp.totalCount?.equals(contents.size) == true
                            || resp.lastEvaluatedKey.isNullOrEmpty() && (!_state.value.lastEvaluatedKey.isNullOrEmpty() && resp.lastEvaluatedKey == null
                            || contents.size != MAX_PAGE_LIMIT)

                    // Every field is derived from the state before this emit, so isFirst still
                    // describes the page just fetched. On that page totalCount comes from the
                    // response and willAppend is false; nextPage then moves from 1 to 2.
                    _state.emit(
                        _state.value.copy(
                            histories = if (action.resetPage) {
                                contents
                            } else {
                                // Without a reset the new page is added after the items already
                                // held.
                                _state.value.histories + contents
                            },
                            sortOrder = action.sortOrder,
                            hasCalledApi = true,
                            willAppend = !_state.value.isFirst,
                            totalCount = if (_state.value.isFirst) resp.totalCount ?: 0 else _state.value.totalCount,
                            nextPage = _state.value.nextPage + 1,
                            isRefreshing = false,
                            lastEvaluatedKey = resp.lastEvaluatedKey,
                            lastGetItemCount = contents.size,
                            invalidData = false,
                            hasFetchedAll = hasFetchedAll
                        )
                    )
                }
            }
            is Action.Delete -> {
                tokenUseCase.tokenProcessor { userId, token ->
                    useCase.deleteViewingHistories(
                        userId,
                        token,
                        action.ids,
                    )
                }.catch {
                    // A delete error is recorded; the loaded histories and paging stay.
                    _state.emit(
                        _state.value.copy(error = it)
                    )
                }.collectLatest {
                    // If the call reports false, nothing is emitted. totalCount drops by the
                    // number of ids sent, so deleting [3, 7] from a total of 35 gives 33.
                    if (it) {
                        _state.emit(
                            _state.value.copy(
                                histories = _state.value.histories.filter { s ->
                                    s.id !in action.ids
                                },
                                isRemoveSuccessful = true,
                                totalCount = _state.value.totalCount - action.ids.size
                            )
                        )
                    }
                }
            }
        }
    }.launchIn(viewModelScope)

    override fun onCleared() {
        super.onCleared()
        _action.cancel()
    }

    data class State(
        val histories: List<HistoryContent> = emptyList(),
        val isRemoveSuccessful: Boolean = false,
        val sortOrder: String = "desc",
        val hasCalledApi: Boolean = false,
        val willAppend: Boolean = false,
        val totalCount: Int = 0,
        val nextPage: Int = PAGE_DEFAULT,
        val error: Throwable? = null,
        val isRefreshing: Boolean = false,
        val lastEvaluatedKey: String? = null,
        val lastGetItemCount: Int = 0,
        var invalidData: Boolean = true,
        var hasFetchedAll: Boolean = false,
    ){
        /**
         * This is true until a fetch result advances the page, and again after a reset or error
         * restores page 1.
         */
        val isFirst get() = nextPage == PAGE_DEFAULT
    }

    sealed class Action {
        data class GetHistories(
            val limit: Int = MAX_PAGE_LIMIT,
            val sortOrder: String,
            val isRefresh: Boolean = false,
            val resetPage: Boolean = false,
        ) : Action()
        data class Delete(val ids: List<Int>) : Action()
    }

    companion object {
        private const val PAGE_DEFAULT = 1
        /**
         * This is both the default page size and the size that hasFetchedAll compares a page
         * against.
         */
        private const val MAX_PAGE_LIMIT = 20
    }
}
