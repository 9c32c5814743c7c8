/*
 * Pages through the user's viewing bookmarks and deletes them, exposing everything as one
 * StateFlow of State. Callers send Action values into dispatchAction, and a single collector
 * started at construction handles them one at a time. For each action it gets a user id and token
 * through tokenUseCase, calls MyListUseCase, and folds the result into the current State. Paging
 * position (nextPage, lastEvaluatedKey, totalCount) lives in State, so each GetWatchings continues
 * from the previous result. onCleared cancels the collector.
 */
package jp.jalmebex.mylist.watching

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

class WatchingViewModel @Inject constructor(
    private val useCase: MyListUseCase,
    private val tokenUseCase: TokenUseCase,
) : ViewModel() {
    companion object {
        private const val MAX_PAGE_LIMIT = 20
        private const val PAGE_DEFAULT = 1
    }

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * The channel has default capacity, so a send suspends until the collector takes the action,
     * and actions sent during a fetch wait their turn.
     */
    val dispatchAction = Channel<Action>()

    private val _action: Job = dispatchAction.receiveAsFlow().onEach { action ->
        when (action) {
            is Action.GetWatchings -> {
                // A fresh State clears items and key and puts nextPage back to PAGE_DEFAULT, so
                // the fetch below asks for the first page; without resetPage it continues from the
                // stored page.
                if (action.resetPage) _state.emit(State(isRefreshing = action.isRefresh))
                // The lambda reads state.value when it runs, so the page, isFirst flag and key
                // come from the last emitted state.
                tokenUseCase.tokenProcessor { userId, token ->
                    useCase.fetchViewingBookMarks(
                        userId, token, state.value.nextPage, action.limit,
                        state.value.isFirst(), state.value.lastEvaluatedKey
                    )
                }
                    .catch {
                        // Every failure reaches the state, so the loading indicator stops and
                        // the error can be shown.
                        _state.emit(State(hasCalledApi = true, error = it, invalidData = false))
                    }
                    .collectLatest { result ->
                        val hasFinished: Boolean
                        Timber.d(result.toString())
                        val items = result.viewingBookmarks ?: emptyList()
                        val watchings = items.mapNotNull { WatchingContent(it) }
                        // Everything is fetched when the total matches, or when paging has no further key
                        hasFinished = if (result.totalCount == watchings.size) {
                            // This compares the total only with this page's size, so it mostly
                            // ends paging on a first page, e.g. totalCount 12 with 12 items.
                            true
                        } else if (result.lastEvaluatedKey.isNullOrEmpty()) {
                            (state.value.lastEvaluatedKey.isNullOrEmpty().not() && result.lastEvaluatedKey == null) || watchings.size != MAX_PAGE_LIMIT
                        } else {
                            // A non-empty key means more pages may follow. With no key, e.g. 20
                            // items and no earlier key gives false, while 7 items gives true
                            // because a short page counts as the last.
                            false
                        }

                        // isFirst is read before this emit, so it describes the page just fetched:
                        // a first page takes totalCount from the response (0 if absent) and later
                        // pages keep it.
                        _state.emit(
                            state.value.copy(
                                items = if (action.resetPage) watchings else state.value.items.plus(
                                    watchings
                                ),
                                isRefreshing = false,
                                willAppend = state.value.isFirst().not(),
                                totalCount = if (state.value.isFirst()) {
                                    result.totalCount ?: 0
                                } else {
                                    state.value.totalCount
                                },
                                nextPage = state.value.nextPage + 1,
                                hasCalledApi = true,
                                lastEvaluatedKey = result.lastEvaluatedKey,
                                lastGetItemCount = watchings.size,
                                invalidData = false,
                                hasFetchedAll = hasFinished,
                            )
                        )

                    }
            }
            is Action.Delete -> {
                tokenUseCase.tokenProcessor { userId, token ->
                    useCase.deleteViewingBookMarks(userId, token, action.ids)
                }
                    .catch {
                        // A delete failure is recorded; the loaded items and paging stay.
                        _state.emit(state.value.copy(error = it))
                    }
                    .collectLatest { isSuccess ->
                        if (isSuccess) {
                            // Deleted items are filtered out locally instead of refetching;
                            // totalCount drops by ids.size even for ids not among the loaded
                            // items.
                            _state.emit(
                                state.value.copy(
                                    items = state.value.items.filter {
                                        action.ids.contains(it.id).not()
                                    },
                                    isRemoveSuccessful = true,
                                    totalCount = state.value.totalCount - action.ids.size
                                )
                            )
                        }
                    }
            }
        }
    }.launchIn(viewModelScope)

    override fun onCleared() {
        super.onCleared()
        // Cancelling also stops any fetch or delete in progress.
        _action.cancel()
    }

    suspend fun isLoggedIn() = useCase.confirmIsLoggedIn()

    data class State(
        val items: List<WatchingContent> = emptyList(),
        val isRemoveSuccessful: Boolean = false,
        val isRefreshing: Boolean = false,
        val willAppend: Boolean = false,
        val totalCount: Int = 0,
        val nextPage: Int = PAGE_DEFAULT,
        val hasCalledApi: Boolean = false,
        val error: Throwable? = null,
        val lastEvaluatedKey: String? = null,
        val lastGetItemCount: Int = 0,
        var invalidData: Boolean = true,
        var hasFetchedAll: Boolean = false,
    ) {
        // True until a fetch succeeds; a failed fetch emits a fresh State, so paging restarts from
        // page one.
        fun isFirst() = nextPage == PAGE_DEFAULT
    }

    /**
     * GetWatchings defaults to a page of MAX_PAGE_LIMIT items that appends to the loaded list.
     */
    sealed class Action {
        data class GetWatchings(
            val limit: Int = MAX_PAGE_LIMIT,
            val isRefresh: Boolean = false,
            val resetPage: Boolean = false,
        ) : Action()

        data class Delete(val ids: List<Int>) : Action()
    }
}
